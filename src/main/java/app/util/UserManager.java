/*
 * Holds the current user id and a display id in static fields, behind a lazily created singleton.
 * getUid returns the in-memory uid when it is non-empty. Otherwise it reads KEY_UID from
 * MmkvStore.kv, defaulting to an empty string, without storing the result back into uid.
 */
package app.util;

import android.text.TextUtils;
import android.util.Log;

public class UserManager {
    public static UserManager instance;


    // 供外部获取单例对象的方法
    public static UserManager getInstance() {
        synchronized (UserManager.class) {// 保证多线程下的安全性
            if (instance == null) {// 第一次进入判断
                synchronized (UserManager.class) {// 保证多线程下的安全性
                    if (instance == null) {// 第二次进入判断，保证单例
                        instance = new UserManager();
                    }
                }
            }
        }
        return instance;
    }

    public final String tag = UserManager.class.getSimpleName();
    public static String uid;
    public static String showUid;

    public static void setUid(String value) {
        uid = value;
    }

    // The show-uid (shown to the user) is kept in showUid.
    public static void setShowUid(String value) {
        showUid = value;
    }

    public static String getShowUid() {
        return showUid;
    }

    // 用户 id
    public String getUid() {
        if (!TextUtils.isEmpty(uid)) {
            return uid;
        }
        // If getString returns null, String.valueOf turns it into the text "null".
        String value = String.valueOf(MmkvStore.kv.getString("KEY_UID", ""));
        Log.e(tag, "用户 id = " + value);
        return value;
    }
}
