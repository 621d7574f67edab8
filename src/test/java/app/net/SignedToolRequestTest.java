/*
 * Checks end to end that requests from NetManager's services are signed and encrypted the way the
 * local server accepts, and that the server's encrypted answers decode back into BaseResp objects.
 * Each test goes through toolService, which registers an echo route, waits for the app config
 * request to finish, initialises the tool module and only then creates the Retrofit service. The
 * last test swaps the key stored under "3" and expects the server to refuse the request.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.garrilix.common2.bean.BaseResp;
import com.garrilix.lib_jlnet.bean.EncryptBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.security.KeyPairGenerator;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import app.net2.ConfigInitializer;
import app.tool.ToolModuleHolder;
import kotlin.Unit;
import retrofit2.Call;
import retrofit2.http.Field;
import okhttp3.ResponseBody;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryName;

@RunWith(RobolectricTestRunner.class)
public class SignedToolRequestTest extends StandInTestBase {

    /**
     * A form-encoded POST whose word field is echoed back, the same path with the word as a query
     * parameter plus a bare query name, and a plain GET of the h5 page whose body is read as text
     * rather than as a BaseResp.
     */
    interface EchoService {
        @FormUrlEncoded
        @POST("tool/echo")
        Call<BaseResp<Map<String, Object>>> echo(@Field("word") String word);

        @POST("tool/echo")
        Call<BaseResp<Map<String, Object>>> echoQuery(@Query("word") String word, @QueryName String flag);

        @GET("h5/")
        Call<ResponseBody> page();
    }

    /**
     * Volatile so that the polling in await sees a write made on whichever thread runs the config
     * callback.
     */
    private volatile boolean configured;

    private EchoService toolService() throws Exception {
        // The route answers with the word and uid the server decoded, so a test can check that
        // both came through signing and encryption intact.
        server.route("tool/echo", (fields, s) -> {
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("word", fields.get("word"));
            result.put("uid", fields.get("uid"));
            return result;
        });
        // The config request must complete before initSDK and createService run; await drives the
        // main looper until its callback sets configured, and fails after 30 seconds.
        ConfigInitializer.requestAppConfig(0, bean -> { configured = true; return Unit.INSTANCE; }, null);
        await(() -> configured);
        Map<String, Object> params = new HashMap<>();
        params.put("toolH5Url", "http://127.0.0.1/h5/");
        params.put("channelName", "huawei");
        ToolModuleHolder.initSDK(Robolectric.buildActivity(Activity.class).get(), params);
        return NetManager.INSTANCE.createService(EchoService.class);
    }

    @Test
    public void signedRequestIsVerifiedAndItsEncryptedAnswerIsRead() throws Exception {
        BaseResp<Map<String, Object>> resp = toolService().echo("hello").execute().body();
        assertNotNull(resp);
        assertEquals(200, resp.getStatus());
        assertEquals("hello", resp.getResult().get("word"));
        // The echoed uid must be the first one the server issued, so the request carried the uid
        // the app received during setup.
        assertEquals(server.issuedUids().get(0), resp.getResult().get("uid"));
        assertEquals("hello", server.lastFields().get("word"));
    }

    @Test
    public void queryParametersAreSignedWholeAndAGetPagePassesThrough() throws Exception {
        EchoService service = toolService();
        // The word holds '=', '&' and '?', and must arrive as one value rather than be split; the
        // query name is sent with no value, so the server records it as an empty string.
        BaseResp<Map<String, Object>> resp = service.echoQuery("a=b&c?d", "flag").execute().body();
        assertEquals(200, resp.getStatus());
        assertEquals("a=b&c?d", resp.getResult().get("word"));
        assertEquals("", server.lastFields().get("flag"));

        // A GET whose body is a plain page, not a signed JSON answer, must still reach the caller
        // with its HTML.
        assertTrue(service.page().execute().body().string().contains("<h1>tool</h1>"));
    }

    @Test
    public void requestSignedWithAnotherKeyIsRefused() throws Exception {
        EchoService service = toolService();
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        String otherKey = Base64.getEncoder().encodeToString(generator.generateKeyPair().getPrivate().getEncoded());
        // Copies the bean under "3" with only its first constructor argument replaced by a fresh
        // RSA private key in Base64, so everything matches except the signing key.
        EncryptBean bean = NetManager.INSTANCE.getEncryptBeanMap().get("3");
        NetManager.INSTANCE.getEncryptBeanMap().put("3", new EncryptBean(otherKey, bean.getSKey(),
                bean.getRandomKeyLength(), bean.getBase64Offset(), bean.getBase64ReplaceKey(), bean.getBase64ReplaceValue()));
        BaseResp<Map<String, Object>> resp = service.echo("hello").execute().body();
        // A request signed with the wrong key must come back with status 10002 and "sign error".
        assertEquals(10002, resp.getStatus());
        assertEquals("sign error", resp.getMsg());
    }
}
