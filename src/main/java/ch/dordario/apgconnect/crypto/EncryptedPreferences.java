package ch.dordario.apgconnect.crypto;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import ch.dordario.apgconnect.APGSDKManager;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class EncryptedPreferences {

	public final Cipher ecbEncryptCipher;
	public final Cipher ecbDecryptCipher;
	public final Cipher cbcEncryptCipher;
	public final Cipher cbcDecryptCipher;
	public final SharedPreferences preferences;
	public final boolean obfuscateKeys;

	public static String sha1Hex(String str) {
		byte[] buffer;
		try {
			buffer = str.getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			buffer = str.getBytes();
		}

		try {
			buffer = MessageDigest.getInstance("SHA-1").digest(buffer);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}

		final StringBuilder sb = new StringBuilder();
		for (byte b : buffer) {
			sb.append(String.format("%02X", b));
		}

		return sb.toString();
	}

	@SuppressWarnings("serial")
	public static class CryptoException extends RuntimeException {
		public CryptoException(Throwable cause) {
			super(cause);
		}
	}

	public EncryptedPreferences(Context context, boolean obfuscateKeys) throws CryptoException {
		try {
			cbcEncryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			cbcDecryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

			ecbEncryptCipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			ecbDecryptCipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			initCiphers(sha1Hex(APGSDKManager.getAPIToken()));
			preferences = context.getSharedPreferences("ch.apgsda.settings.xml", Context.MODE_PRIVATE);
			this.obfuscateKeys = obfuscateKeys;
		} catch (GeneralSecurityException e) {
			throw new CryptoException(e);
		} catch (UnsupportedEncodingException e) {
			throw new CryptoException(e);
		}
	}

	public final String decrypt(String cipherText, Cipher cbcDecryptCipher) {
		final byte[] bytes = Base64.decode(cipherText, Base64.NO_WRAP);
		byte[] decrypted;
		try {
			decrypted = cbcDecryptCipher.doFinal(bytes);
		} catch (Exception e) {
			throw new CryptoException(e);
		}
		try {
			return new String(decrypted, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new CryptoException(e);
		}
	}
	public final String encrypt(String plainText, Cipher encryptCipher) throws CryptoException {
		try {
			byte[] encrypted = encryptCipher.doFinal(plainText.getBytes("UTF-8"));

			return Base64.encodeToString(encrypted, Base64.NO_WRAP);
		} catch (UnsupportedEncodingException e) {
			throw new CryptoException(e);
		} catch (Exception e) {
			throw new CryptoException(e);
		}
	}

	public String read(String key) throws CryptoException {
		if (!preferences.contains(obfuscateKeys ? encrypt(key, ecbEncryptCipher) : key)) {
			return null;
		}
		return decrypt(preferences.getString(obfuscateKeys ? encrypt(key, ecbEncryptCipher) : key, ""), cbcDecryptCipher);
	}

	public final void initCiphers(String secretKey) throws UnsupportedEncodingException, NoSuchAlgorithmException,
			InvalidKeyException, InvalidAlgorithmParameterException {
		final String constantIv = "fldsjfodasjifudslfjdsaofshaufihadsf";
		final byte[] IV = new byte[cbcEncryptCipher.getBlockSize()];
		System.arraycopy(constantIv.getBytes(), 0, IV, 0, cbcEncryptCipher.getBlockSize());
		IvParameterSpec ivParamsSpec = new IvParameterSpec(IV);

		MessageDigest digest = MessageDigest.getInstance("SHA-256");
		digest.reset();
		byte[] keyBytes = digest.digest(secretKey.getBytes("UTF-8"));

		SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES/CBC/PKCS5Padding");

		cbcEncryptCipher.init(Cipher.ENCRYPT_MODE, keySpec, ivParamsSpec);
		cbcDecryptCipher.init(Cipher.DECRYPT_MODE, keySpec, ivParamsSpec);

		ecbEncryptCipher.init(Cipher.ENCRYPT_MODE, keySpec);
		ecbDecryptCipher.init(Cipher.DECRYPT_MODE, keySpec);
	}
}
