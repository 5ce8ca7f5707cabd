package nz.co.k.tms.utility.security;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import nz.co.k.tms.exception.TmsGeneralException;
import nz.co.k.tms.utility.FormatHelper;
import nz.co.k.tms.utility.LogHelper;
import nz.co.k.tms.utility.TmsPropertyHelper;

import org.apache.log4j.Level;

/**
 * Password hashes for the LDAP directory and decryption of the stored card numbers.
 */
public class SecurityHelper {

	private static final String CARD_CIPHER = "AES/ECB/PKCS5Padding";

	/** Bytes of random salt in each password hash. */
	private static final int SALT_LENGTH = 8;

	/** Returns the RFC 2307 <code>{SSHA}</code> userPassword value of the password: Base64 of the SHA-1 digest of the
	 * password and a random salt, followed by the salt; null for null. */
	public static String generateLdapHash(String password) throws TmsGeneralException {
		if (password == null) {
			return null;
		}
		try {
			byte[] salt = new byte[SALT_LENGTH];
			// Each call draws a fresh salt, so hashing one password twice gives different values.
			// Checking a password must take the salt from the last 8 bytes of the stored value.
			new SecureRandom().nextBytes(salt);
			MessageDigest sha = MessageDigest.getInstance("SHA-1");
			sha.update(password.getBytes("UTF-8"));
			// digest(salt) feeds the salt after the password bytes before finishing, so the result
			// is SHA-1 of the password followed by the salt.
			byte[] digest = sha.digest(salt);
			// 20 digest bytes plus 8 salt bytes make 28, which Base64 writes as 40 characters
			// after the prefix.
			byte[] digestAndSalt = new byte[digest.length + salt.length];
			System.arraycopy(digest, 0, digestAndSalt, 0, digest.length);
			System.arraycopy(salt, 0, digestAndSalt, digest.length, salt.length);
			return new StringBuffer("{SSHA}").append(FormatHelper.base64Encode(digestAndSalt)).toString();
		} catch (NoSuchAlgorithmException nsae) {
			throw new TmsGeneralException("SecurityHelper:generateLdapHash: NoSuchAlgorithmException", nsae);
		} catch (UnsupportedEncodingException uee) {
			throw new TmsGeneralException("SecurityHelper:generateLdapHash: UnsupportedEncodingException", uee);
		}
	}

	/** Turns a stored card number (Base64 text of the enciphered digits) back into the digits, under the
	 * settings' <code>CardKey</code>; null for null. */
	public static String decrypt(String encryptedCardNumber)
			throws BadPaddingException, IllegalBlockSizeException, UnsupportedEncodingException {
		if (encryptedCardNumber == null) {
			return null;
		}
		try {
			TmsPropertyHelper tmsProperties = new TmsPropertyHelper();
			// The settings are read again on every call.
			tmsProperties.load();
			Cipher cipher = Cipher.getInstance(CARD_CIPHER);
			// The key is the bytes of the CardKey text, and AES accepts only 16, 24 or 32 of them.
			// Any other length is logged as InvalidKeyException and null is returned.
			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(tmsProperties.CardKey.getBytes(), "AES"));
			// The MIME decoder skips line breaks in the stored text. Bad padding, or a length that
			// is not a multiple of 16 bytes, is thrown to the caller rather than logged.
			return new String(cipher.doFinal(Base64.getMimeDecoder().decode(encryptedCardNumber)), "UTF-8");
		} catch (NoSuchAlgorithmException nsae) {
			LogHelper.getBillingLogger().log(Level.ERROR, "SecurityHelper:decrypt: NoSuchAlgorithmException " + nsae.getMessage());
		} catch (NoSuchPaddingException nspe) {
			LogHelper.getBillingLogger().log(Level.ERROR, "SecurityHelper:decrypt: NoSuchPaddingException " + nspe.getMessage());
		} catch (InvalidKeyException ike) {
			LogHelper.getBillingLogger().log(Level.ERROR, "SecurityHelper:decrypt: InvalidKeyException " + ike.getMessage());
		} catch (TmsGeneralException tge) {
			LogHelper.getBillingLogger().log(Level.ERROR, "SecurityHelper:decrypt: TmsGeneralException " + tge.getMessage());
		}
		// Reached only after a logged failure, so null means either null input or a failed cipher
		// setup.
		return null;
	}
}
