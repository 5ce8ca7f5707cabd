/*
 * Checks DateHelper's parsing, formatting and calendar arithmetic, and FormatHelper's padding,
 * card masking, money rounding and Base64 helpers. For this class the JVM default zone is switched
 * to TmsConst.DEFAULT_TIME_ZONE, so parsing and formatting share a zone and printed times match
 * their input; the old zone is restored afterwards.
 */
package nz.co.k.tms.utility;

import static org.junit.Assert.*;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import nz.co.k.tms.exception.TmsParseException;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class DateFormatHelperTest {

	/**
	 * The default zone from before the class ran, kept so restoreZone can return it to other test
	 * classes in the same JVM.
	 */
	private static TimeZone jvmZone;

	// DateHelper parses in the JVM's zone and formats in TmsConst.DEFAULT_TIME_ZONE, as on an NZ server.
	@BeforeClass
	public static void runInNewZealand() {
		jvmZone = TimeZone.getDefault();
		TimeZone.setDefault(TmsConst.DEFAULT_TIME_ZONE);
	}

	@AfterClass
	public static void restoreZone() {
		TimeZone.setDefault(jvmZone);
	}

	@Test
	public void parsesAndFormatsDates() throws Exception {
		Date date = DateHelper.parseDateTimeSting("31/01/2024 13:45:10");
		assertEquals("31/01/2024 13:45:10", DateHelper.formatDateTime(date));
		assertEquals("31/01/2024", DateHelper.formatDate(DateHelper.parseDate("31/01/2024")));
		// Expiry dates take YYMM or YYYYMM and land on the first of that month; three digits match
		// neither layout and give null, while month 13 throws.
		assertEquals("01/12/2009", DateHelper.formatDate(DateHelper.parseExpiryDate("0912")));
		assertEquals("01/12/2009", DateHelper.formatDate(DateHelper.parseExpiryDate("200912")));
		assertNull(DateHelper.parseExpiryDate("912"));
		// Parsing is strict: another layout, a day past the month's end, month 13, a missing
		// seconds field and hour 25 each throw and are not rolled over or ignored.
		assertThrows(TmsParseException.class, () -> DateHelper.parseDate("2024-01-31"));
		assertThrows(TmsParseException.class, () -> DateHelper.parseDate("31/02/2024"));
		assertThrows(TmsParseException.class, () -> DateHelper.parseDate("15/13/2024"));
		assertThrows(TmsParseException.class, () -> DateHelper.parseDate("31/01/2024 10:00"));
		assertThrows(TmsParseException.class, () -> DateHelper.parseDateTimeSting("31/01/2024 25:00:00"));
		assertThrows(TmsParseException.class, () -> DateHelper.parseExpiryDate("0913"));
	}

	@Test
	public void doesDateArithmetic() throws Exception {
		Date date = DateHelper.parseDate("31/01/2024");
		// Adding a month to 31 January clamps to 29 February, the last day of February in the leap
		// year 2024.
		assertEquals("29/02/2024", DateHelper.formatDate(DateHelper.addMonthsToDate(date, 1)));
		assertEquals("01/02/2024", DateHelper.formatDate(DateHelper.addDaysToDate(date, 1)));
		assertEquals("29/02/2024", DateHelper.formatDate(DateHelper.getLastDayOfMonth(DateHelper.parseDate("10/02/2024"))));
		// 31/01/2024 is a Wednesday, so the Monday before it is two days earlier.
		assertEquals("29/01/2024", DateHelper.formatDate(DateHelper.getMondayDateBeforeDate(date)));
		assertEquals("31/01/2024 06:30:00", DateHelper.formatDateTime(DateHelper.setTimeForDate(date, "063000")));
		assertTrue(DateHelper.dateLessThan(date, DateHelper.addDaysToDate(date, 1)));
		// Differences within the same day don't count: one second later is not less-than, and
		// sixty seconds later is still equal.
		assertFalse(DateHelper.dateLessThan(date, DateHelper.addSecondsToDate(date, 1)));
		assertTrue(DateHelper.dateGreaterThan(DateHelper.addYearsToDate(date, 1), date));
		assertTrue(DateHelper.datesEqual(date, DateHelper.addSecondsToDate(date, 60)));
	}

	@Test
	public void movesADateToTheCurrentYear() throws Exception {
		int year = new GregorianCalendar().get(Calendar.YEAR);
		Calendar moved = new GregorianCalendar();
		// A 29 February must still give a valid date in a year that may not be a leap year, so
		// only the year is asserted.
		moved.setTime(DateHelper.setDateToCurrentYear(DateHelper.parseDate("15/06/2004")));
		assertEquals(year, moved.get(Calendar.YEAR));
		moved.setTime(DateHelper.setDateToCurrentYear(DateHelper.parseDate("29/02/2004")));
		assertEquals(year, moved.get(Calendar.YEAR));
	}

	@Test
	public void formatsCardsMoneyAndBase64() {
		// Four pad characters go in front of the value, turning 42 into six characters.
		assertEquals("000042", FormatHelper.padString('0', 4, "42"));
		assertEquals("600919...0017", FormatHelper.cardObscure("6009199900000017"));
		// 12.345 rounds to 12.35; the repeat under a German locale shows the decimal separator
		// stays a point.
		assertEquals("12.35", FormatHelper.moneyFormat(12.345).toString());
		Locale jvmLocale = Locale.getDefault();
		Locale.setDefault(Locale.GERMANY);
		try {
			assertEquals("12.35", FormatHelper.moneyFormat(12.345).toString());
		} finally {
			Locale.setDefault(jvmLocale);
		}
		// The value is scaled by 100 into whole cents: 12.34 becomes 1234.
		assertEquals(new Integer(1234), FormatHelper.removeDecimal(12.34));
		String text = "a card settlement message that is long enough to wrap over one line of base64 output";
		// The long text makes the round trip cross any line wrapping in the encoded form; text
		// that isn't Base64 gives null.
		assertEquals(text, FormatHelper.base64Decode(FormatHelper.base64Encode(text)));
		assertNull(FormatHelper.base64Decode("*not base64*"));
	}
}
