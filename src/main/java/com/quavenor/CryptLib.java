/*
 * Encrypts and decrypts text with AES in CBC mode. A fresh random IV is put in front of the
 * ciphertext and both are Base64-encoded. aesDecrypt reads back exactly the layout aesEncrypt
 * writes, so both sides need the same key string.
 */
package com.quavenor;

import android.util.Base64;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加解密：密钥由密钥串的SHA-256得出，密文为Base64文本(IV在前)
 */
public class CryptLib {

	private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

	private static SecretKeySpec secretKey(String key) throws Exception {
		// SHA-256 gives 32 bytes for any key string, so the cipher always runs as AES-256.
		byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.getBytes("UTF-8"));
		return new SecretKeySpec(digest, "AES");
	}

	public static String aesEncrypt(String text, String key) throws Exception {
		byte[] iv = new byte[16];
		new SecureRandom().nextBytes(iv);
		Cipher cipher = Cipher.getInstance(TRANSFORMATION);
		cipher.init(Cipher.ENCRYPT_MODE, secretKey(key), new IvParameterSpec(iv));
		byte[] encrypted = cipher.doFinal(text.getBytes("UTF-8"));
		// The layout is 16 IV bytes, then the ciphertext. For example, 5 bytes of text pad to one
		// 16-byte block, giving 32 bytes in all and 44 Base64 characters.
		byte[] out = Arrays.copyOf(iv, iv.length + encrypted.length);
		System.arraycopy(encrypted, 0, out, iv.length, encrypted.length);
		return Base64.encodeToString(out, Base64.NO_WRAP);
	}

	public static String aesDecrypt(String cipherText, String key) throws Exception {
		byte[] data = Base64.decode(cipherText, Base64.NO_WRAP);
		Cipher cipher = Cipher.getInstance(TRANSFORMATION);
		// The first 16 decoded bytes are taken as the IV, so the input must decode to at least 16
		// bytes.
		cipher.init(Cipher.DECRYPT_MODE, secretKey(key), new IvParameterSpec(data, 0, 16));
		return new String(cipher.doFinal(data, 16, data.length - 16), "UTF-8");
	}
}
