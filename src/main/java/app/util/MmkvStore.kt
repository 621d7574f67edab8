package app.util

import com.tencent.mmkv.MMKV

// MmkvStore wraps the encrypted ID-keyed MMKV instance.
object MmkvStore {

    /**
     * Created when the object first loads; MMKV must be initialized before that.
     */
    @JvmField
    var kv: MMKV = MMKV.mmkvWithID("MyID", MMKV.SINGLE_PROCESS_MODE, "YOUR_MMKV_CRYPT_KEY")

    // put stores the provided string under key in the storage.
    fun put(key: String, value: String) {
        // Writes through the encrypted instance under the given key.
        kv.encode(key, value)
    }

    // get returns the string stored under key, or def when there is none.
    fun get(key: String, def: String): String {
        return kv.decodeString(key, def) ?: def
    }
}
