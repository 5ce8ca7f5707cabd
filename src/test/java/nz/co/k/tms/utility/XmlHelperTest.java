/*
 * Checks XmlHelper's builders for server and response messages and its conversions between the
 * NCB, address and service-auth forms, mostly by searching the produced XML for fragments with
 * assertHas. Conversions are tested as round trips, and the fields are joined into one string so
 * that a field lost in either direction shows as a single mismatch. It also checks that the NCB
 * type and address type enumerations line up, index for index, with the name arrays in TmsConst.
 */
package nz.co.k.tms.utility;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Date;
import java.util.Enumeration;

import nz.co.k.tms.billing.ejb.NCBAddressData;
import nz.co.k.tms.billing.ejb.NCBData;
import nz.co.k.tms.xml.Ncb;
import nz.co.k.tms.xml.NcbAddress;
import nz.co.k.tms.xml.NcbService;
import nz.co.k.tms.xml.TmsNcbServiceAuth;
import nz.co.k.tms.xml.server.NcbServiceAuth;
import nz.co.k.tms.xml.types.NcbAddressTypeType;
import nz.co.k.tms.xml.types.NcbTypeType;

import org.junit.Test;

public class XmlHelperTest {

	/**
	 * Shared with the LDAP tests; it matches plain substrings, so fragments should be distinctive,
	 * and the failure message shows the whole document.
	 */
	public static void assertHas(String xml, String... fragments) {
		for (String fragment : fragments) {
			assertTrue(fragment + " not in " + xml, xml.indexOf(fragment) >= 0);
		}
	}

	/**
	 * The reverse of assertHas: it fails on the first fragment that is found.
	 */
	public static void assertLacks(String xml, String... fragments) {
		for (String fragment : fragments) {
			assertFalse(fragment + " in " + xml, xml.indexOf(fragment) >= 0);
		}
	}

	@Test
	public void serverMessagesHoldTheirBlockAndValues() throws Exception {
		assertHas(XmlHelper.createUpdateFullServerMessage(), "<tmsServerMessage", "<serverMessageId>",
				"<serverMessageDateTime>", "<serverMessageRatingBlk", "<updateFull");
		assertHas(XmlHelper.createUpdateNcbServerMessage(new Integer(7), new Integer(8)),
				"<updateNcb", "<ncbId>7</ncbId>", "<ratingId>8</ratingId>");
		assertHas(XmlHelper.createUpdateRatingItemServerMessage(new Integer(5), new Integer(6)),
				"<updateRatingItem", "<itemId>5</itemId>", "<ratingId>6</ratingId>");
		assertHas(XmlHelper.createUpdateRatingServerMessage(new Integer(9)), "<updateRating", "<ratingId>9</ratingId>");
		assertHas(XmlHelper.createAvailableServerMessage(),
				"<serverMessageGeneralBlk", "<componentAvailable>billing</componentAvailable>");
		assertHas(XmlHelper.generateUnavailableServerMessage(),
				"<serverMessageGeneralBlk", "<componentUnavailable>billing</componentUnavailable>");
	}

	@Test
	public void generalResponseAppendsTheCodeDescriptionOnlyForNonZeroCodes() throws Exception {
		// With code 0 the description is kept exactly as given.
		String ok = XmlHelper.createGeneralResponseMessage(new Long(41), XmlHelper.createTmsMessageAuthBlock(new Integer(12)),
				"login", 0, "Done", new Integer(3));
		assertHas(ok, "<tmsMessage", "<messageId>41</messageId>", "<messageAuthBlk", "<ncbId>12</ncbId>",
				"<messageResponseBlk", "<responseGeneral", "<code>0</code>", "<actionString>login</actionString>",
				"<description>Done</description>", "<responseDateTime>", "<responseExpiryDateTime>");
		// With no message id and no auth block, the reply uses -1 and NCB id 0, and the non-zero
		// code adds TmsConst.CODE_DESCRIPTION for that code after a space.
		String failed = XmlHelper.createGeneralResponseMessage(null, null, "login", 2, "Refused", new Integer(1));
		assertHas(failed, "<messageId>-1</messageId>", "<ncbId>0</ncbId>", "<code>2</code>",
				"<description>Refused " + TmsConst.CODE_DESCRIPTION[2] + "</description>");
	}

	@Test
	public void ncbConvertsToNcbDataAndBack() {
		Ncb ncb = new Ncb();
		ncb.setNcbId(new Integer(3));
		ncb.setParentNcbId(new Integer(1));
		ncb.setNcbType(NcbTypeType.RESELLER);
		ncb.setName("Ann");
		ncb.setNameLast("Lee");
		ncb.setNamePrefix("Ms");
		ncb.setNameSuffix("Jr");
		ncb.setLogin("ann");
		ncb.setPassword("pw");
		ncb.setCertificate("CERT-DATA".getBytes());
		NCBData data = XmlHelper.convertNcbToNCBData(ncb);
		// RESELLER converts to type id 1 and the certificate comes out as the same text.
		assertEquals("3 1 1 Ann Lee Ms Jr ann pw CERT-DATA", data.getNcbId() + " " + data.getParentNcbId() + " "
				+ data.getNcbTypeId() + " " + data.getName() + " " + data.getNameLast() + " " + data.getNamePrefix() + " "
				+ data.getNameSuffix() + " " + data.getLoginName() + " " + data.getPassword() + " " + data.getCert());

		// On the way back the type is restored from its id; the certificate is not compared on
		// this leg.
		Ncb back = XmlHelper.convertNcbDataToNCB(data);
		assertEquals(NcbTypeType.RESELLER, back.getNcbType());
		assertEquals("3 1 Ann Lee Ms Jr ann pw", back.getNcbId() + " " + back.getParentNcbId() + " " + back.getName() + " "
				+ back.getNameLast() + " " + back.getNamePrefix() + " " + back.getNameSuffix() + " " + back.getLogin() + " "
				+ back.getPassword());

		// no type on either side: type id 2, the default NCB type
		assertEquals(new Integer(2), XmlHelper.convertNcbToNCBData(new Ncb()).getNcbTypeId());
		assertEquals(NcbTypeType.CUSTOMER, XmlHelper.convertNcbDataToNCB(new NCBData()).getNcbType());
	}

