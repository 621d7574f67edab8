package app.http.client.crypto

import app.crypto.AesCipher
import app.http.client.Param
import app.net.crypto.Base64Codec
import app.net.device.DeviceUtils
import app.net3.core.model.CryptoConfig
import com.google.gson.Gson
import java.nio.charset.StandardCharsets
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec
import java.util.TreeMap
import javax.crypto.Cipher

/**
 * The app-config request's form crypto, the same scheme SignInterceptor uses with an EncryptBean:
 * fields sorted by key, their values joined and signed (SHA256withRSA, client private key), the
 * signed fields as JSON, hex, AES/CBC with a random key whose IV is the key's two halves reversed
 * (then prefix -> suffix), and the random key RSA-encrypted with the server public key as token.
 */
object CryptoUtil {

    /**
     * Returns the form to send: data, token, app_id and version.
     */
    @JvmStatic
    fun encrypt(params: List<Param>, version: String, appId: String, keyConfig: CryptoConfig): Map<String, String> {
        // Sorted by name, so the signature covers values in key order; a null value is signed as
        // empty, and a repeated name keeps its last value.
        val fields = TreeMap<String, String>()
        for (param in params) {
            fields[param.name] = param.value ?: ""
        }
        val content = StringBuilder()
        // Only values are joined, with no separators: fields a=1 and b=23 sign the text 123.
        for ((_, value) in fields) {
            content.append(value)
        }
        val keyFactory = KeyFactory.getInstance("RSA")
        val signature = Signature.getInstance("SHA256WithRSA")
        signature.initSign(keyFactory.generatePrivate(
            PKCS8EncodedKeySpec(Base64Codec.decode(keyConfig.privateKey.toByteArray()))))
        signature.update(content.toString().toByteArray(StandardCharsets.UTF_8))
        // sign is added after signing, so it is in the JSON but not in the signed text.
        fields["sign"] = String(Base64Codec.encode(signature.sign(), false), StandardCharsets.UTF_8)

        val hex = toHex(Gson().toJson(fields).toByteArray(StandardCharsets.UTF_8))
        val randomKey = DeviceUtils.randomString(keyConfig.ivSize)
        // Example with keySize 8: ABCDEFGHIJKLMNOP gives PONMLKJIHGFEDCBA before the prefix swap.
        val iv = ivOf(randomKey, keyConfig.keySize, keyConfig.prefix, keyConfig.suffix)
        val data = AesCipher.encrypt(hex.toByteArray(StandardCharsets.UTF_8),
            randomKey.toByteArray(StandardCharsets.UTF_8), iv.toByteArray(StandardCharsets.UTF_8))

        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, keyFactory.generatePublic(
            X509EncodedKeySpec(Base64Codec.decode(keyConfig.publicKey.toByteArray()))))
        // Only the AES key goes into token; the IV is not sent and follows from the key.
        val token = cipher.doFinal(randomKey.toByteArray(StandardCharsets.UTF_8))

        val form = TreeMap<String, String>()
        form["data"] = String(Base64Codec.encode(data, false), StandardCharsets.UTF_8)
        form["token"] = String(Base64Codec.encode(token, false), StandardCharsets.UTF_8)
        form["app_id"] = appId
        form["version"] = version
        return form
    }

    /**
     * Decrypts text the server sent with its key and IV in the clear: Base64, AES/CBC, then hex
     * (when the text is all hex) to UTF-8.
     */
    @JvmStatic
    fun decrypt(data: String?, iv: String?, key: String?): String {
        val plain = AesCipher.decrypt(Base64Codec.decode(data!!.toByteArray()),
            key!!.toByteArray(StandardCharsets.UTF_8), iv!!.toByteArray(StandardCharsets.UTF_8))
            ?: throw IllegalArgumentException("decrypt fail!")
        val text = String(plain, StandardCharsets.UTF_8)
        // Odd length or any non-hex character means the text is not hex, so it is returned as is.
        if (text.length % 2 != 0 || !text.all { it in '0'..'9' || it in 'a'..'f' || it in 'A'..'F' }) {
            return text
        }
        val bytes = ByteArray(text.length / 2) { text.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
        return String(bytes, StandardCharsets.UTF_8)
    }

    private fun toHex(bytes: ByteArray): String {
        val sb = StringBuilder(bytes.size * 2)
        for (b in bytes) {
            sb.append(String.format("%02x", b.toInt() and 0xff))
        }
        return sb.toString()
    }

    /**
     * Keys longer than 12: the parts before and after offset, each reversed, swap places (when
     * both are non-empty), then every prefix becomes suffix. Shorter keys are their own IV.
     */
    private fun ivOf(key: String, offset: Int, prefix: String?, suffix: String?): String {
        if (key.length <= 12) return key
        var iv = key
        // offset must lie in 0..key.length or substring throws; at 0 or at the end one part is
        // empty and the order is kept.
        val start = key.substring(0, offset).reversed()
        val end = key.substring(offset).reversed()
        if (start.isNotEmpty() && end.isNotEmpty()) iv = end + start
        // A null prefix or suffix throws.
        return iv.replace(prefix!!, suffix!!)
    }
}
