/*
 * Builds the encrypted app-config request and applies its reply. On first use it fills
 * DeviceInfoCache with device and app values. It merges those values with a sorted header map into
 * one ParamList, encrypts it with the first entry of RetrofitManager's cryptoConfigs and posts it
 * through ConfigApi. On success it decrypts two key sets into RetrofitManager and
 * NetManager.encryptBeanMap, saves the returned uid and publishes the config to AppGlobals. On
 * error it may clear the uid, report an exit reason, or call itself again with one less retry.
 */
package app.net2

import android.content.Context
import android.content.pm.PackageInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import android.webkit.WebView
import androidx.annotation.Keep
import app.common.cache.DeviceInfoCache
import app.http.client.Param
import app.http.client.ParamList
import app.net3.RetrofitManager
import app.exception.RequestException
import app.http.client.crypto.CryptoUtil
import app.net.device.DeviceUtils
import app.net.device.SyncState
import app.core.AppGlobals
import app.net.api.ConfigApi
import app.net.callback.ApiCallback
import app.util.MmkvStore
import app.util.UserManager
import app.net.NetManager
import app.oaid.callback.OaidManager
import app.net.request.RequestType
import com.garrilix.common.bean.AppCommonConfigBean
import com.google.gson.Gson
import com.garrilix.lib_jlnet.bean.EncryptBean
import com.zzxy.httplibrary.out.bean.AppTencentBaiduListBean
import java.util.TreeMap

/**
 * 配置初始化管理器
 * 统一处理 UID 生成和配置刷新
 */
@Keep
object ConfigInitializer {