	@Test
	public void enumerationsMatchTmsConstByTypeId() {
		for (Enumeration e = NcbTypeType.enumerate(); e.hasMoreElements();) {
			NcbTypeType type = (NcbTypeType) e.nextElement();
			// Each value's type number indexes its name in TmsConst, and valueOf on that name
			// gives back the same value.
			assertEquals(type, NcbTypeType.valueOf(TmsConst.NCB_TYPE[type.getType()]));
		}
		for (Enumeration e = NcbAddressTypeType.enumerate(); e.hasMoreElements();) {
			NcbAddressTypeType type = (NcbAddressTypeType) e.nextElement();
			assertEquals(type, NcbAddressTypeType.valueOf(TmsConst.NCB_ADDRESS_TYPE[type.getType()]));
		}
		// Equal sizes mean no TmsConst name lacks an enumeration value.
		assertEquals(TmsConst.NCB_TYPE.length, NcbTypeType.init().size());
		assertEquals(TmsConst.NCB_ADDRESS_TYPE.length, NcbAddressTypeType.init().size());
	}

	@Test
	public void ncbAndServiceAuthConvertToServerFormAndBack() {
		// Starting from a converted empty NCBData gives the NCB the CUSTOMER type that conversion
		// sets, so it does not begin with none.
		Ncb ncb = XmlHelper.convertNcbDataToNCB(new NCBData());
		ncb.setLogin("bob");
		ncb.setName("Bob");
		ncb.setNameLast("Ray");
		ncb.setNamePrefix("Mr");
		ncb.setNameSuffix("Sr");
		ncb.setNcbId(new Integer(8));
		ncb.setParentNcbId(new Integer(4));
		ncb.setPassword("pw");
		// The round trip through the server form must keep the login, names, ids and password.
		Ncb back = XmlHelper.convertServerNcbToNcb(XmlHelper.convertNcbToServerNcb(ncb));
		assertEquals("bob Bob Ray Mr Sr 8 4 pw", back.getLogin() + " " + back.getName() + " " + back.getNameLast() + " "
				+ back.getNamePrefix() + " " + back.getNameSuffix() + " " + back.getNcbId() + " " + back.getParentNcbId()
				+ " " + back.getPassword());

		TmsNcbServiceAuth auth = new TmsNcbServiceAuth();
		auth.setNcbId(new Integer(8));
		// A negative limit checks that the value passes through both conversions unchanged.
		auth.setNcbConnectionLimit(new Integer(-1));
		auth.setNcbServiceAuthDateTime(new Date(1000L));
		NcbService service = new NcbService();
		service.setServiceCode("SMS");
		auth.addNcbService(service);
		NcbServiceAuth serverAuth = XmlHelper.convertNcbServiceAuthToServerNcbServiceAuth(auth);
		TmsNcbServiceAuth authBack = XmlHelper.convertServerNcbServiceAuthToNcbServiceAuth(serverAuth);
		assertEquals("8 -1 1000", authBack.getNcbId() + " " + authBack.getNcbConnectionLimit() + " "
				+ authBack.getNcbServiceAuthDateTime().getTime());
		// The service list is compared element by element with equals after both conversions.
		assertArrayEquals(new NcbService[] {service}, authBack.getNcbService());
	}

	@Test
	public void ncbAddressDataConvertsToNcbAddress() {
		NCBAddressData data = new NCBAddressData();
		data.setStreetLine1("1 Queen St");
		data.setStreetLine2("Level 2");
		data.setStreetLine3("Suite 3");
		data.setCity("Auckland");
		data.setStateProv("AKL");
		data.setPostalCode("1010");
		data.setCountryCode("NZ");
		data.setPhoneNumber("09 555");
		data.setFaxNumber("09 556");
		data.setEmail("a@k.co.nz");
		NcbAddress address = XmlHelper.convertNcbAddressDataToNcbAddress(data, NcbAddressTypeType.DELIVERY);
		assertEquals(NcbAddressTypeType.DELIVERY, address.getSelectedAddressType());
		// All ten fields are joined with | so a dropped or swapped field shows up in one failure.
		assertEquals("1 Queen St|Level 2|Suite 3|Auckland|AKL|1010|NZ|09 555|09 556|a@k.co.nz", address.getStreetLine1()
				+ "|" + address.getStreetLine2() + "|" + address.getStreetLine3() + "|" + address.getCity() + "|"
				+ address.getStateProv() + "|" + address.getPostalCode() + "|" + address.getCountyCode() + "|"
				+ address.getPhoneNumber() + "|" + address.getFaxNumber() + "|" + address.getEmail());
	}
}
