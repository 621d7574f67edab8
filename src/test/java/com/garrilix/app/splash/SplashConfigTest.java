/*
 * Runs SplashActivity end to end against the API server held by the base class, with privacy
 * consent stored and the OAID lookup marked done before each test. Each test builds the activity
 * and drives the main looper until the activity finishes. It then checks the progress bar and
 * label, the uids and fields the server recorded, the latest toast, or the next activity started.
 */
package com.garrilix.app.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.garrilix.app.MainActivity;
import com.garrilix.app.common.widget.bar.StripeProgressBar;
import com.wanze.qlss.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.core.AppGlobals;
import app.core.ui.splash.SplashViewModel;
import app.net.StandInTestBase;
import app.oaid.callback.OaidManager;
import app.oaid.callback.OaidSuccessTask;
import app.tool.ToolModuleHolder;
import app.util.MmkvStore;

/** End to end: the splash, after consent and the OAID lookup, against the API server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SplashConfigTest extends StandInTestBase {

    @Before
    public void consentGivenAndOaidDone() {
        // With consent stored, the splash skips the privacy dialog and goes straight to loading.
        MmkvStore.kv.encode("KEY_IS_AGREE_PRIVACY", true);
        // Marking the lookup completed keeps the config request from waiting for an OAID. One test
        // clears this flag to cover the waiting path.
        OaidManager.completed = true;
    }

    private SplashActivity runSplash() throws InterruptedException {
        return awaitFinish(Robolectric.buildActivity(SplashActivity.class).setup().get());
    }

    private SplashActivity awaitFinish(SplashActivity activity) throws InterruptedException {
        // Polls for up to 30 s of wall-clock time. Each pass advances the main looper 50 ms and
        // sleeps 10 ms of real time, so work finishing off the main thread can post back before
        // the next check.
        long end = System.currentTimeMillis() + 30000;
        while (!activity.isFinishing()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        // A final idle runs whatever finishing the activity posted, so the caller's assertions see
        // settled views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void configArrivesBarReaches100AndToolModuleIsSetUp() throws Exception {
        SplashActivity activity = runSplash();
        assertEquals(100, ((StripeProgressBar) activity.findViewById(R.id.progress)).getCurrentProgress());
        assertEquals("正在为你努力加载 100%", ((TextView) activity.findViewById(R.id.progressTv)).getText().toString());
        assertEquals(1, server.issuedUids().size());
        assertEquals("1.0", server.lastFields().get("app_version"));
        assertEquals(AppGlobals.INSTANCE.getAppConfig().getTool_h5_url(), ToolModuleHolder.toolH5Url);
    }

    @Test
    public void requestWaitsForTheOaidLookupWhoseResultReachesTheController() throws Exception {
        // Drains work queued before this test while the completed flag is still set, and only then
        // clears the flag so the new splash must wait.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        OaidManager.completed = false;
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // After 500 ms of looper time with the lookup pending, no uid has been issued, so the
        // request is being held.
        assertTrue(server.issuedUids().isEmpty());
        // Running the success task by hand delivers an OAID as a finished device lookup would. The
        // assertions below trace that value into both the request fields and the tool controller.
        new OaidSuccessTask(null, "oaid-from-device").run();
        awaitFinish(activity);
        assertEquals(1, server.issuedUids().size());
        assertEquals("oaid-from-device", server.lastFields().get("oaid"));
        assertEquals("oaid-from-device", ToolModuleHolder.getController().getOaid());
    }

    @Test
    public void exitCodeClosesWithTheServerMessage() throws Exception {
        server.failNext(11005, "账号已被停用", 1);
        runSplash();
        assertEquals("账号已被停用", ShadowToast.getTextOfLatestToast());
        assertTrue(server.issuedUids().isEmpty());
    }

    @Test
    public void otherErrorsAfterRetriesGoToMainActivity() throws Exception {
        // Arms CONFIG_RETRY + 1 failures with an ordinary code, so the first try and every retry
        // fail. The splash then moves on to MainActivity without a uid.
        server.failNext(12345, "busy", SplashViewModel.CONFIG_RETRY + 1);
        SplashActivity activity = runSplash();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(server.issuedUids().iterator().hasNext());
    }
}
