package app.ui.agreement;

import android.view.View;

import com.garrilix.app.MainActivity;

import app.tool.OpenMainPageCoroutine;
import app.web.WebLauncher;

import coroutine.support.builder.common.CoroutineBuilders;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobImpl;
import kotlinx.coroutines.internal.ContextScope;
import kotlinx.coroutines.internal.MainDispatcherLoader;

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
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNull(null);
        // Opens the web page before the main-page coroutine is launched below.
        WebLauncher.open(mainActivity, null, "", false);
        // Work runs on the main dispatcher; a fresh job is added only when the context lacks one,
        // so the scope can still be cancelled.
        CoroutineContext context = MainDispatcherLoader.dispatcher;
        // scope on the main dispatcher, with a new job if the context has none
        CoroutineBuilders.launch(new ContextScope(context.get(Job.Key) == null
                ? context.plus(new JobImpl(null)) : context), null, null, new OpenMainPageCoroutine(null), 3, null);
    }
}
