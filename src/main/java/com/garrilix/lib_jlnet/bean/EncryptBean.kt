package com.garrilix.lib_jlnet.bean

/**
 * A key set for signed requests: cKey is the client RSA private key (PKCS#8, Base64), sKey the
 * server RSA public key (X.509, Base64); randomKeyLength is the AES key length, base64Offset the IV
 * split point, and every base64ReplaceKey in the IV becomes base64ReplaceValue.
 */
data class EncryptBean(
    val cKey: String,
    val sKey: String,
    val randomKeyLength: Int,
    val base64Offset: Int,
    val base64ReplaceKey: String?,
    val base64ReplaceValue: String?,
)
