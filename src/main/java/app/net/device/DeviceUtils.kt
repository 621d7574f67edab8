/*
 * Reads device identifiers and package info, and builds random strings and MD5 hex digests. Both
 * IMEI readers return "" instead of throwing: above Android 9, without READ_PHONE_STATE, or when
 * the telephony call fails. A single SecureRandom serves every randomString call.
 */
package app.net.device

import android.Manifest
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils
import androidx.core.content.PermissionChecker
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom

object DeviceUtils {
    var random = SecureRandom()
    // The MAC addresses (hashed and raw sources); nothing reads a MAC, so they stay "" unless stored.
    var macAddress: String = ""
    var macAddressY: String = ""

    fun getDeviceImei(context: Context): String {
        // Above API 28 the identifier is not read at all, so callers get "" there whatever the
        // permission state.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            return ""
        }

        if (PermissionChecker.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
            != PackageManager.PERMISSION_GRANTED) {
            return ""
        }

        try {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            return tm.deviceId
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    fun getPackageInfo(context: Context?): PackageInfo? {
        var pi: PackageInfo? = null
        try {
             // A null context throws here, because only NameNotFoundException is caught. An
             // unknown package yields null.
             pi = context!!.packageManager.getPackageInfo(
                context.packageName,
                0
            )
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return pi
    }

    fun randomString(length: Int): String {
        val randStr = StringBuilder()
        for (i in 0 until length) {
            // Each character is a letter or a digit with even odds. A letter is upper case from 65
            // ('A') or lower case from 97 ('a'), so a choice of 97 plus 3 gives 'd'. A length of 0
            // or less gives "".
            if (random.nextInt(2) % 2 == 0) {
                val choice = if (random.nextInt(2) % 2 == 0) 65 else 97
                randStr.append((choice + random.nextInt(26)).toChar())
            } else {
                randStr.append(random.nextInt(10).toString())
            }
        }
        return randStr.toString()
    }

    fun md5(s: String): String {
        // Empty input returns "" rather than the digest of no bytes.
        if (TextUtils.isEmpty(s)) return ""
        var digest: MessageDigest? = null
        try {
            digest = MessageDigest.getInstance("MD5")
            digest!!.reset()
            digest.update(s.toByteArray(charset("UTF-8")))
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            System.exit(-1)
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        val byteArray = digest!!.digest()
        val md5StrBuff = StringBuffer()
        // Each byte becomes two lower-case hex digits, padded with a leading zero, so 0x0a gives
        // "0a" and the result is 32 characters long.
        for (i in byteArray.indices) {
            if (Integer.toHexString(0xFF and byteArray[i].toInt()).length == 1) md5StrBuff.append("0").append(
                Integer.toHexString(
                    0xFF and byteArray[i].toInt()
                )
            ) else md5StrBuff.append(Integer.toHexString(0xFF and byteArray[i].toInt()))
        }
        return md5StrBuff.toString()
    }

    fun getImeiForSlot(context: Context, slotId: Int): String {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            return ""
        }
        if (PermissionChecker.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return ""
        }
        try {
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // getImei(int) is looked up reflectively
            val method = telephonyManager.javaClass.getMethod("getImei", *arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
            return method.invoke(telephonyManager, slotId) as String
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return ""
    }


}
