package app.net.retrofit;

import android.util.Log;

import java.net.URLDecoder;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Writes each OkHttp log line to logcat, URL-decoding it first so percent-encoded query and form
 * text reads plainly.
 */
public final class HttpLogger implements HttpLoggingInterceptor.Logger {
    public static final HttpLogger instance = new HttpLogger();

    @Override // okhttp3.logging.HttpLoggingInterceptor.Logger
    public final void log(String message) {
        try {
            // Decoding as UTF-8 turns "%E4%B8%AD" into one character and "+" into a space.
            Log.i("OKHttp-----", URLDecoder.decode(message, "utf-8"));
        } catch (IllegalArgumentException e) {
            // Text with a stray '%' cannot be URL-decoded; log it as it is
            Log.i("OKHttp-----", message);
        } catch (Throwable thrown) {
            // The only checked exception here comes from the charset lookup; it is rethrown
            // unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
