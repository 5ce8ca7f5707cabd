package nz.co.k.tms.ldap;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static nz.co.k.tms.utility.XmlHelperTest.assertHas;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.List;

import nz.co.k.tms.exception.TmsGeneralException;
import nz.co.k.tms.utility.FileQueue;
import nz.co.k.tms.utility.TmsPropertyHelper;
import nz.co.k.tms.xml.Ncb;
import nz.co.k.tms.xml.NcbService;
import nz.co.k.tms.xml.TmsNcbServiceAuth;

import org.junit.Test;

/** The queued half of LdapAdmin: each operation puts one TmsServerMessage file on the LDAP queue. */
public class LdapAdminQueueTest {

	private static final String ADMIN = "cn=Manager,o=k,c=nz";

	interface Operation {
		void run() throws Exception;
	}

	/** Runs the operation and takes off the queue the files it put there. */
	private static List<String> queued(Operation operation) throws Exception {
		TmsPropertyHelper properties = new TmsPropertyHelper();
		properties.load();
		FileQueue queue = new FileQueue(properties.BillingLdapQueueBase);
		List<String> before = names(queue);
		operation.run();
		List<String> messages = new ArrayList<String>();
		for (String name : names(queue)) {
			if (!before.contains(name)) {
				messages.add(queue.getByName(name));
				queue.removeByName(name);
			}
		}
		return messages;
	}

	private static List<String> names(FileQueue queue) {
		String[] names = queue.getAllFileNames();
		return names == null ? new ArrayList<String>() : Arrays.asList(names);
	}

	private static String queuedOne(Operation operation) throws Exception {
		List<String> messages = queued(operation);
		assertEquals(1, messages.size());
		String xml = messages.get(0);
		assertTrue(xml, xml.startsWith("<?xml") && xml.indexOf("<tmsServerMessage") > 0
				&& xml.indexOf("<serverMessageId>-1</serverMessageId>") > 0 && xml.indexOf("<serverMessageLdapBlk") > 0);
		return xml;
	}

	/** The element holds an {SSHA} userPassword value of "secret": Base64 of SHA-1 of "secret" and the salt, then the salt. */
	private static void assertSecretHash(String xml, String element) throws Exception {
		String value = xml.replaceAll("(?s).*<" + element + ">\\{SSHA\\}(.*?)</" + element + ">.*", "$1");
		byte[] digestAndSalt = Base64.getMimeDecoder().decode(value);
		MessageDigest sha = MessageDigest.getInstance("SHA-1");
		sha.update("secret".getBytes("UTF-8"));
		sha.update(digestAndSalt, 20, digestAndSalt.length - 20);
		assertArrayEquals(sha.digest(), Arrays.copyOf(digestAndSalt, 20));
	}

	private static Ncb ncb() {
		Ncb ncb = new Ncb();
		ncb.setNcbId(new Integer(31));
		ncb.setLogin("queue-bob");
		ncb.setNameLast("Ray");
		ncb.setPassword("secret");
		return ncb;
	}

	private static TmsNcbServiceAuth serviceAuth() {
		TmsNcbServiceAuth auth = new TmsNcbServiceAuth();
		auth.setNcbId(new Integer(31));
		auth.setNcbConnectionLimit(new Integer(4));
		auth.setNcbServiceAuthDateTime(new Date());
		NcbService service = new NcbService();
		service.setServiceCode("SMS");
		auth.addNcbService(service);
		return auth;
	}

	@Test
	public void addQueuesTheNcbWithItsPasswordHashedUnlessTold() throws Exception {
		String added = queuedOne(() -> LdapAdmin.add(ncb(), serviceAuth(), ADMIN, "secret"));
		assertHas(added, "<ldapAdd", "<login>queue-bob</login>", "<nameLast>Ray</nameLast>", "<ncbId>31</ncbId>",
				"<ncbServiceAuth", "<ncbConnectionLimit>4</ncbConnectionLimit>", "<serviceCode>SMS</serviceCode>");
		assertSecretHash(added, "password");
		String kept = queuedOne(() -> LdapAdmin.add(ncb(), null, ADMIN, "secret", false));
		assertHas(kept, "<ldapAdd", "<password>secret</password>");
		assertEquals(-1, kept.indexOf("<ncbServiceAuth"));
	}

	@Test
	public void updatesAndDeleteQueueOneMessageEach() throws Exception {
		assertHas(queuedOne(() -> LdapAdmin.updateXml("queue-bob", serviceAuth(), ADMIN, "secret")),
				"<ldapUpdateXml", "<ncbLoginName>queue-bob</ncbLoginName>", "<ncbServiceAuth", "<serviceCode>SMS</serviceCode>");
		String password = queuedOne(() -> LdapAdmin.updatePassword("queue-bob", "secret", ADMIN, "secret"));
		assertHas(password, "<ldapUpdatePassword", "<ncbLoginName>queue-bob</ncbLoginName>");
		assertSecretHash(password, "ncbPassword");
		assertHas(queuedOne(() -> LdapAdmin.updateLoginName("queue-bob", "queue-robert", ADMIN, "secret")),
				"<ldapUpdateLoginName", "<ldapLoginNameOld>queue-bob</ldapLoginNameOld>",
				"<ldapLoginNameNew>queue-robert</ldapLoginNameNew>");
		assertHas(queuedOne(() -> LdapAdmin.delete("queue-bob", ADMIN, "secret")),
				"<ldapDelete", "<ncbLoginName>queue-bob</ncbLoginName>");
	}

	@Test
	public void aMessageThatCannotBeQueuedFailsTheCall() throws Exception {
		Ncb pasted = ncb();
		pasted.setNameLast("Ray\u000B"); // a line break pasted from a word processor, not an XML character
		assertEquals(0, queued(() -> assertThrows(TmsGeneralException.class,
				() -> LdapAdmin.add(pasted, null, ADMIN, "secret"))).size());
		Path file = Paths.get(TmsPropertyHelper.PropertyFile);
		byte[] shipped = Files.readAllBytes(file);
		String queueIsAFile = new String(shipped, "ISO-8859-1").replace("BillingLdapQueueBase=/var/tms/queue/ldap",
				"BillingLdapQueueBase=" + TmsPropertyHelper.PropertyFile);
		Files.write(file, queueIsAFile.getBytes("ISO-8859-1"));
		try {
			assertThrows(TmsGeneralException.class, () -> LdapAdmin.delete("queue-bob", ADMIN, "secret"));
		} finally {
			Files.write(file, shipped);
		}
	}

	@Test
	public void nothingIsQueuedWithoutAnNcbOrLoginName() throws Exception {
		assertEquals(0, queued(() -> {
			LdapAdmin.add(null, serviceAuth(), ADMIN, "secret");
			LdapAdmin.updateXml(null, serviceAuth(), ADMIN, "secret");
			LdapAdmin.updatePassword(null, "secret", ADMIN, "secret");
			LdapAdmin.updateLoginName(null, "queue-robert", ADMIN, "secret");
			LdapAdmin.delete(null, ADMIN, "secret");
		}).size());
	}
}
