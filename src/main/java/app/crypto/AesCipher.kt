package app.crypto

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES/CBC/PKCS5Padding. Where no IV is given (decrypt of an answer's data) the key is the IV; the
 * API server stand-in uses the same rule.
 */
object AesCipher {
    private const val TRANSFORMATION = "AES/CBC/PKCS5Padding"

    fun encrypt(data: ByteArray, key: ByteArray, iv: ByteArray): ByteArray {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        // The key must be 16, 24 or 32 bytes and the IV 16, or init throws; encrypt does not catch
        // it.
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(iv))
        return cipher.doFinal(data)
    }

    /** Returns null when the data cannot be decrypted with this key. */
    fun decrypt(data: ByteArray, key: ByteArray): ByteArray? = decrypt(data, key, key)

    fun decrypt(data: ByteArray, key: ByteArray, iv: ByteArray): ByteArray? {
        return try {
            val cipher = Cipher.getInstance(TRANSFORMATION)
            cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(iv))
            // A wrong key or bad padding throws here and becomes null, so callers must check the
            // result.
            cipher.doFinal(data)
        } catch (e: Exception) {
            null
        }
    }
}
