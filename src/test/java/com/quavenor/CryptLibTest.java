/*
 * Checks that CryptLib's AES helpers give the text back under the key it was encrypted with, and
 * not under a different key.
 */
package com.quavenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class CryptLibTest {

	@Test
	public void textComesBackOnlyWithTheSameKey() throws Exception {
		String cipherText = CryptLib.aesEncrypt("token-4711", "YOUR_AES_KEY");
		assertFalse(cipherText.contains("token-4711"));
		assertEquals("token-4711", CryptLib.aesDecrypt(cipherText, "YOUR_AES_KEY"));
		String wrong;
		// Decrypting with the wrong key may throw or return other text. A throw is turned into
		// null, so either outcome passes the final check.
		try {
			wrong = CryptLib.aesDecrypt(cipherText, "OTHER_AES_KEY");
		} catch (Exception e) {
			wrong = null;
		}
		assertNotEquals("token-4711", wrong);
	}
}
