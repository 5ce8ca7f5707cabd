/*
 * Checks SecurityHelper.decrypt by building ciphertext here with AES/ECB/PKCS5Padding under the
 * CardKey from the property file, Base64-encoding it and expecting the card number back; a wrong
 * length or corrupted padding comes out as the cipher's own exception. The second test rewrites
 * CardKey in the file to show that decrypt reads its key from the settings.
 */
package nz.co.k.tms.utility.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Base64;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.spec.SecretKeySpec;

import nz.co.k.tms.utility.TmsPropertyHelper;

import org.junit.Test;

public class SecurityHelperTest {

	/** A card number as the account store holds it: AES under the settings' CardKey. */
	private static byte[] stored(String key, String cardNumber) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		// The key string's bytes are the AES key, so the string must give 16, 24 or 32 bytes.
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(), "AES"));
		return cipher.doFinal(cardNumber.getBytes("UTF-8"));
	}

	@Test
	public void decryptTurnsAStoredCardNumberBackIntoDigitsAndRefusesBrokenText() throws Exception {
		byte[] stored = stored("TmsBillingCardK1", "4111111111111111");
		assertEquals("4111111111111111", SecurityHelper.decrypt(Base64.getEncoder().encodeToString(stored)));
		// Five bytes is not a multiple of the 16-byte AES block, so decryption fails before any
		// padding is checked.
		assertThrows(IllegalBlockSizeException.class, () -> SecurityHelper.decrypt(Base64.getEncoder().encodeToString(new byte[5])));
		// Flipping one bit in the last byte garbles the final block, which decryption then reports
		// as bad padding.
		stored[stored.length - 1] ^= 1;
		assertThrows(BadPaddingException.class, () -> SecurityHelper.decrypt(Base64.getEncoder().encodeToString(stored)));
		// A null password gives a null hash.
		assertNull(SecurityHelper.generateLdapHash(null));
	}

	@Test
	public void decryptUsesTheKeyInTheSettings() throws Exception {
		Path file = Paths.get(TmsPropertyHelper.PropertyFile);
		byte[] shipped = Files.readAllBytes(file);
		// Only the CardKey line changes, and finally restores the original bytes for the other
		// tests.
		Files.write(file, new String(shipped, "ISO-8859-1").replace("CardKey=TmsBillingCardK1", "CardKey=OtherBillingKey2").getBytes("ISO-8859-1"));
		try {
			assertEquals("5500000000000004", SecurityHelper.decrypt(Base64.getEncoder().encodeToString(stored("OtherBillingKey2", "5500000000000004"))));
		} finally {
			Files.write(file, shipped);
		}
	}
}
