/*
 * Holds shared networking state in one process-wide object: the EncryptBean map that the response
 * decryptor reads by token, request parameters, server settings and the app context. createService
 * needs RetrofitHolder.mRetrofit assigned first, and context must be set before it is read, since
 * reading an unset lateinit throws.
 */
package app.net

import android.app.Application
import app.net.retrofit.RetrofitHolder
import com.garrilix.lib_jlnet.bean.EncryptBean
import java.util.HashMap
import java.util.TreeMap

object NetManager {
    var encryptBeanMap = HashMap<String, EncryptBean?>()
    var paramMap: TreeMap<String, String>? = null
    var serverProvider: ServerCredentials? = null
    var extraInfo: String? = null
    lateinit var context: Application
    var serverUrl: String? = null
    // The app id and channel every signed request carries.
    var mAppId: String = ""
    var mChannel: String = ""

    fun <T> createService(clazz: Class<T>): T {
        return RetrofitHolder.mRetrofit.create(clazz)
    }
}
