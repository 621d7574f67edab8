/*
 * Tests ConfigInitializer.requestAppConfig against StandInTestBase's server. It checks what a
 * successful answer stores: the uid, the show-uid, the uid header, the key sets, the crypto
 * configs and the app config. It checks how code 11003, the exit codes and other codes play out
 * with retries. It also checks how the Gson built by RetrofitManager reads numbers sent as text.
 * The request helper resets the shared results, starts one request with the given retry count and
 * waits until either callback has run.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.garrilix.common.bean.AppCommonConfigBean;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import app.core.AppGlobals;
import app.exception.RequestException;
import app.net2.ConfigInitializer;
import app.net3.RetrofitManager;
import app.util.MmkvStore;
import app.util.UserManager;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class ConfigRequestTest extends StandInTestBase {

    private final AtomicReference<AppCommonConfigBean> config = new AtomicReference<>();
    private final AtomicReference<String> reason = new AtomicReference<>();
    private final AtomicReference<Exception> error = new AtomicReference<>();
    /**
     * volatile because the callbacks may set it on another thread while await polls it.
     */
    private volatile boolean done;

    private void request(int retry) throws InterruptedException {
        // The results are reset each time, so a second request in one test is not judged by the
        // first one's values.
        done = false;
        config.set(null);
        reason.set(null);
        ConfigInitializer.requestAppConfig(retry,
                bean -> { config.set(bean); done = true; return Unit.INSTANCE; },
                (r, e) -> { reason.set(r); error.set(e); done = true; return Unit.INSTANCE; });
        await(() -> done);
    }

    @Test
    public void configRoundTripStoresKeysAndUidAndSendsUidNextTime() throws Exception {
        request(0);
        assertNotNull(config.get());
        // The first uid the server issued is the one each store must hold.
        String uid = server.issuedUids().get(0);
        assertEquals(uid, MmkvStore.INSTANCE.get("KEY_UID", ""));
        assertEquals(uid, UserManager.getInstance().getUid());
        // The show-uid is five letters or digits, then "k", then the uid.
        assertTrue(UserManager.getShowUid().matches("[A-Za-z0-9]{5}k" + uid));
        assertEquals(UserManager.getShowUid(), MmkvStore.INSTANCE.get("KEY_SHOW_UID", ""));
        assertEquals(uid, NetManager.INSTANCE.getParamMap().get("uid"));
        assertNotNull(NetManager.INSTANCE.getEncryptBeanMap().get("2"));
        assertNotNull(NetManager.INSTANCE.getEncryptBeanMap().get("3"));
        assertEquals(NetManager.INSTANCE.getEncryptBeanMap().get("3").getCKey(), RetrofitManager.getInstance().cryptoConfigs[2].privateKey);
        assertNotNull(RetrofitManager.getInstance().cryptoConfigs[1]);
        assertTrue(AppGlobals.INSTANCE.getAppConfig().getTool_h5_url().startsWith(server.baseUrl()));

        // The second request sends the stored uid, so the server issues no new one and the count
        // stays at one.
        request(0);
        assertEquals(uid, server.lastFields().get("uid"));
        assertEquals(1, server.issuedUids().size());
    }

    @Test
    public void code11003ClearsUidAndRetries() throws Exception {
        UserManager.setUid("555");
        MmkvStore.INSTANCE.put("KEY_UID", "555");
        // The next answer fails once with 11003; with one retry allowed, the second attempt
        // succeeds.
        server.failNext(11003, "uid invalid", 1);
        request(1);
        assertNotNull(config.get());
        // The retried request goes out with no uid, so a new one replaces 555.
        assertNull(server.lastFields().get("uid"));
        assertNotEquals("555", MmkvStore.INSTANCE.get("KEY_UID", ""));
    }

    @Test
    public void exitCodesFailWithExitAppAndNoRetry() throws Exception {
        // Each code ends the request at once with reason exitApp even with three retries allowed,
        // and the error keeps the server's code and message.
        for (int code : new int[]{11005, 11006, 11007, 40001}) {
            server.failNext(code, "bye " + code, 1);
            request(3);
            assertEquals("exitApp", reason.get());
            assertEquals(code, ((RequestException) error.get()).getCode());
            assertEquals("bye " + code, error.get().getMessage());
        }
        // None of these failed requests got a uid issued.
        assertTrue(server.issuedUids().isEmpty());
    }

    @Test
    public void otherErrorsAreRetriedThenFailWithNonNullReason() throws Exception {
        // One failure with one retry: the retry succeeds.
        server.failNext(12345, "busy", 1);
        request(1);
        assertNotNull(config.get());

        // Two failures with one retry: both attempts fail, and the failure callback gets an
        // ordinary reason and the error's code.
        server.failNext(12345, "busy", 2);
        request(1);
        assertNull(config.get());
        assertNotNull(reason.get());
        assertFalse("exitApp".equals(reason.get()));
        assertEquals(12345, ((RequestException) error.get()).getCode());
    }

    static class Numbers {
        int i;
        Integer boxed;
        long l;
        double d;
    }

    @Test
    public void numberAdaptersReadEmptyAndNullTextAsZeroAndRefuseOtherText() {
        Gson gson = RetrofitManager.getInstance().gson;
        // Both empty text and the text "null" read as zero, for primitive and boxed fields alike.
        Numbers n = gson.fromJson("{\"i\":\"\",\"boxed\":\"null\",\"l\":\"null\",\"d\":\"\"}", Numbers.class);
        assertEquals(0, n.i);
        assertEquals(Integer.valueOf(0), n.boxed);
        assertEquals(0L, n.l);
        assertEquals(0.0, n.d, 0.0);
        // Numeric text is parsed as a number.
        assertEquals(12L, gson.fromJson("{\"l\":\"12\"}", Numbers.class).l);
        // Any other text throws rather than reading as zero.
        assertThrows(JsonParseException.class, () -> gson.fromJson("{\"i\":\"abc\"}", Numbers.class));
        assertThrows(JsonParseException.class, () -> gson.fromJson("{\"l\":\"abc\"}", Numbers.class));
        assertThrows(JsonParseException.class, () -> gson.fromJson("{\"d\":\"abc\"}", Numbers.class));
    }
}
