package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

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
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

@RunWith(RobolectricTestRunner.class)
public class SignedToolRequestTest extends StandInTestBase {

    interface EchoService {
        @FormUrlEncoded
        @POST("tool/echo")
        Call<BaseResp<Map<String, Object>>> echo(@Field("word") String word);
    }

    private volatile boolean configured;

    private EchoService toolService() throws Exception {
        server.route("tool/echo", (fields, s) -> {
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("word", fields.get("word"));
            result.put("uid", fields.get("uid"));
            return result;
        });
        ConfigInitializer.requestAppConfig2(0, bean -> { configured = true; return Unit.INSTANCE; }, null);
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
        assertEquals(server.issuedUids().get(0), resp.getResult().get("uid"));
        assertEquals("hello", server.lastFields().get("word"));
    }

    @Test
    public void requestSignedWithAnotherKeyIsRefused() throws Exception {
        EchoService service = toolService();
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        String otherKey = Base64.getEncoder().encodeToString(generator.generateKeyPair().getPrivate().getEncoded());
        EncryptBean bean = NetManager.INSTANCE.getEncryptBeanMap().get("3");
        NetManager.INSTANCE.getEncryptBeanMap().put("3", new EncryptBean(otherKey, bean.getSKey(),
                bean.getRandomKeyLength(), bean.getBase64Offset(), bean.getBase64ReplaceKey(), bean.getBase64ReplaceValue()));
        BaseResp<Map<String, Object>> resp = service.echo("hello").execute().body();
        assertEquals(10002, resp.getStatus());
        assertEquals("sign error", resp.getMsg());
    }
}
