package de.jalmetix.utils;

import android.provider.Settings;
import android.util.Base64;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypt strings using a password derived from the device id, using AES
 * algorithms.
 * 
 */
public class AESCrypt {

	private final static String ALGORITHM = "AES";
	
	/**
	 * Return encrypted value
	 * @param value
	 * @return
	 * @throws Exception
	 */

	public static String encrypt(final String value) throws Exception {
		final Key key = generateKey();
		final Cipher cipher = Cipher.getInstance(ALGORITHM);
		cipher.init(Cipher.ENCRYPT_MODE, key);
		
		return Base64.encodeToString(cipher.doFinal(value.getBytes("utf-8")), Base64.DEFAULT);
	}

	/**
	 * Return decrypted value
	 * @param encryptedValue
	 * @return
	 * @throws Exception
	 */
	public static String decrypt(final String encryptedValue) throws Exception {
		final Key key = generateKey();
		final Cipher cipher = Cipher.getInstance(ALGORITHM);
		cipher.init(Cipher.DECRYPT_MODE, key);
		final byte[] decryptedValue = Base64.decode(encryptedValue, Base64.DEFAULT);
		final byte[] decValue = cipher.doFinal(decryptedValue);
		
		return new String(decValue, "utf-8");
	}

	/**
	 * Generate a key using unique device id
	 * @return
	 * @throws Exception
	 */ 
	private static Key generateKey() throws Exception {
		
		String value = Settings.Secure.getString(ScarpedApp.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);

		final Key key = new SecretKeySpec(value.getBytes(), ALGORITHM);

		return key;
	}

}
