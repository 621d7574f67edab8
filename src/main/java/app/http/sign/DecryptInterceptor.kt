/*
 * Decrypts the payload of successful JSON responses after the request has passed through the
 * chain. When the "result" object carries server_token, data and a poiuhjkl token that keys an
 * EncryptBean in NetManager.encryptBeanMap, the bean's cKey is read as a Base64 PKCS#8 RSA private
 * key, and that key unwraps the AES key. The AES key decrypts data into a hex string whose bytes
 * are the UTF-8 JSON put back as "result". The map entry must be stored before the response
 * arrives, or the result stays as sent.
 */
package app.http.sign

import android.text.TextUtils
import app.crypto.AesCipher
import app.net.NetManager
import app.net.crypto.Base64Codec
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONException
import org.json.JSONObject
import java.io.UnsupportedEncodingException
import java.security.KeyFactory
import java.security.spec.PKCS8EncodedKeySpec
import javax.crypto.Cipher

/**
 * Replaces an encrypted "result" object of a successful response with its decrypted JSON.
 */
class DecryptInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBody = request.body
        val headers = request.headers
        val method = request.method

        var response = chain.proceed(request)
        if (response.isSuccessful && response.body != null) {
            val responseBody = response.body
            // string() reads and consumes the body, so every path after this must attach a new
            // body built from this text.
            val body = responseBody!!.string()
            // A body that is not a JSON object passes through as it came.
            var bodyJson = try {
                JSONObject(body)
            } catch (e: JSONException) {
                return response.newBuilder().body(body.toResponseBody(responseBody.contentType())).build()
            }
            val result = bodyJson.optJSONObject("result")
            if (result != null) {
                val serverToken = result.optString("server_token")
                val data = result.optString("data")
                val token = result.optString("poiuhjkl")
                // With no map entry for the token, the guard below fails and "result" is kept
                // exactly as the server sent it.
                val encryptBean = NetManager.encryptBeanMap[token]
                if (!TextUtils.isEmpty(serverToken)
                        && !TextUtils.isEmpty(data)
                        && encryptBean != null
                ) {
                    val cKey = encryptBean.cKey

                    // decrypt sk
                    val decoded = Base64Codec.decode(cKey.toByteArray())
                    val pkcs8Spec = PKCS8EncodedKeySpec(decoded)
                    val keyFactory = KeyFactory.getInstance("RSA")
                    val privateKey = keyFactory.generatePrivate(pkcs8Spec)
                    val instance = Cipher.getInstance("RSA/ECB/PKCS1Padding")
                    // The stored private key unwraps the AES key
                    // sent as server_token.
                    instance.init(Cipher.DECRYPT_MODE, privateKey)
                    val doFinal = instance.doFinal(Base64Codec.decode(serverToken.toByteArray()))
                    // The unwrapped bytes are read as text in the platform charset, then
                    // re-encoded as UTF-8 to form the AES key bytes.
                    val sk = String(doFinal)
                    var res = ""
                    res = try {
                        val encrypted = Base64Codec.decode(data.toByteArray())
                        val decrypt = AesCipher.decrypt(encrypted, sk.toByteArray(charset("UTF-8")))
                        String(decrypt!!, charset("UTF-8"))
                    } catch (e: UnsupportedEncodingException) {
                        throw RuntimeException("decrypt fail!", e)
                    }
                    try {
                        //hex2ByteArray
                        val hl = res.length / 2
                        val ba = ByteArray(hl)
                        for (i in 0 until hl) {
                            ba[i] = res.substring(i * 2, (i + 1) * 2).toInt(16).toByte()
                        }
                        res = String(ba, charset("UTF-8"))
                    } catch (e: UnsupportedEncodingException) {
                        throw IllegalStateException("UTF-8 encoding is not supported by JVM")
                    }
                    bodyJson.put("result", JSONObject(res))
                }
            }
            val contentType = responseBody?.contentType()
            // Even when nothing was decrypted, the JSON is re-serialized, so spacing may differ
            // from what the server sent, while the original content type is kept.
            val newBody = bodyJson.toString().toResponseBody(contentType)
            response = response.newBuilder().body(newBody).build()
        }
        return response
    }
}
