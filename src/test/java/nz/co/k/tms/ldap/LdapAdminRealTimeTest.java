/*
 * Drives LdapAdmin's real-time calls and LdapHelper.authentiacteUser against an in-memory
 * directory server that is started once for the class and reloaded from the base LDIF before each
 * test. Entries are created through addRealTime with passwords already hashed by
 * SecurityHelper.generateLdapHash, so authentication works only if the directory checks the plain
 * password against the stored salted value. The service-auth object travels as XML in the entry's
 * description attribute and comes back unchanged from authentication. Failures surface as
 * TmsGeneralException, and the tests compare its message.
 */
package nz.co.k.tms.ldap;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static nz.co.k.tms.utility.XmlHelperTest.assertHas;

import java.io.StringReader;
import java.net.InetAddress;
import java.security.MessageDigest;
import java.util.Date;

import nz.co.k.tms.exception.TmsGeneralException;
import nz.co.k.tms.utility.security.SecurityHelper;
import nz.co.k.tms.xml.Ncb;
import nz.co.k.tms.xml.NcbService;
import nz.co.k.tms.xml.TmsNcbServiceAuth;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;

import com.unboundid.ldap.listener.Base64PasswordEncoderOutputFormatter;
import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;
import com.unboundid.ldap.listener.SaltedMessageDigestInMemoryPasswordEncoder;
import com.unboundid.ldap.listener.UnsaltedMessageDigestInMemoryPasswordEncoder;
import com.unboundid.ldap.sdk.Entry;

/** The real-time half of LdapAdmin and LdapHelper's authentication, against UnboundID's in-memory directory server. */
public class LdapAdminRealTimeTest {

	/**
	 * Bind DN under which LdapAdmin's calls act; the server registers the same DN and password as
	 * extra bind credentials.
	 */
	private static final String ADMIN = "cn=Manager,o=k,c=nz";

	/**
	 * Shared by all tests, each of which relies on reset having cut it back to the base entry.
	 */
	private static InMemoryDirectoryServer server;

