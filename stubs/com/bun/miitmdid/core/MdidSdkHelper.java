// Stand-in for the device's OAID provider (the MSA OAID SDK, not served). A plain device: the
// lookup is supported and answers, on a worker thread as a device service does, with this
// install's advertising id (a random UUID kept in the app's preferences).
package com.bun.miitmdid.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

import java.util.UUID;

public final class MdidSdkHelper {
    private MdidSdkHelper() {
    }

    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        SharedPreferences prefs = context.getSharedPreferences("device_oaid", Context.MODE_PRIVATE);
        String stored = prefs.getString("oaid", null);
        if (stored == null) {
            stored = UUID.randomUUID().toString();
            prefs.edit().putString("oaid", stored).apply();
        }
        final String oaid = stored;
        new Thread(() -> listener.onSupport(new IdSupplier() {
            @Override
            public boolean isSupported() {
                return true;
            }

            @Override
            public String getOAID() {
                return oaid;
            }
        })).start();
        return InfoCode.INIT_INFO_RESULT_OK;
    }
}
