/*
 * Static settings the Retrofit client reads when built: debug mode, base URL and context.
 */
package app.net3;

import android.content.Context;

public class AppConfig {
	
	public static boolean debug = true;
	public static String baseUrl;
	public static Context appContext;

}
