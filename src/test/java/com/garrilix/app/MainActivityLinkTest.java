/*
 * Checks, under Robolectric, that clicking the first child of MainActivity's content view starts
 * ToolWebActivity with a WebStyleConfig whose URL is ToolModuleHolder's entry for the empty key.
 * It also checks that, with no active network, one more view is added to the content half a second
 * after the click.
 */
package com.garrilix.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;

import com.garrilix.toolweblib.ToolWebActivity;
import com.garrilix.toolweblib.bean.WebStyleConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.core.AppGlobals;
import app.tool.ToolModuleHolder;

/** MainActivity's view opens the tool web page and runs openMainPage (offline overlay). */
@RunWith(RobolectricTestRunner.class)
public class MainActivityLinkTest {

    @Test
    public void clickOpensWebPageAndMainPage() {
        // AppGlobals is held in a process-wide INSTANCE, so its config is cleared to null before
        // the activity is built.
        AppGlobals.INSTANCE.setAppConfig(null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline. It is set after setup but before
        // the click, so the click's handling sees no network.
        shadowOf(cm).setActiveNetworkInfo(null);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.getChildAt(0).performClick();

        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(ToolWebActivity.class.getName(), web.getComponent().getClassName());
        WebStyleConfig config = (WebStyleConfig) web.getSerializableExtra("STYLE_CONFIG");
        assertEquals(ToolModuleHolder.urlMap.get(""), config.getUrl());

        // Advances the main looper's clock by 500 ms so delayed posts run. The expected count of 2
        // is the first child plus one added view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(2, content.getChildCount());
    }
}
