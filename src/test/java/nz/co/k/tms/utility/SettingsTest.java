/*
 * Reads the property file named by TmsPropertyHelper.PropertyFile and checks its values, checks
 * that a missing key and a non-numeric port make load fail with both problems named, and checks
 * CodeMappingHelper's mapping of external response codes.
 */
package nz.co.k.tms.utility;

import static org.junit.Assert.*;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import nz.co.k.tms.exception.TmsGeneralException;

import org.junit.Test;

public class SettingsTest {

	@Test
	public void loadsTheShippedSettings() throws Exception {
		TmsPropertyHelper settings = new TmsPropertyHelper();
		settings.load();
		assertEquals("127.0.0.1", settings.BuyLineServerIP);
		assertEquals(9100, settings.BuyLineServerPort);
		assertEquals(10389, settings.LdapServerPort);
		assertEquals("/var/tms/queue/ldap", settings.BillingLdapQueueBase);
	}

	@Test
	public void reportsMissingAndNonNumericKeys() throws Exception {
		Path file = Paths.get(TmsPropertyHelper.PropertyFile);
		// The file is rewritten in place, so its original bytes are kept and written back in
		// finally for the other tests that read it.
		byte[] shipped = Files.readAllBytes(file);
		String broken = new String(shipped, "ISO-8859-1")
			.replace("LdapServerAdminDn=", "Unused=")
			.replace("BuyLineServerPort=9100", "BuyLineServerPort=x9100");
		Files.write(file, broken.getBytes("ISO-8859-1"));
		try {
			StringWriter trace = new StringWriter();
			// Both faults show up in one stack trace, so load reports every problem it finds and
			// does not stop at the first.
			assertThrows(TmsGeneralException.class, () -> new TmsPropertyHelper().load()).printStackTrace(new PrintWriter(trace));
			assertTrue(trace.toString().contains("LdapServerAdminDn"));
			assertTrue(trace.toString().contains("NOT a number"));
		} finally {
			Files.write(file, shipped);
		}
	}

	@Test
	public void mapsExternalResponseCodes() {
		assertEquals("0", CodeMappingHelper.convertExternalResponseCode("OK"));
		// 05 maps to 5 through the table, while an unknown or blank code gives null.
		assertEquals("5", CodeMappingHelper.convertExternalResponseCode("05"));
		assertNull(CodeMappingHelper.convertExternalResponseCode("ZZ"));
		assertNull(CodeMappingHelper.convertExternalResponseCode(" "));
	}
}
