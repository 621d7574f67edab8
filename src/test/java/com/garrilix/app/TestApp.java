package com.garrilix.app;

import android.content.SharedPreferences;

import app.net.ServerSetting;

/**
 * The application under the tests (robolectric.properties): before the app reads its server
 * setting, an unset setting is pointed at a closed port of this machine, so no test calls the address the
 * code names. Tests that need the API server point the setting at theirs.
 */
public class TestApp extends App {

    @Override
    public void onCreate() {
        // This runs before super.onCreate(), so the app's first read of the server setting already
        // sees this value.
        SharedPreferences setting = getSharedPreferences(ServerSetting.PREFS, MODE_PRIVATE);
        // Only an unset IP is replaced, so a test that stored its own server keeps it.
        if (!setting.contains(ServerSetting.KEY_IP)) {
            // commit writes at once, before super.onCreate() reads the setting.
            setting.edit().putString(ServerSetting.KEY_IP, "127.0.0.1").putString(ServerSetting.KEY_PORT, "9").commit();
        }
        super.onCreate();
    }
}
