/*
 * Runs each OAID task directly and checks the static state it leaves in OaidManager: completed,
 * oaid and listener. park clears completed and installs a listener that records every value it
 * receives. Because that state is static, the listener is cleared by hand at the end of the error
 * test. The last test only waits for a lookup already started when the app starts.
 */
package app.oaid.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.MmkvStore;

/** Each end of the OAID lookup feeds the parked listener and the stored OAID. */
@RunWith(RobolectricTestRunner.class)
public class OaidTasksTest {

    private final List<String> parked = new ArrayList<>();
    private final List<String> callback = new ArrayList<>();

    private void park() {
        OaidManager.completed = false;
        OaidManager.listener = parked::add;
    }

    @Test
    public void successFeedsCallbackListenerAndOaidOnce() {
        park();
        // A success task must give its OAID to its own callback and to the parked listener, store
        // it, mark completion and clear the listener.
        new OaidSuccessTask(oaid -> { callback.add(oaid); return null; }, "oaid-1").run();
        assertEquals("oaid-1", callback.get(0));
        assertEquals("oaid-1", parked.get(0));
        assertEquals("oaid-1", OaidManager.oaid);
        assertTrue(OaidManager.completed);
        assertNull(OaidManager.listener);
    }

    @Test
    public void errorsFeedNull() {
        park();
        // The plain error task, run with no callback, still marks completion and passes null to
        // the parked listener.
        new OaidErrorTask(new IllegalStateException("no provider"), null).run();
        assertTrue(OaidManager.completed);
        MmkvStore.kv.encode("_odid_cert_text", "cert");
        OaidManager.oaid = "old";
        // A cert text and an old OAID are stored first to show the cert error task clears both;
        // the parked listener then receives a second null.
        new OaidCertErrorTask(1008616, oaid -> { callback.add(oaid); return null; }).run();
        assertNull(OaidManager.oaid);
        assertNull(MmkvStore.kv.decodeString("_odid_cert_text", null));
        assertEquals(2, parked.size());
        assertNull(parked.get(0));
        assertNull(parked.get(1));
        assertNull(callback.get(0));
        OaidManager.listener = null;
    }

    @Test
    public void lookupAtAppStartCompletes() throws Exception {
        // Waits up to 100 rounds of 20 ms, about 2 seconds, idling the main looper each round.
        for (int i = 0; i < 100 && !OaidManager.completed; i++) {
            Thread.sleep(20);
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
        }
        assertTrue(OaidManager.completed);
        assertTrue(OaidManager.oaid != null && !OaidManager.oaid.isEmpty());
    }
}
