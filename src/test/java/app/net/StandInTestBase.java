/*
 * Base for tests that need the local API server and a freshly started app. Before each test it
 * starts the server, writes the server's client settings into the ServerSetting prefs, resets
 * process-wide state and calls App.onCreate again; after each test it stops the server. await
 * gives subclasses a bounded wait that keeps the main looper running.
 */
package app.net;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.garrilix.app.App;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;

import java.util.Map;
import java.util.function.BooleanSupplier;

import app.net3.RetrofitManager;
import app.util.MmkvStore;
import app.util.UserManager;
import stub.server.ApiServerStandIn;

/** Starts the API server stand-in and the app's start lines against it, with a clean uid. */
public abstract class StandInTestBase {
    protected ApiServerStandIn server;
    protected App app;

    @Before
    public void startServer() throws Exception {
        server = ApiServerStandIn.start(0);
        app = (App) RuntimeEnvironment.getApplication();
        SharedPreferences.Editor editor = app.getSharedPreferences(ServerSetting.PREFS, Context.MODE_PRIVATE).edit();
        for (Map.Entry<String, String> e : server.clientSetting().entrySet()) editor.putString(e.getKey(), e.getValue());
        // commit writes synchronously, so the settings are stored before app.onCreate runs below.
        editor.commit();
        // Process-wide state outlives one test here: start as a fresh process would.
        RetrofitManager.instance = null;
        MmkvStore.kv = MMKV.mmkvWithID("MyID", MMKV.SINGLE_PROCESS_MODE, null);
        UserManager.setUid(null);
        UserManager.setShowUid(null);
        NetManager.INSTANCE.setParamMap(null);
        NetManager.INSTANCE.getEncryptBeanMap().clear();
        // onCreate runs last, after every reset, so the app starts from the cleared state with
        // this test's server settings.
        app.onCreate();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Polls done every 20 ms, idling the main looper each round so posted callbacks run, and fails
     * with "timed out" once 30 seconds have passed.
     */
    protected static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
