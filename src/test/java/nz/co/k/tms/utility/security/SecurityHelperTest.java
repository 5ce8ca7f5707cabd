package nz.co.k.tms.utility.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.util.Base64;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

public class SecurityHelperTest {

	@Test
	public void decryptTurnsAStoredCardNumberBackIntoDigitsAndRefusesBrokenText() throws Exception {
		// a card number as the account store holds it: AES under the key SecurityHelper keeps
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec("TmsBillingCardK1".getBytes(), "AES"));
		byte[] stored = cipher.doFinal("4111111111111111".getBytes("UTF-8"));
		assertEquals("4111111111111111", SecurityHelper.decrypt(Base64.getEncoder().encodeToString(stored)));
		assertThrows(IllegalBlockSizeException.class, () -> SecurityHelper.decrypt(Base64.getEncoder().encodeToString(new byte[5])));
		stored[stored.length - 1] ^= 1;
		assertThrows(BadPaddingException.class, () -> SecurityHelper.decrypt(Base64.getEncoder().encodeToString(stored)));
		assertNull(SecurityHelper.generateLdapHash(null));
	}
}
