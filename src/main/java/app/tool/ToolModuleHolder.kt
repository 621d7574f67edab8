package app.tool

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.core.content.ContextCompat
import app.http.sign.DecryptInterceptor
import app.http.sign.SignInterceptor
import app.net.NetManager
import app.net.ServerSetting
import app.net.retrofit.HttpLogger
import app.net.retrofit.RetrofitHolder
import com.garrilix.tool2.base.module.main.ToolMainActivity
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Both lateinit fields must be set before use; reading them earlier throws.
 */
object ToolModuleHolder {
    lateinit var mController: ToolController
    lateinit var application: Application

    @JvmField
    val urlMap: Map<String, String> = mapOf("" to "https://tool.example/web_tool/hong_bao_qun/qlss_h5/#/")

    // The tool H5 page and the store name of the channel, as the splash hands them over.
    @JvmField
    var toolH5Url: String = urlMap[""]!!
    @JvmField
    var channelName: String = ""

    @JvmStatic
    fun getController(): ToolController {
        return mController
    }

    /**
     * Sets up the tool module: the controller, NetManager (context, OaidProvider as credentials,
     * app id, server URL) and the tool Retrofit whose requests are signed and encrypted
     * (SignInterceptor) and whose answers are decrypted (DecryptInterceptor).
     */
    @JvmStatic
    fun initSDK(activity: Activity, params: Map<String, Any>) {
        application = activity.application
        toolH5Url = params["toolH5Url"] as? String ?: urlMap[""]!!
        channelName = params["channelName"] as? String ?: ""
        mController = AppToolController(application, channelName)
        NetManager.context = application
        NetManager.serverProvider = OaidProvider()
        NetManager.mAppId = ServerSetting.appId(application)
        NetManager.serverUrl = ServerSetting.baseUrl(application)
        val client = OkHttpClient.Builder()
            .addInterceptor(SignInterceptor())
            .addInterceptor(DecryptInterceptor())
            .addInterceptor(HttpLoggingInterceptor(HttpLogger.instance).setLevel(HttpLoggingInterceptor.Level.BODY))
            .build()
        RetrofitHolder.mRetrofit = Retrofit.Builder()
            .baseUrl(NetManager.serverUrl!!)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            // Answers reach the callbacks on the main thread, as Retrofit does on a device.
            .callbackExecutor(ContextCompat.getMainExecutor(application))
            .build()
        RetrofitHolder.ready = true
        activity.startActivity(Intent(activity, ToolMainActivity::class.java))
    }
}
