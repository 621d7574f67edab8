/*
 * Rebuilds each outgoing OkHttp request's parameters as a form body that carries device data and,
 * when a key set is configured, is signed and encrypted. intercept picks the request's parameters,
 * from the form body or the URL query, and hands them to buildFormBody with the request headers.
 * buildFormBody merges them with NetManager.paramMap and with device identifiers, most of them
 * cached in ApiParams fields after the first lookup. With an encryptBean, the whole set is
 * RSA-signed, hex-encoded, AES-encrypted under a fresh random key, and the random key is
 * RSA-encrypted. The body then carries only four fields; without an encryptBean, the plain
 * parameters go out as the form.
 */
package app.http.sign

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import android.webkit.WebView
import app.crypto.AesCipher
import app.net.NetManager
import app.net.ApiParams.androidId
import app.net.ApiParams.appVersion
import app.net.crypto.Base64Codec
import app.net.device.ConfigHolder
import app.net.device.DebugState
import app.net.device.DeviceUtils
import app.net.device.SyncState
import app.net.ApiParams.deviceBrand
import app.net.ApiParams.imei
import app.net.ApiParams.imei1
import app.net.ApiParams.imei1Y
import app.net.ApiParams.imei2
import app.net.ApiParams.imei2Y
import app.net.ApiParams.imeiY
import app.net.ApiParams.osVersion
import app.net.ApiParams.phoneModel
import app.net.request.RequestType
import app.net.ApiParams.simCard
import app.net.ApiParams.userAgent
import app.net.ApiParams.uuid
import app.net.ApiParams.versionCode
import app.util.ArrayUtils
import com.google.gson.GsonBuilder
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec
import java.util.TreeMap
import javax.crypto.Cipher
import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.Response

class SignInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val requestBody = request.body
        val headerValue = request.headers
        val method = request.method
        // Form bodies are re-signed; multipart bodies, and GET or HEAD requests, which can carry no
        // body, pass through unchanged. Every other request has its query parameters moved into a
        // new form body, with the URL left as it is.
        if (requestBody is FormBody) {
            val formBody = requestBody
            // TreeMap keeps keys in ascending order, which later fixes the order of the signed
            // values; a repeated form field name keeps only its last value.
            val allJsonMap: TreeMap<String, String> = TreeMap()
            for (i in 0 until formBody.size) {
                allJsonMap[formBody.name(i)] = formBody.value(i)
            }
            val formBuild = buildFormBody(allJsonMap, headerValue)
            val removePost = request.newBuilder().method(method, formBuild.build()).build()
            request = removePost
        } else if (requestBody is MultipartBody || method == "GET" || method == "HEAD") {
        } else {
            val headerValuesMaps = request.headers
            // Query-only requests such as DELETE or PUT come out with a form body built from their
            // query; if the URL has no '?', the body holds only the injected fields.
            val allJsonMap: TreeMap<String, String> = TreeMap()
            val url = request.url.toString()
            // Each name and value is decoded after splitting, so an encoded '=', '&' or '?' stays in
            // its value, and a parameter without '=' gets ""; FormBody encodes them again when it
            // writes.
            val split = url.split("?", limit = 2).toTypedArray()
            if (split.size > 1) {
                val paras = split[1]
                val pairs = paras.split("&").toTypedArray()
                for (ss in pairs) {
                    val s = ss.split("=", limit = 2).toTypedArray()
                    allJsonMap[URLDecoder.decode(s[0], "utf-8")] = URLDecoder.decode(s.getOrElse(1) { "" }, "utf-8")
                }
            }
            val formBuild = buildFormBody(allJsonMap, headerValuesMaps)
            val removePost = request.newBuilder().method(method, formBuild.build()).build()
            request = removePost
        }
        return chain.proceed(request)
    }

    /**
     * Returns a builder rather than a body, so intercept calls build() itself. Precedence for a
     * key is paramMap over request parameters, over device fields, over the fixed fields in
     * header, because each map is merged into the next with putAll.
     */
    fun buildFormBody(jsonMaps: TreeMap<String, String>, headersMap: Headers): FormBody.Builder {
        val headers = NetManager.paramMap
        // Values from NetManager.paramMap are added last, so they replace request parameters with
        // the same key.
        headers?.let { jsonMaps.putAll(it) }
        val formBody = FormBody.Builder()
        // Header lookup by name is case-insensitive in OkHttp Headers; a missing header gives
        // null, which selects flag "3".
        val encryptType = headersMap["Garrilix-Encryption"]
        val safeArrType = arrayOf(
            RequestType.APPCONFIG.flag,
            RequestType.WITHDRAWAL.flag,
            RequestType.NORMAL.flag
        )
        // A missing or unknown Garrilix-Encryption header falls back to flag "3". That flag picks
        // the key set from encryptBeanMap.
        val flagType = if (ArrayUtils.contains(safeArrType, encryptType)) {
            encryptType ?: ""
        } else {
            "3"
        }


        //=====================================================
        val context: Context = NetManager.context
        // Collects device and environment fields, and the merged request parameters then override
        // any of them with the same key.
        val headersMap1: MutableMap<String, String> = TreeMap()
        // 设备标识
        if (TextUtils.isEmpty(userAgent)) {
            // userAgent is tested with isEmpty rather than null, so a failed WebView lookup that
            // stored "" is tried again on the next request.
            var data: String? = ""
            try {
                data = WebView(context).run { settings.userAgentString.also { destroy() } }
            } catch (e: Exception) {
                // 获取失败时使用空字符串
            }
            userAgent = data ?: ""
        }
        headersMap1["ua"] = userAgent!!
        // Each identifier below is looked up only while its ApiParams field is null, so after the
        // first request the cached value is reused. The imei fields hold MD5 digests, and the
        // matching *_y fields hold the values returned by DeviceUtils without hashing.
        if (null == imei) {
            var data = DeviceUtils.getDeviceImei(context)
            // 注：是md5
            data = DeviceUtils.md5(data)
            imei = data
        }
        headersMap1["imei"] = imei!!
        if (null == imei1) {
            var data = DeviceUtils.getImeiForSlot(context, 0)
            // 注：是md5
            data = DeviceUtils.md5(data)
            imei1 = data
        }
        headersMap1["imei1"] = imei1!!
        if (null == imei2) {
            var data = DeviceUtils.getImeiForSlot(context, 1)
            // 注：是md5
            data = DeviceUtils.md5(data)
            imei2 = data
        }
        headersMap1["imei2"] = imei2!!
        if (null == imeiY) {
            var data = DeviceUtils.getDeviceImei(context)
            imeiY = data
        }
        headersMap1["imei_y"] = imeiY!!
        if (null == imei1Y) {
            var data = DeviceUtils.getImeiForSlot(context, 0)
            imei1Y = data
        }
        headersMap1["imei1_y"] = imei1Y!!
        if (null == imei2Y) {
            var data = DeviceUtils.getImeiForSlot(context, 1)
            imei2Y = data
        }
        headersMap1["imei2_y"] = imei2Y!!
        // Storing "" instead of null keeps later requests from querying Settings again.
        if (null == androidId) {
            // The platform may have no ANDROID_ID (null): it is sent as "".
            androidId = Settings.Secure.getString(context.contentResolver,
                Settings.Secure.ANDROID_ID) ?: ""
        }
        headersMap1["android_id"] = androidId!!

        // VPN检测
        val VPN_CHECK_INTERVAL = 5 * 60 * 1000 // 5分钟更新一次

        // vpnStatus is only used when the check runs; otherwise the value cached in
        // SyncState.synced from the last check is sent.
        var vpnStatus = false
        // The network scan runs only when more than 300000 ms (5 minutes) have passed since
        // SyncState.lastSyncTime, and the time is then reset, so requests inside that window skip
        // the ConnectivityManager query.
        if (System.currentTimeMillis() - SyncState.lastSyncTime > VPN_CHECK_INTERVAL) {
            val connMgr =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networks = connMgr.allNetworks
            for (network in networks) {
                val caps = connMgr.getNetworkCapabilities(network)
                if (caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                    vpnStatus = true
                    break
                }
            }
            SyncState.lastSyncTime = System.currentTimeMillis()
            SyncState.synced = vpnStatus
        }
        // The flag is true when at least one current network reports TRANSPORT_VPN.
        headersMap1["vpn"] = if (SyncState.synced) "1" else "0"


        // MAC地址
        headersMap1["mac"] = ""
        headersMap1["mac_y"] = ""

        // OAID
        headersMap1["oaid"] = NetManager.serverProvider?.getBaseUrl() ?: ""
        // Merged last, so a request parameter named, for example, "vpn" replaces the detected
        // value.
        headersMap1.putAll(jsonMaps)


        //=====================================================
        // 必传字段（底层自动注入）
        val header: MutableMap<String, String> = TreeMap()
        // A package without a versionName is cached as "", so the lookup is not repeated.
        if (null == appVersion) {
            var versionName=DeviceUtils.getPackageInfo(context)?.versionName
            if(versionName ==null){
                versionName=""
            }
            appVersion = versionName
        }
        header["app_version"] = appVersion!!
        if (null == osVersion) osVersion = Build.VERSION.RELEASE ?: ""
        header["os_version"] = osVersion!!
        if (null == deviceBrand) deviceBrand = Build.BRAND ?: ""
        header["device_brand"] = deviceBrand!!
        if (null == uuid) {
            var data = DeviceUtils.getDeviceImei(context)
            uuid = data
        }
        header["uuid"] = uuid!!
        if (null == simCard) {
            var data = "0"
            try {
                val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                val simState = tm.simState
                if (simState == TelephonyManager.SIM_STATE_READY) {
                    data = "1"
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            simCard = data
        }
        header["sim_card"] = simCard!!
        // 随机字符串（20位）
        val randstr: String = DeviceUtils.randomString(20)
        // A new random string and a new timestamp make each request's field set, and so its
        // signature, different even for identical parameters.
        header["randstr"] = randstr
        // 时间戳（精确到秒）
        header["time"] = (System.currentTimeMillis() / 1000).toString() + ""
        // 1安卓
        header["deviceType"] = "1"
        // versionCode falls back to "0" when no package info is returned.
        if (null == versionCode) {
            val info = DeviceUtils.getPackageInfo(context)
            versionCode = info?.versionCode?.toString() ?: "0"
        }
        header["version"] = versionCode!!
        if (null == phoneModel) {
            phoneModel = Build.MODEL ?: ""
        }
        header["pmodel"] = phoneModel!!
        header["app_id"] = NetManager.mAppId
        header["channel"] = NetManager.mChannel // 渠道
        header["utdid"] = NetManager.serverProvider?.getAppKey() ?: ""
        // headersMap1 wins on shared keys, so request parameters can override fields such as
        // app_version or time.
        header.putAll(headersMap1)


        //=====================================================
        val encryptBean = NetManager.encryptBeanMap[flagType]
        val params: Map<String, String> = header
        // This JSON is only logged when debugging is on; the encrypted payload is serialised again
        // later with ConfigHolder.clientConfig.
        val json =
            GsonBuilder().create().toJson(params)
        if (DebugState.debugEnabled) {
            // 测试包打印
            Log.d("Http", json)
        }
        // The field set at this point is what gets signed and encrypted; "sign" is added only
        // after the signed text is built.
        if (encryptBean != null) {

            // 步骤 1：按 key 顺序拼接参数值，作为签名原文
            val contentSb = StringBuilder()
            // Values are joined in key order with no separators or keys; {app_id="7",
            // channel="ab"} gives "7ab".
            for ((_, value) in header) {
                contentSb.append(value)
            }
            Log.d("FlHTTP", contentSb.toString())

            // 步骤 2：SHA256 签名（RSA 私钥）
            var sign: String? = null
            try {
                val privateKey = encryptBean.cKey
                val keySpec =
                    PKCS8EncodedKeySpec(Base64Codec.decode(privateKey.toByteArray()))
                val keyFactory = KeyFactory.getInstance("RSA")
                val priKey = keyFactory.generatePrivate(keySpec)
                val signature = Signature.getInstance("SHA256WithRSA")
                signature.initSign(priKey)
                signature.update(contentSb.toString().toByteArray(StandardCharsets.UTF_8))
                sign = String(Base64Codec.encode(signature.sign(), false))
            } catch (e: Exception) {
                // 签名失败时 sign 为 null
            }
            // The signature is Base64 text, added to the same map so it travels inside the
            // encrypted data.
            header["sign"] = sign!!

            // 步骤 3：参数转 JSON，转十六进制后用随机密钥 AES 加密
            val dataJson = ConfigHolder.clientConfig.toJson(header)
            // The random key's length comes from encryptBean.randomKeyLength; the same key is used
            // for AES here and RSA-encrypted below as the token.
            val randomKey = DeviceUtils.randomString(encryptBean.randomKeyLength)
            var hexData: String? = null
            if (dataJson != null) {
                val bytes = dataJson.toByteArray(StandardCharsets.UTF_8)
                // Each byte becomes two lowercase hex digits, padded with a leading zero below 16:
                // byte 0x0a gives "0a" and '{' (0x7b) gives "7b", so the text is twice the JSON's
                // UTF-8 length.
                val buffer = StringBuffer(bytes.size * 2)
                for (b in bytes) {
                    val value = b.toInt() and 0xff
                    if (value < 16) {
                        buffer.append("0")
                    }
                    buffer.append(Integer.toString(value, 16))
                }
                hexData = buffer.toString()
            }
            // offset must lie between 0 and the random key's length, or substring throws on keys
            // longer than 12.
            val offset = encryptBean.base64Offset
            val replaceKey = encryptBean.base64ReplaceKey
            val replaceStr = encryptBean.base64ReplaceValue
            // 加密请求体内容
            val dataEncrypt: String
            try {
                // 由随机密钥前后两段分别倒序后交换位置，再做字符替换
                var ivKey = randomKey
                // Keys of 12 characters or fewer use the random key itself as the IV. Example with
                // offset 4 and key "abcdefghijklmn": "abcd" becomes "dcba", "efghijklmn" becomes
                // "nmlkjihgfe", and the IV is "nmlkjihgfedcba" before replacement. An offset of 0
                // or of the full length leaves one part empty, so the key is kept and only the
                // replacement applies.
                if (!TextUtils.isEmpty(randomKey) && randomKey.length > 12) {
                    var startStr = randomKey.substring(0, offset)
                    var endStr = ""
                    if (!TextUtils.isEmpty(startStr)) {
                        val chars = startStr.toCharArray()
                        for (i in chars.indices.reversed()) {
                            endStr += chars[i]
                        }
                    }
                    startStr = endStr
                    endStr = ""
                    val reverseStartEndStr = randomKey.substring(offset)
                    if (!TextUtils.isEmpty(reverseStartEndStr)) {
                        val chars = reverseStartEndStr.toCharArray()
                        var i = chars.size - 1
                        while (i >= 0) {
                            endStr += chars[i]
                            --i
                        }
                    }
                    if (!TextUtils.isEmpty(startStr) && !TextUtils.isEmpty(endStr)) {
                        ivKey = endStr + startStr
                    }
                    if (!TextUtils.isEmpty(ivKey)) {
                        ivKey = ivKey.replace(replaceKey!!, replaceStr!!)
                    }
                }
                // The AES input is the hex text, not the raw JSON; key and IV are the UTF-8 bytes
                // of the random key and the derived IV.
                val aesCode = AesCipher.encrypt(
                    hexData!!.toByteArray(StandardCharsets.UTF_8),
                    randomKey.toByteArray(StandardCharsets.UTF_8),
                    ivKey.toByteArray(StandardCharsets.UTF_8))
                dataEncrypt = String(Base64Codec.encode(aesCode, false), StandardCharsets.UTF_8)
            } catch (e: UnsupportedEncodingException) {
                // Only UnsupportedEncodingException is wrapped here; any other exception from
                // encryption propagates out of intercept.
                throw RuntimeException("encrypt fail!", e)
            }

            // 步骤 4：RSA 公钥加密 AES 密钥（得到 encryptToken）
            val publicKey = encryptBean.sKey
            // The RSA key-parsing and encryption exceptions are not caught, so a bad sKey makes
            // the request fail.
            val keySpec =
                X509EncodedKeySpec(Base64Codec.decode(publicKey.toByteArray()))
            val keyFactory = KeyFactory.getInstance("RSA")
            val pubKey = keyFactory.generatePublic(keySpec)
            val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
            cipher.init(Cipher.ENCRYPT_MODE, pubKey)
            // Encrypting the random key with the public key lets the server recover it with its
            // private key and then decrypt "data".
            val bs = cipher.doFinal(randomKey.toByteArray())
            val encryptToken = String(Base64Codec.encode(bs, false), StandardCharsets.UTF_8)

            //=====================================================

            header.clear()
            // 步骤 5：组装最终请求体
            header["data"] = dataEncrypt
            // After the clear, the encrypted form carries just these four fields; app_id and
            // version stay readable so the server can choose keys before decrypting.
            header["token"] = encryptToken
            header["app_id"] = NetManager.mAppId
            header["version"] = versionCode!!
        }
        // Fields are added in key order, whether the plain or the encrypted set was left in
        // header.
        for ((key, value) in header) {
            formBody.add(key, value)
        }
        return formBody
    }

}
