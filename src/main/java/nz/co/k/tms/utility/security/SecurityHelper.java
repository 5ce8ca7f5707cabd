package nz.co.k.tms.utility.security;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import nz.co.k.tms.exception.TmsGeneralException;
import nz.co.k.tms.utility.FormatHelper;
import nz.co.k.tms.utility.LogHelper;

import org.apache.log4j.Level;

/**
 * Password hashes for the LDAP directory and decryption of the stored card numbers.
 */
public class SecurityHelper {

	private static final String CARD_CIPHER = "AES/ECB/PKCS5Padding";

	/** The 16-byte AES key the card numbers are stored under. */
	private static final byte[] CARD_KEY = "TmsBillingCardK1".getBytes();

	/** Returns the RFC 2307 <code>{SHA}</code> userPassword value of the password, null for null. */
	public static String generateLdapHash(String password) throws TmsGeneralException {
		if (password == null) {
			return null;
		}
		try {
			byte[] digest = MessageDigest.getInstance("SHA-1").digest(password.getBytes("UTF-8"));
			return new StringBuffer("{SHA}").append(FormatHelper.base64Encode(digest)).toString();
		} catch (NoSuchAlgorithmException nsae) {
			throw new TmsGeneralException("SecurityHelper:generateLdapHash: NoSuchAlgorithmException", nsae);
		} catch (UnsupportedEncodingException uee) {
			throw new TmsGeneralException("SecurityHelper:generateLdapHash: UnsupportedEncodingException", uee);
		}
	}

	/** Turns a stored card number (Base64 text of the enciphered digits) back into the digits. */
	public static String decrypt(String encryptedCardNumber)
			throws BadPaddingException, IllegalBlockSizeException, UnsupportedEncodingException {
		try {
			Cipher cipher = Cipher.getInstance(CARD_CIPHER);
			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(CARD_KEY, "AES"));
			return new String(cipher.doFinal(Base64.getMimeDecoder().decode(encryptedCardNumber)), "UTF-8");
		} catch (NoSuchAlgorithmException nsae) {
			LogHelper.getBillingLogger().log(Level.ERROR, "SecurityHelper:decrypt: NoSuchAlgorithmException " + nsae.getMessage());
		} catch (NoSuchPaddingException nspe) {
			LogHelper.getBillingLogger().log(Level.ERROR, "SecurityHelper:decrypt: NoSuchPaddingException " + nspe.getMessage());
		} catch (InvalidKeyException ike) {
			LogHelper.getBillingLogger().log(Level.ERROR, "SecurityHelper:decrypt: InvalidKeyException " + ike.getMessage());
		}
		return null;
	}
}
