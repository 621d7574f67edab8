package app.net3.core.model;

/**
 * One stored crypto key set (see RetrofitManager.storeCryptoConfig): the client RSA private key
 * (PKCS#8, Base64), the server RSA public key (X.509, Base64), the random AES key length (ivSize),
 * the IV split offset (keySize) and the IV character replacement prefix -> suffix.
 */
public class CryptoConfig {
	/**
	 * Both key fields hold Base64 text as read, not decoded key bytes.
	 */
	public String privateKey;
	public String publicKey;
	public String prefix;
	public String suffix;
	public int ivSize;
	public int keySize;
}