    /**
     * Sends one config request and reports through success or fail, either of which may be null.
     * The retry argument counts the extra attempts allowed after errors, so retry 2 allows up to
     * three requests unless an exit code ends the chain first.
     */
    @JvmStatic
    fun requestAppConfig(retry: Int, success: ((AppCommonConfigBean?) -> Unit)?, fail: ((reason: String, e: Exception) -> Unit)?) {
        val retrofitManager = RetrofitManager.getInstance()
        // The Retrofit instance is built on demand when RetrofitManager has none yet, since create
        // is called on it next.
        if (retrofitManager.retrofit == null) {
            retrofitManager.buildRetrofit()
        }
        val api = retrofitManager.retrofit.create(ConfigApi::class.java)
        // This uid is the one known before the request; it is sent as the uid header only when
        // non-empty, and a successful reply may replace it.
        val preUid = UserManager.getInstance().getUid()
        val context: Context = NetManager.context
        // The WebView user agent is read only once and then cached in DeviceInfoCache. If
        // constructing the WebView throws, an empty string is stored, so the next call tries again.
        if (TextUtils.isEmpty(DeviceInfoCache.userAgent)) {
            var ua = ""
            try {
                val webView = WebView(context)
                val webSettings = webView.settings
                ua = webSettings.userAgentString
                webView.destroy()
            } catch (e: Exception) {
                // ignore
            }
            DeviceInfoCache.userAgent = ua
        }
        val headerMap = TreeMap<String, String>()
        if (!TextUtils.isEmpty(preUid)) headerMap["uid"] = preUid
        // Each DeviceInfoCache field is looked up only while it is empty, so a field that is still
        // empty afterwards is looked up again on the next call. The plain fields hold results of
        // DeviceUtils.md5.
        if (TextUtils.isEmpty(DeviceInfoCache.imei)) {
            DeviceInfoCache.imei = DeviceUtils.md5(DeviceUtils.getDeviceImei(context))
        }
        if (TextUtils.isEmpty(DeviceInfoCache.imei1)) {
            // SIM slots 0 and 1 give imei1 and imei2, while imei comes from the device-level
            // getDeviceImei lookup.
            DeviceInfoCache.imei1 = DeviceUtils.md5(DeviceUtils.getImeiForSlot(context, 0))
        }
        if (TextUtils.isEmpty(DeviceInfoCache.imei2)) {
            DeviceInfoCache.imei2 = DeviceUtils.md5(DeviceUtils.getImeiForSlot(context, 1))
        }
        if (TextUtils.isEmpty(DeviceInfoCache.mac)) {
            // If DeviceUtils has no MAC in memory, the value saved in MmkvStore is used,
            // defaulting to "".
            if (TextUtils.isEmpty(DeviceUtils.macAddress)) {
                DeviceUtils.macAddress = MmkvStore.get("KEY_MAC_ADDRESS", "")
            }
            DeviceInfoCache.mac = DeviceUtils.md5(DeviceUtils.macAddress)
        }
        // The Y fields store the same identifiers without hashing; they are sent next to the
        // hashed ones under keys ending in _y.
        if (TextUtils.isEmpty(DeviceInfoCache.imeiY)) {
            DeviceInfoCache.imeiY = DeviceUtils.getDeviceImei(context)
        }
        if (TextUtils.isEmpty(DeviceInfoCache.imei1Y)) {
            DeviceInfoCache.imei1Y = DeviceUtils.getImeiForSlot(context, 0)
        }
        if (TextUtils.isEmpty(DeviceInfoCache.imei2Y)) {
            DeviceInfoCache.imei2Y = DeviceUtils.getImeiForSlot(context, 1)
        }
        if (TextUtils.isEmpty(DeviceInfoCache.macY)) {
            if (TextUtils.isEmpty(DeviceUtils.macAddressY)) {
                DeviceUtils.macAddressY = MmkvStore.get("KEY_MAC_ADDRESS_Y", "")
            }
            DeviceInfoCache.macY = DeviceUtils.macAddressY
        }
        if (TextUtils.isEmpty(DeviceInfoCache.androidId)) {
            // Settings.Secure.getString may return null, so the elvis operator turns it into an
            // empty string before hashing.
            DeviceInfoCache.androidId = DeviceUtils.md5(Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: "")
        }
        // The id provider's base URL carries the oaid and its app key the utdid (see OaidProvider);
        // before initSDK sets the provider, the oaid is the lookup's own result.
        val oaidImpl = NetManager.serverProvider
        // When a provider is set and returns an empty string, that empty value is kept instead of
        // OaidManager.oaid, and the check below then leaves out the oaid header.
        val oaid = oaidImpl?.getBaseUrl() ?: OaidManager.oaid
        // The oaid header is added only when it is non-empty.
        if (oaid?.isNotEmpty() == true) {
            headerMap["oaid"] = oaid
        }
        if (!TextUtils.isEmpty(DeviceInfoCache.userAgent)) {
            headerMap["ua"] = DeviceInfoCache.userAgent
        }
        // These keys are put even when their values are empty. The TreeMap keeps its keys sorted,
        // which fixes the order in which they are merged into params below.
        headerMap["imei"] = DeviceInfoCache.imei
        headerMap["imei1"] = DeviceInfoCache.imei1
        headerMap["imei2"] = DeviceInfoCache.imei2
        headerMap["mac"] = DeviceInfoCache.mac
        headerMap["imei_y"] = DeviceInfoCache.imeiY
        headerMap["imei1_y"] = DeviceInfoCache.imei1Y
        headerMap["imei2_y"] = DeviceInfoCache.imei2Y
        headerMap["mac_y"] = DeviceInfoCache.macY
        headerMap["android_id"] = DeviceInfoCache.androidId
        val isVpn: Boolean
        // 5 分钟内复用上次的 VPN 检测结果
        if (System.currentTimeMillis() - SyncState.lastSyncTime > 5 * 60 * 1000) {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            var isConnected = false
            // Any network whose capabilities include the VPN transport counts. Networks with null
            // capabilities are skipped, and the scan stops at the first match.
            for (network in connectivityManager.allNetworks) {
                val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
                if (networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true) {
                    isConnected = true
                    break
                }
            }
            // Time and result are saved together. With lastSyncTime 1,000,000 and a clock of
            // 1,200,000, the 200,000 ms gap is below 300,000, so the next call uses synced without
            // scanning.
            SyncState.lastSyncTime = System.currentTimeMillis()
            SyncState.synced = isConnected
            isVpn = isConnected
        } else {
            isVpn = SyncState.synced
        }
        headerMap["vpn"] = if (isVpn) "1" else "0"
        // Only the first entry of cryptoConfigs is used as the key config for CryptoUtil.encrypt.
        val keyConfig = RetrofitManager.getInstance().cryptoConfigs[0]
        // Only the parameter building below is timed; the result is logged as makePostData time.
        val startTime = System.currentTimeMillis()
        if (TextUtils.isEmpty(DeviceInfoCache.versionName)) {
            val packageInfo: PackageInfo? = DeviceUtils.getPackageInfo(context)
            // A missing PackageInfo or a null versionName both store an empty string.
            DeviceInfoCache.versionName = if (packageInfo != null) packageInfo.versionName ?: "" else ""
        }
        if (TextUtils.isEmpty(DeviceInfoCache.releaseVersion)) {
            DeviceInfoCache.releaseVersion = Build.VERSION.RELEASE
        }
        if (TextUtils.isEmpty(DeviceInfoCache.brand)) {
            DeviceInfoCache.brand = Build.BRAND
        }
        if (TextUtils.isEmpty(DeviceInfoCache.uuid)) {
            // The uuid comes from the same raw getDeviceImei value that is stored in imeiY.
            DeviceInfoCache.uuid = DeviceUtils.getDeviceImei(context)
        }
        if (TextUtils.isEmpty(DeviceInfoCache.versionCode)) {
            val packageInfo = DeviceUtils.getPackageInfo(context)
            // A null PackageInfo yields the string "0".
            DeviceInfoCache.versionCode = (packageInfo?.versionCode ?: 0).toString() + ""
        }
        if (TextUtils.isEmpty(DeviceInfoCache.model)) {
            DeviceInfoCache.model = Build.MODEL
        }
        if (TextUtils.isEmpty(DeviceInfoCache.simCard)) {
            var simCard: Int
            try {
                val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                // The SIM counts as "1" only in the READY state. Any other state, or an exception
                // from the telephony lookup, gives "0".
                simCard = if (tm.simState == TelephonyManager.SIM_STATE_READY) {
                    1
                } else {
                    0
                }
            } catch (e: Exception) {
                e.printStackTrace()
                simCard = 0
            }
            DeviceInfoCache.simCard = simCard.toString() + ""

        }
        val params = ParamList()
        // The fixed parameters go first, in this order, and the header entries are merged after
        // them.
        params.add(Param("app_id", NetManager.mAppId))
        params.add(Param("app_version", DeviceInfoCache.versionName))
        params.add(Param("os_version", DeviceInfoCache.releaseVersion))
        params.add(Param("channel", NetManager.mChannel))
        params.add(Param("device_brand", DeviceInfoCache.brand))
        params.add(Param("uuid", DeviceInfoCache.uuid))
        params.add(Param("sim_card", DeviceInfoCache.simCard))
        // The utdid comes from the provider's getAppKey, with no fallback, and is added only when
        // non-empty.
        val utdid = oaidImpl?.getAppKey()
        if (utdid?.isNotEmpty() == true) {
            params.add(Param("utdid", utdid))
        }

        val randStr: String = DeviceUtils.randomString(20)
        if (!TextUtils.isEmpty(randStr)) params.add(Param("randstr", randStr))
        // The time is in whole seconds; a clock of 12,345,678 ms gives "12345".
        params.add(Param("time", "" + System.currentTimeMillis() / 1000))
        params.add(Param("deviceType", "1"))
        if (!TextUtils.isEmpty(null)) {
            params.add(Param("ip", null))
        }
        params.add(Param("version", DeviceInfoCache.versionCode))
        params.add(Param("pmodel", DeviceInfoCache.model))
        // 已有同名参数时覆盖其值，否则追加
        for ((key, value) in headerMap) {
            // Each header key is searched for linearly, and only its first match is overwritten.
            // None of the header keys here share a name with the fixed parameters, so this call
            // appends all of them in sorted key order.
            var needAdd = true
            for (param in params) {
                if (param.name == key) {
                    needAdd = false
                    param.value = value
                    break
                }
            }
            if (needAdd) {
                params.add(Param(key, value))
            }
        }
        Log.i(
            "RetrofitApiManager",
            "makePostData time = " + (System.currentTimeMillis() - startTime)
        )
        // This JSON is only logged; the request body is the map returned by CryptoUtil.encrypt
        // below.
        val paramJson = Gson().toJson(params.params)
        Log.i("Http-llyq", "postJson = $paramJson")
        var fieldsMap: Map<String, String> = TreeMap()
        try {
            // If encryption throws, fieldsMap stays the empty TreeMap and the request is still
            // sent with no fields.
            fieldsMap =
                CryptoUtil.encrypt(params.params, DeviceInfoCache.versionCode, NetManager.mAppId, keyConfig)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // ApiCallback routes the response to `onSuccess` or `onError`. A null body skips all
        // caching but still invokes `success` with null.
        api.fetchAppConfig(fieldsMap).enqueue(ApiCallback(
            onSuccess = {
                if (it != null) {
                    // These three response fields are passed to CryptoUtil.decrypt as data, iv and
                    // key. The plain text is then parsed as AppTencentBaiduListBean.
                    val data = it.mnbvhuiop
                    val iv = it.zxcvbgrew
                    val key = it.poiuythm
                    val userData = it.user_data
                    // The uid is empty when either user_data or its uid is null.
                    val innerUid = userData?.uid ?: ""
                    try {
                        val decryptJsonStr = CryptoUtil.decrypt(data, iv, key)
                        val jsonUtil = Gson()
                        val keyBean: AppTencentBaiduListBean =
                            jsonUtil.fromJson(decryptJsonStr, AppTencentBaiduListBean::class.java)
                        val normal = keyBean.normal
                        val withdrawal = keyBean.withdrawal
                        // Withdrawal keys are saved with tag "2" and normal keys with tag "3".
                        // Each set is also cached in NetManager.encryptBeanMap under its RequestType
                        // flag.
                        withdrawal?.let {
                            RetrofitManager.getInstance().storeCryptoConfig(it.cKey, it.sKey, it.intA, it.intB, it.base64ReplaceKey, it.base64ReplaceValue, "2")
                            NetManager.encryptBeanMap.put(RequestType.WITHDRAWAL.flag, EncryptBean(it.cKey, it.sKey, it.intA, it.intB, it.base64ReplaceKey, it.base64ReplaceValue))
                        }
                        normal?.let {
                            RetrofitManager.getInstance().storeCryptoConfig(it.cKey, it.sKey, it.intA, it.intB, it.base64ReplaceKey, it.base64ReplaceValue, "3")
                            NetManager.encryptBeanMap.put(RequestType.NORMAL.flag, EncryptBean(it.cKey, it.sKey, it.intA, it.intB, it.base64ReplaceKey, it.base64ReplaceValue))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // This is reached even when decryption or parsing failed, so the uid and
                    // config are applied in either case.
                    val instance: UserManager = UserManager.getInstance()
                    if (!TextUtils.isEmpty(innerUid)) {
                        UserManager.setUid(innerUid)
                        MmkvStore.put("KEY_UID", innerUid)
                        // A saved show uid is reused when present. Otherwise a new one is made of
                        // five random characters, "k" and the uid, so uid 42 gives eight
                        // characters ending in "k42", and it is stored for later calls.
                        val cacheId = MmkvStore.get("KEY_SHOW_UID", "")
                        Log.d(instance.tag, "preUid = $cacheId")
                        if (!TextUtils.isEmpty(cacheId)) {
                            UserManager.setShowUid(cacheId)
                        } else {
                            UserManager.setShowUid(DeviceUtils.randomString(5) + "k" + innerUid)
                            MmkvStore.put("KEY_SHOW_UID", UserManager.getShowUid())
                        }
                    }
                    // NetManager.paramMap is replaced by a map holding only the new uid, even when
                    // that uid is empty; the other headers of this request are not kept there.
                    val headerMap = TreeMap<String, String>()
                    headerMap["uid"] = innerUid
                    NetManager.paramMap = headerMap
                    // AppGlobals.appConfig is set only for a non-null body, while success is
                    // invoked in both cases.
                    AppGlobals.appConfig = it
                }
                success?.invoke(it)
            },
            onError = {
                if (it is RequestException) {
                    // Code 11003 clears the uid, the stored uid and show uid, and
                    // NetManager.paramMap. It then falls through to the retry logic like any other
                    // error.
                    if (it.code == 11003) {
                        val u: UserManager = UserManager.getInstance()
                        UserManager.setUid("")
                        MmkvStore.put("KEY_UID", "")
                        MmkvStore.put("KEY_SHOW_UID", "")
                        Log.d(u.tag, "cleanUid ......")
                        NetManager.paramMap = null
                    } else if (it.code in arrayOf(11005, 11006, 11007, 40001)) {
                        // Codes 11005, 11006, 11007 and 40001 report "exitApp" at once, and the
                        // return skips all remaining retries.
                        fail?.invoke("exitApp", it)
                        return@ApiCallback
                    }
                }
                if (retry > 0) {
                    Log.d("NetInit", "requestAppConfig() called")
                    // Each retry is a new call from inside the callback, so it rebuilds the
                    // parameters with a fresh randstr and time and reuses the same success and
                    // fail.
                    ConfigInitializer.requestAppConfig(retry - 1, success, fail)
                } else {
                    // No special reason: the caller goes on without the config.
                    fail?.invoke("", it)
                }
            }
        ))
    }
}