	/** The settings' server: 127.0.0.1:10389, base o=k,c=nz, admin bind DN; {SSHA} and {SHA} userPassword values verified as a directory does. */
	@BeforeClass
	public static void startServer() throws Exception {
		// Entries such as cn=rt-bob are looked up beneath this base DN, so it must be the one
		// LdapAdmin builds entries under.
		InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig("o=k,c=nz");
		config.addAdditionalBindCredentials(ADMIN, "secret");
		// Listens where the settings point, so LdapAdmin and LdapHelper reach this server with
		// their normal configuration.
		config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("tms", InetAddress.getByName("127.0.0.1"), 10389, null));
		// With a null primary encoder, values are not re-encoded on write, while the two secondary
		// encoders let binds check values stored with an {SSHA} prefix (8-byte salt after the
		// digest) or an {SHA} prefix.
		config.setPasswordEncoders(null, new SaltedMessageDigestInMemoryPasswordEncoder("{SSHA}",
				Base64PasswordEncoderOutputFormatter.getInstance(), MessageDigest.getInstance("SHA-1"), 8, true, true),
				new UnsaltedMessageDigestInMemoryPasswordEncoder("{SHA}", Base64PasswordEncoderOutputFormatter.getInstance(), MessageDigest.getInstance("SHA-1")));
		server = new InMemoryDirectoryServer(config);
		server.startListening();
	}

	@AfterClass
	public static void stopServer() {
		// true closes any open connections as well as the listener.
		server.shutDown(true);
	}

	/** Only the shipped base entry. */
	@Before
	public void reset() throws Exception {
		// true clears every entry before the import, so entries added by an earlier test never
		// reach the next one.
		server.importFromLDIF(true, "config/ldap/tms-base.ldif");
	}

	/** An NCB with its password hashed as LdapAdmin.add queues it. */
	private static Ncb ncb(String login, String password) throws Exception {
		Ncb ncb = new Ncb();
		ncb.setNcbId(new Integer(41));
		ncb.setLogin(login);
		ncb.setName("Bob Ray");
		ncb.setNameLast("Ray");
		// Hashed up front, as LdapAdmin.add queues it, so the entry's userPassword holds an {SSHA}
		// value and not the plain text.
		ncb.setPassword(SecurityHelper.generateLdapHash(password));
		return ncb;
	}

	private static TmsNcbServiceAuth serviceAuth(int connectionLimit) {
		TmsNcbServiceAuth auth = new TmsNcbServiceAuth();
		auth.setNcbId(new Integer(41));
		auth.setNcbConnectionLimit(new Integer(connectionLimit));
		// A fixed time with non-zero milliseconds, so the XML check and the unmarshalled Date
		// prove that milliseconds survive the trip through the directory.
		auth.setNcbServiceAuthDateTime(new Date(1700000000123L));
		auth.setNcbServiceAuthComment("trial");
		NcbService service = new NcbService();
		service.setServiceCode("SMS");
		auth.addNcbService(service);
		return auth;
	}

	/**
	 * Returns the message of the TmsGeneralException the operation must throw; any other outcome
	 * fails the test.
	 */
	private static String failure(ThrowingRunnable operation) {
		return assertThrows(TmsGeneralException.class, operation).getMessage();
	}

	@Test
	public void addRealTimeCreatesTheEntryTheNcbAuthenticatesAs() throws Exception {
		LdapAdmin.addRealTime(ncb("rt-bob", "pw1"), serviceAuth(4), ADMIN, "secret");
		Entry entry = server.getEntry("cn=rt-bob,o=k,c=nz");
		// cn holds both the login, which names the entry, and the NCB's full name.
		assertArrayEquals(new String[] {"rt-bob", "Bob Ray"}, entry.getAttributeValues("cn"));
		assertEquals("Ray", entry.getAttributeValue("sn"));
		String userPassword = entry.getAttributeValue("userPassword");
		assertTrue(userPassword.startsWith("{SSHA}"));
		assertNotEquals(SecurityHelper.generateLdapHash("pw1"), userPassword); // salted: the same password hashes differently
		String xml = entry.getAttributeValue("description");
		assertHas(xml, "<tmsNcbServiceAuth", "ncbId=\"41\"", "ncbConnectionLimit=\"4\"", "ncbServiceAuthDateTime=\"2023-11-14T22:13:20.123Z\"",
				"ncbServiceAuthComment=\"trial\"", "<ncbService", ">SMS</serviceCode>");
		// Unmarshalling the description proves it is a complete TmsNcbServiceAuth document, not
		// just text that contains the fragments.
		TmsNcbServiceAuth back = TmsNcbServiceAuth.unmarshal(new StringReader(xml));
		assertEquals(new Integer(41), back.getNcbId());
		assertEquals(new Integer(4), back.getNcbConnectionLimit());
		assertEquals(new Date(1700000000123L), back.getNcbServiceAuthDateTime());
		assertEquals("trial", back.getNcbServiceAuthComment());
		assertEquals("SMS", back.getNcbService()[0].getServiceCode());

		// Authentication returns the very XML stored in description; a wrong password gives this
		// fixed message, not the directory's own error.
		assertEquals(xml, LdapHelper.authentiacteUser("rt-bob", "pw1").getXmlPacket());
		assertEquals("Username or password incorrect", failure(() -> LdapHelper.authentiacteUser("rt-bob", "pw2")));
	}

	@Test
	public void realTimeUpdatesChangeTheEntryAndDeleteRemovesIt() throws Exception {
		LdapAdmin.addRealTime(ncb("rt-jim", "pw1"), serviceAuth(4), ADMIN, "secret");

		LdapAdmin.updateXmlRealTime("rt-jim", serviceAuth(9), ADMIN, "secret");
		assertHas(LdapHelper.authentiacteUser("rt-jim", "pw1").getXmlPacket(), "ncbConnectionLimit=\"9\"");

		LdapAdmin.updatePasswordRealTime("rt-jim", SecurityHelper.generateLdapHash("pw2"), ADMIN, "secret");
		assertHas(LdapHelper.authentiacteUser("rt-jim", "pw2").getXmlPacket(), "ncbConnectionLimit=\"9\"");
		assertEquals("Username or password incorrect", failure(() -> LdapHelper.authentiacteUser("rt-jim", "pw1")));

		// Renaming moves the entry: the new login authenticates with the unchanged password, and
		// the old DN no longer exists.
		LdapAdmin.updateLoginNameRealTime("rt-jim", "rt-james", ADMIN, "secret");
		assertHas(LdapHelper.authentiacteUser("rt-james", "pw2").getXmlPacket(), "ncbConnectionLimit=\"9\"");
		assertEquals("Username or password incorrect", failure(() -> LdapHelper.authentiacteUser("rt-jim", "pw2")));
		assertNull(server.getEntry("cn=rt-jim,o=k,c=nz"));

		LdapAdmin.deleteRealTime("rt-james", ADMIN, "secret");
		assertNull(server.getEntry("cn=rt-james,o=k,c=nz"));
		// Only the base entry o=k,c=nz remains.
		assertEquals(1, server.countEntries());
	}

	@Test
	public void addingAnExistingEntryFailsAndDeleteAllEmptiesTheDirectory() throws Exception {
		LdapAdmin.addRealTime(ncb("rt-ann", "pw1"), serviceAuth(4), ADMIN, "secret");
		LdapAdmin.addRealTime(ncb("rt-sue", "pw1"), null, ADMIN, "secret");
		// Re-adding an existing login fails whatever password is given, and the message begins
		// with this fixed prefix followed by the directory's text.
		assertTrue(failure(() -> LdapAdmin.addRealTime(ncb("rt-ann", "pw3"), null, ADMIN, "secret"))
				.startsWith("Add Ldap Entry: Entry Already Exists:"));
		// The base entry plus the two NCBs; the failed add left nothing behind.
		assertEquals(3, server.countEntries());

		// deleteAll removes the NCB entries but keeps the base entry.
		assertTrue(LdapAdmin.deleteAll());
		assertEquals(1, server.countEntries());
		assertEquals("o=k,c=nz", server.getEntry("o=k,c=nz").getDN());
	}

	@Test
	public void blankCredentialsAreRefusedBeforeConnectingAndNoServerIsReported() throws Exception {
		// false stops the listener without closing open connections, so new connections are
		// refused; finally restarts it for later tests.
		server.shutDown(false);
		try {
			// Blank names and empty passwords are refused before any connection is tried, which is
			// why their own messages appear even with the server down.
			assertEquals("Username cannnot be blank", failure(() -> LdapHelper.authentiacteUser(" ", "pw1")));
			assertEquals("Password cannnot be blank", failure(() -> LdapHelper.authentiacteUser("rt-bob", "")));
			assertEquals("Error connecting to LDAP server", failure(() -> LdapHelper.authentiacteUser("rt-bob", "pw1")));
			assertEquals("Add Ldap Entry: Error communicating with the server",
					failure(() -> LdapAdmin.addRealTime(ncb("rt-bob", "pw1"), null, ADMIN, "secret")));
		} finally {
			server.startListening();
		}
	}
}
