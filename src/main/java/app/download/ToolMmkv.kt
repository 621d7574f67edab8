/*
 * Holds one shared MMKV store with id ToolModule, opened single-process with a crypt key.
 */
package app.download

import com.tencent.mmkv.MMKV

object ToolMmkv {
    var store: MMKV = MMKV.mmkvWithID("ToolModule", MMKV.SINGLE_PROCESS_MODE, "YOUR_CRYPT_KEY")
}
