/*
 * Verifies HTTPS hostnames by deferring to the platform's default verifier.
 */
package app.net3;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * hostname 验证 --> 使用系统默认的验证
 *
 * @see javax.net.ssl.HttpsURLConnection#getDefaultHostnameVerifier()
 */
public class TrustAllHostnameVerifier implements HostnameVerifier {

	@Override
	public boolean verify(String hostname, SSLSession session) {
		// The default is fetched on every call, so a later change to it takes effect here.
		return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
	}
}
