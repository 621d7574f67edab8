/*
 * Runs FileDownloadCallback against a local HttpServer with three endpoints: a full body, a 404
 * and a body cut short. The test then checks which DownloadListener callback each one ends in. It
 * also feeds the callback a 200 response that has no body at all. Each download goes through
 * download, which enqueues an OkHttp call and blocks on Result's latch until the first callback.
 * Two more tests check that TaskLauncher.launch runs its block on the main looper even when called
 * from another thread. They also check that ToastHelper cancels the toast it showed before when it
 * shows the next.
 */
package app.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Toast;

import app.core.AppGlobals;
import app.util.ShowToastAction;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import ui.toast.ToastHelper;

@RunWith(RobolectricTestRunner.class)
public class DownloadAndLaunchTest {

    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    private HttpServer server;
    private final byte[] payload = "apk bytes".getBytes(StandardCharsets.UTF_8);

    /** Records the one callback a download ends in. */
    static class Result implements DownloadListener {
        /**
         * One count, so download waits for whichever of the two callbacks comes first.
         */
        final CountDownLatch done = new CountDownLatch(1);
        File file;
        int code;
        String msg;

        @Override public void downloadSuccess(File file) { this.file = file; done.countDown(); }

        @Override public void downloadFail(int code, String msg) { this.code = code; this.msg = msg; done.countDown(); }
    }

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which download reads back from getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app.apk", ex -> {
            // The declared length equals the payload's, so the client gets a complete body.
            ex.sendResponseHeaders(200, payload.length);
            try (OutputStream out = ex.getResponseBody()) { out.write(payload); }
        });
        // A length of -1 sends no body at all.
        server.createContext("/gone.apk", ex -> { ex.sendResponseHeaders(404, -1); ex.close(); });
        // Promises more bytes than it sends, then drops the connection.
        server.createContext("/cut.apk", ex -> {
            // Declares 4096 bytes but writes only the payload's 9 before closing, so the body ends
            // early.
            ex.sendResponseHeaders(200, 4096);
            ex.getResponseBody().write(payload);
            ex.close();
        });
        server.start();
    }

    @After
    public void stopServer() { server.stop(0); }

    private Result download(String path, File target) throws Exception {
        Result result = new Result();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + path;
        new OkHttpClient().newCall(new Request.Builder().url(url).build())
                .enqueue(new FileDownloadCallback(result, target));
        // A missing callback fails the test after ten seconds instead of hanging it.
        assertTrue(result.done.await(10, TimeUnit.SECONDS));
        return result;
    }

    @Test
    public void downloadWritesTheFileAndReportsSuccess() throws Exception {
        File target = new File(tmp.getRoot(), "app.apk");
        Result result = download("/app.apk", target);
        assertEquals(target, result.file);
        // The file holds exactly the bytes the server sent.
        assertArrayEquals(payload, Files.readAllBytes(target.toPath()));
    }

    @Test
    public void non2xxMissingBodyAndCutOffBodyReportFailWithTheirCodes() throws Exception {
        File target = new File(tmp.getRoot(), "gone.apk");
        Result result = download("/gone.apk", target);
        // A non-2xx answer passes its HTTP status to downloadFail, and no file is reported.
        assertEquals(404, result.code);
        assertEquals(null, result.file);

        Result noBody = new Result();
        Request request = new Request.Builder().url("http://127.0.0.1/x").build();
        // A response built with no body is handed straight to onResponse; the call is never run.
        Response response = new Response.Builder().request(request).protocol(Protocol.HTTP_1_1)
                .code(200).message("OK").build();
        new FileDownloadCallback(noBody, target).onResponse(new OkHttpClient().newCall(request), response);
        // With no body there is no HTTP error to report, so the code is -1, unlike the 404 above.
        assertEquals(-1, noBody.code);
        assertEquals(null, noBody.file);

        Result cut = download("/cut.apk", new File(tmp.getRoot(), "cut.apk"));
        // A body cut short also fails with -1, even though the status was 200.
        assertEquals(-1, cut.code);
        assertEquals(null, cut.file);
    }

    @Test
    public void launchRunsItsBlockOnTheMainLooper() throws Exception {
        AtomicBoolean onMain = new AtomicBoolean(false);
        // The block is launched from a worker thread and the worker is joined first, so the block
        // can only run once the main looper is idled.
        Thread worker = new Thread(() -> TaskLauncher.INSTANCE.launch(() -> {
            onMain.set(Looper.myLooper() == Looper.getMainLooper());
            return Unit.INSTANCE;
        }));
        worker.start();
        worker.join();
        // Robolectric's main looper runs posted work only when idled, so the check below sees the
        // block's result.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(onMain.get());
    }

    @Test
    public void launchedToastActionShowsAndToastHelperKeepsOneToast() {
        AppGlobals.INSTANCE.setApplication(RuntimeEnvironment.getApplication());
        TaskLauncher.INSTANCE.launch(new ShowToastAction("请先勾选"));
        // launch posts to the main looper, so the toast appears only after idling.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请先勾选", ShadowToast.getTextOfLatestToast());

        ToastHelper.INSTANCE.showToast(RuntimeEnvironment.getApplication(), "请输入IP地址！");
        Toast first = ShadowToast.getLatestToast();
        ToastHelper.INSTANCE.showToast(RuntimeEnvironment.getApplication(), "请输入正确的IP地址！");
        // The second toast cancels the first, so ToastHelper keeps at most one toast up.
        assertTrue(shadowOf(first).isCancelled());
        assertEquals("请输入正确的IP地址！", ShadowToast.getTextOfLatestToast());
    }
}
