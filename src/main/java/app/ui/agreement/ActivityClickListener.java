package app.ui.agreement;

import android.text.TextUtils;
import android.view.View;

import com.garrilix.app.MainActivity;
import com.garrilix.common.bean.AppCommonConfigBean;
import com.garrilix.toolweblib.ToolWebActivity;

import app.core.AppGlobals;
import app.tool.OpenMainPageCoroutineKt;
import app.tool.ToolModuleHolder;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Click handler on the main activity that opens a web page and then starts the main-page
 * coroutine.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ActivityClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        // The tool H5 URL the config gave; without a config, the tool module's default page.
        AppCommonConfigBean config = AppGlobals.INSTANCE.getAppConfig();
        String url = config != null && !TextUtils.isEmpty(config.getTool_h5_url())
                ? config.getTool_h5_url() : ToolModuleHolder.urlMap.get("");
        Intrinsics.checkNotNull(url);
        // Opens the web page before the main-page coroutine is launched below.
        ToolWebActivity.Companion.startWithUrl(activity, url, "", false);
        // Work runs on the main dispatcher; CoroutineScope adds a fresh job to the context, so the
        // scope can still be cancelled.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, (scope, continuation) -> OpenMainPageCoroutineKt.openMainPage(continuation));
    }
}
