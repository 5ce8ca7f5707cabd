package nz.co.k.tms.utility;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import nz.co.k.tms.exception.TmsParseException;

/**
 * Helper methods to help with generic date functions that other classes may not
 * otherwise use.
 */
public class DateHelper {

	

	/**
	 * Method to check and format a string into a date and time.
	 * 
	 * @param dateString
	 *            A string to test
	 * @return The string sucsessfully formated as a datetime
	 */
	public static Date parseDateTimeSting(String dateString) throws TmsParseException {
		
		String allowedFormats = "dd/mm/yyyy HH:mm:ss";
		String allowedInput = "Please enter only numbers and optionally slash's separating the day month year values or colons for seperating hours minutes and seconds. When entering date times.";

		boolean parseError = false;
		Date enteredDate = null;
		// applyPattern below replaces the locale's default pattern, so only the pattern string
		// decides the accepted layout. A new formatter is made for each call because
		// SimpleDateFormat keeps state while parsing and is not thread-safe.
		DateFormat df = DateFormat.getDateInstance();
		SimpleDateFormat simpleFormat = (SimpleDateFormat) df;
		//if the entered date is not null
		if ((dateString != null)) {

			
			GregorianCalendar currentCal = new GregorianCalendar();
			currentCal.setTime(new Date());
			
			// MM is month and mm is minutes, so the date part must use MM.
			simpleFormat.applyPattern("dd/MM/yyyy HH:mm:ss");
			//try and parse the using the simple date format
			try {
				enteredDate = parseWhole(simpleFormat, dateString);
			} catch (ParseException tpe) {
				throw new TmsParseException("parseDateTimeSting : Parse exception while formating date time " + tpe.getMessage());
			}
		}
		// A null input returns null rather than throwing. Only non-null text that fails the strict
		// parse raises TmsParseException. Input is read in the JVM default time zone.
		return enteredDate;
	}

	/**
	 * Method to check and format a string into a date.
	 * 
	 * @param dateString
	 *            A string to test
	 * @return The string sucsessfully formated as a date
	 */
	public static Date parseDate(String dateString) throws TmsParseException {
		
		String allowedFormats = "dd/mm/yyyy";
		String allowedInput = "Please enter only numbers and optionally slash's separating the day month year values. When entering dates.";

		boolean parseError = false;
		Date enteredDate = null;
		DateFormat df = DateFormat.getDateInstance();
		SimpleDateFormat simpleFormat = (SimpleDateFormat) df;
		//if the entered date is not null
		if ((dateString != null)) {

			
			GregorianCalendar currentCal = new GregorianCalendar();
			currentCal.setTime(new Date());

			simpleFormat.applyPattern("dd/MM/yyyy");
			//try and parse the using the simple date format
			try {
				enteredDate = parseWhole(simpleFormat, dateString);
			} catch (ParseException tpe) {
				throw new TmsParseException("parseDateTimeSting : Parse exception while formating date " + tpe.getMessage());
			}
		}
		return enteredDate;
	}

	/**
	 * Method to check and format an expiry string (YYMM or YYYYMM) into a date.
	 * 
	 * @param dateString
	 *            A string to test
	 * @return The string sucsessfully formated as a date, or null if the length
	 *         matches neither format
	 */
	public static Date parseExpiryDate(String dateString) throws TmsParseException {
		
		String allowedFormats = "YYMM or YYYYMM";
		String allowedInput = "Please enter only numbers. When entering expiry dates.";

		boolean parseError = false;
		Date enteredDate = null;
		DateFormat df = DateFormat.getDateInstance();
		SimpleDateFormat simpleFormat = (SimpleDateFormat) df;
		//if the entered date is not null
		if ((dateString != null)) {

			/*
			 * Check the length of the string to determine what type of date
			 * expiry has been entered.
			 */
			if (dateString.length() == 4) {
				
				GregorianCalendar currentCal = new GregorianCalendar();
				currentCal.setTime(new Date());

				// SimpleDateFormat resolves a two-digit year to within 80 years before and 20
				// years after now. The result is midnight on the first day of that month.
				simpleFormat.applyPattern("yyMM");
				//try and parse the using the simple date format
				try {
					enteredDate = parseWhole(simpleFormat, dateString);
				} catch (ParseException tpe) {
					throw new TmsParseException("parseExpiryDate : Parse exception while formating date " + tpe.getMessage());
				}
			} else if (dateString.length() == 6) {
				
				GregorianCalendar currentCal = new GregorianCalendar();
				currentCal.setTime(new Date());

				simpleFormat.applyPattern("yyyyMM");
				//try and parse the using the simple date format
				try {
					enteredDate = parseWhole(simpleFormat, dateString);
				} catch (ParseException tpe) {
					throw new TmsParseException("parseExpiryDate : Parse exception while formating date " + tpe.getMessage());
				}
			}

		}
		// Null input and any length other than 4 or 6, including empty, return null without an
		// error.
		return enteredDate;
	}

	/**
	 * Parses the whole string strictly: a day, month or time out of range, or
	 * text after the date, is a parse error.
	 */
	private static Date parseWhole(SimpleDateFormat simpleFormat, String dateString) throws ParseException {
		// Leniency is switched off on every call, so a day of 32 or a month of 13 is an error
		// instead of being rolled into the next month or year.
		simpleFormat.setLenient(false);
		ParsePosition position = new ParsePosition(0);
		Date result = simpleFormat.parse(dateString, position);
		// Parsing with a ParsePosition returns null instead of throwing when nothing matches, and
		// it stops where the pattern ends. A leftover index below the length therefore means text
		// followed a complete date. Both cases are turned into a ParseException here so callers
		// see only one kind of failure.
		if (result == null || position.getIndex() < dateString.length()) {
			throw new ParseException("Unparseable date: \"" + dateString + "\"", position.getIndex());
		}
		return result;
	}

	/**
	 * Creates a date from seperate components of the date time stored in
	 * strings.
	 * 
	 * @param yearValue
	 *            The year string
	 * @param monthValue
	 *            The month string
	 * @param dayValue
	 *            The day string
	 * @param hourValue
	 *            The hour string
	 * @param minuteValue
	 *            The minute string
	 * @param secondValue
	 *            The second string
	 * @return The created date
	 */
	public static Date createDate(String yearValue, String monthValue, String dayValue, String hourValue, String minuteValue, String secondValue) throws TmsParseException {

		Date result = null;

		TmsParseException createDateTmsParseException = new TmsParseException("An exception has occured while creating a date");

		GregorianCalendar maxValueCal = new GregorianCalendar();

		int yearValueInt = -1;
		int monthValueInt = -1;
		int dayValueInt = -1;
		int hourValueInt = -1;
		int minuteValueInt = -1;
		int secondValueInt = -1;

		/*
		 * 
		 * BUILD STRING FORM THE PARAMETERS NOTE: All of the values will have
		 * fixed lengths with preceding zeros, if required
		 */

		if (yearValue != null && !(yearValue.trim().equalsIgnoreCase(""))) {
			// Both the length and the number come from the untrimmed string. Surrounding spaces
			// count towards the limit and make the value fail as a number.
			if (yearValue.length() > 4) {
				createDateTmsParseException.addLogicException("The year value can not be more than 4 digits long");
			} else {
				try {
					yearValueInt = new Integer(yearValue);

					// For GregorianCalendar the minimum year is 1, so "0" is rejected. The four
					// digit limit keeps values far below the maximum.
					if (yearValueInt < maxValueCal.getMinimum(Calendar.YEAR)) {
						createDateTmsParseException.addLogicException("You cannot enter a year less than " + maxValueCal.getMinimum(Calendar.YEAR));
					} else if (yearValueInt > maxValueCal.getMaximum(Calendar.YEAR)) {
						createDateTmsParseException.addLogicException("You cannot enter a year greater than " + maxValueCal.getMaximum(Calendar.YEAR));
					}

				} catch (NumberFormatException nfe) {

					createDateTmsParseException.addLogicException("The year string nust be a number");
				}
			}
		} else {
			createDateTmsParseException.addLogicException("The year value cannot be null or blank");
		}

		if (monthValue != null && !(monthValue.trim().equalsIgnoreCase(""))) {
			if (monthValue.length() > 2) {
				createDateTmsParseException.addLogicException("The month value can not be more than 2 digits long");
			} else {
				try {
					// Calendar months are zero based, so input "1" becomes 0. The messages add 1
					// back so users see the range 1 to 12.
					monthValueInt = new Integer(monthValue).intValue() - 1;

					if (monthValueInt < maxValueCal.getMinimum(Calendar.MONTH)) {
						createDateTmsParseException.addLogicException("You cannot enter a month less than " + (maxValueCal.getMinimum(Calendar.MONTH) + 1));
					} else if (monthValueInt > maxValueCal.getMaximum(Calendar.MONTH)) {
						createDateTmsParseException.addLogicException("You cannot enter a month greater than " + (maxValueCal.getMaximum(Calendar.MONTH) + 1));
					}

				} catch (NumberFormatException nfe) {
					createDateTmsParseException.addLogicException("The month string nust be a number");
				}
			}
		} else {
			createDateTmsParseException.addLogicException("The month value cannot be null or blank");
		}

		if (dayValue != null && !(dayValue.trim().equalsIgnoreCase(""))) {
			if (dayValue.length() > 2) {
				createDateTmsParseException.addLogicException("The day value can not be more than 2 digits long");
			} else {
				try {
					dayValueInt = new Integer(dayValue);

					if (dayValueInt < maxValueCal.getMinimum(Calendar.DAY_OF_MONTH)) {
						createDateTmsParseException.addLogicException("You cannot enter a day less than " + maxValueCal.getMinimum(Calendar.DAY_OF_MONTH));
					} else if (dayValueInt > maxValueCal.getMaximum(Calendar.DAY_OF_MONTH)) {
						// getMaximum gives 31 whatever the month. The limit for each month is
						// checked by checkDateInMonth once all fields are valid.
						createDateTmsParseException.addLogicException("You cannot enter a day greater than " + maxValueCal.getMaximum(Calendar.DAY_OF_MONTH));
					}

				} catch (NumberFormatException nfe) {

					createDateTmsParseException.addLogicException("The day string nust be a number");
				}
			}
		} else {
			createDateTmsParseException.addLogicException("The day value cannot be null or blank");
		}

		if (hourValue != null && !(hourValue.trim().equalsIgnoreCase(""))) {
			if (hourValue.length() > 2) {
				createDateTmsParseException.addLogicException("The hour value can not be more than 2 digits long");
			} else {
				try {
					hourValueInt = new Integer(hourValue);

					if (hourValueInt < maxValueCal.getMinimum(Calendar.HOUR_OF_DAY)) {
						createDateTmsParseException.addLogicException("You cannot enter a hour less than " + maxValueCal.getMinimum(Calendar.HOUR_OF_DAY));
					} else if (hourValueInt > maxValueCal.getMaximum(Calendar.HOUR_OF_DAY)) {
						createDateTmsParseException.addLogicException("You cannot enter a hour greater than " + maxValueCal.getMaximum(Calendar.HOUR_OF_DAY));
					}

				} catch (NumberFormatException nfe) {

					createDateTmsParseException.addLogicException("The hour string nust be a number");
				}
			}
		} else {
			createDateTmsParseException.addLogicException("The hour value cannot be null or blank");
		}

		if (minuteValue != null && !(minuteValue.trim().equalsIgnoreCase(""))) {
			if (minuteValue.length() > 2) {
				createDateTmsParseException.addLogicException("The minute value can not be more than 2 digits long");
			} else {
				try {
					minuteValueInt = new Integer(minuteValue);

					if (minuteValueInt < maxValueCal.getMinimum(Calendar.MINUTE)) {
						createDateTmsParseException.addLogicException("You cannot enter a minute less than " + maxValueCal.getMinimum(Calendar.MINUTE));
					} else if (minuteValueInt > maxValueCal.getMaximum(Calendar.MINUTE)) {
						createDateTmsParseException.addLogicException("You cannot enter a minute greater than " + maxValueCal.getMaximum(Calendar.MINUTE));
					}

				} catch (NumberFormatException nfe) {
					createDateTmsParseException.addLogicException("The minute string nust be a number");
				}
			}
		} else {
			createDateTmsParseException.addLogicException("The minute value cannot be null or blank");
		}

		if (secondValue != null && !(secondValue.trim().equalsIgnoreCase(""))) {
			if (secondValue.length() > 2) {
				createDateTmsParseException.addLogicException("The second value can not be more than 2 digits long");
			} else {
				try {
					secondValueInt = new Integer(secondValue);

					if (secondValueInt < maxValueCal.getMinimum(Calendar.SECOND)) {
						createDateTmsParseException.addLogicException("You cannot enter a second less than " + maxValueCal.getMinimum(Calendar.SECOND));
					} else if (secondValueInt > maxValueCal.getMaximum(Calendar.SECOND)) {
						createDateTmsParseException.addLogicException("You cannot enter a second greater than " + maxValueCal.getMaximum(Calendar.SECOND));
					}

				} catch (NumberFormatException nfe) {

					createDateTmsParseException.addLogicException("The second string nust be a number");

				}
			}
		} else {
			createDateTmsParseException.addLogicException("The second value cannot be null or blank");
		}

		// Every field has been checked before anything is thrown, so one exception lists all the
		// problems. checkDateInMonth may only run once every field has parsed, because a failed
		// field leaves its int at -1.
		if (createDateTmsParseException.getExceptionItemCount() <= 0) {

			try {
				DateHelper.checkDateInMonth(yearValueInt, monthValueInt, dayValueInt);
			} catch (TmsParseException tmspe) {

				createDateTmsParseException.addLogicException(tmspe.getMessage());

				throw createDateTmsParseException;
			}

			// Each part is zero padded to the width the pattern expects. Day "5" becomes "05", and
			// year "25" becomes "0025", which the strict four-letter year pattern reads as year
			// 25, not as a two-digit year near now.
			String dateString = FormatHelper.padString('0', (2 - dayValue.length()), dayValue);
			dateString += "/" + FormatHelper.padString('0', (2 - monthValue.length()), monthValue);
			dateString += "/" + FormatHelper.padString('0', (4 - yearValue.length()), yearValue);

			dateString += " " + FormatHelper.padString('0', (2 - hourValue.length()), hourValue);
			dateString += ":" + FormatHelper.padString('0', (2 - minuteValue.length()), minuteValue);

			dateString += ":" + FormatHelper.padString('0', (2 - secondValue.length()), secondValue);

			// The rebuilt string goes through parseDateTimeSting, so the same strict parse and JVM
			// default time zone apply as for typed input.
			result = DateHelper.parseDateTimeSting(dateString);

		} else {
			throw createDateTmsParseException;
		}

		return result;
	}

	/**
	 * Method to return the current date formatted with the given pattern
	 * 
	 * @return The Current Date as a string
	 */
	public final static String getCurrentDateString(String format) {
		// The pattern comes from the caller; an invalid pattern makes the constructor throw
		// IllegalArgumentException.
		SimpleDateFormat df = new SimpleDateFormat(format);
		df.setTimeZone(TmsConst.DEFAULT_TIME_ZONE);
		return df.format(getCurrentDate());

	}

	/**
	 * Method to return the current date settime
	 * 
	 * @return The Current Date
	 */
	public final static Date getCurrentDate() {
		// A Date holds no zone, so this is the current instant whatever zone and locale are used.
		// The zone matters only when the date is formatted or split into fields.
		Calendar localDateCalendar = new GregorianCalendar(TmsConst.DEFAULT_TIME_ZONE, TmsConst.DEFAULT_LOCALE);
		Date currentDate = localDateCalendar.getTime();
		return currentDate;

	}

	/**
	 * Method to return the date in a basic defalt format
	 * 
	 * @param dateToFormat
	 *            The Date to format
	 * @return The formated date as a string
	 */
	public final static String formatDateTimeWithMilli(Date dateToFormat) {
		// A null date gives null rather than an exception; the other format methods do the same.
		if (dateToFormat == null) {
			return null;
		}
		SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss.SSS");
		df.setTimeZone(TmsConst.DEFAULT_TIME_ZONE);
		return df.format(dateToFormat);

	}

	/**
	 * Method to return the date in a basic default format
	 * 
	 * @param dateToFormat
	 *            The Date to format
	 * @return The formated date as a string
	 */
	public final static String formatDateTime(Date dateToFormat) {
		if (dateToFormat == null) {
			return null;
		}
		SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
		// Output is rendered in TmsConst.DEFAULT_TIME_ZONE, while the parse methods read input in
		// the JVM default zone. A round trip gives back the same text only when the two zones
		// agree.
		df.setTimeZone(TmsConst.DEFAULT_TIME_ZONE);
		return df.format(dateToFormat);

	}

	/**
	 * Method to return the date in a short form
	 * 
	 * @param dateToFormat
	 *            The Date to format
	 * @return The formated date as a string
	 */
	public final static String formatDate(Date dateToFormat) {
		if (dateToFormat == null) {
			return null;
		}
		SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
		df.setTimeZone(TmsConst.DEFAULT_TIME_ZONE);
		return df.format(dateToFormat);
	}

	/**
	 * Method to return the time in a short form
	 * 
	 * @param dateToFormat
	 *            The Date to format
	 * @return The formated date as a string
	 */
	public final static String formatTime(Date dateToFormat) {
		if (dateToFormat == null) {
			return null;
		}
		SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss");
		df.setTimeZone(TmsConst.DEFAULT_TIME_ZONE);
		return df.format(dateToFormat);
	}

	/**
	 * Method to check that the day specified is within the month and year
	 * specified. i.e the day to check is not out of range of the number of days
	 * for that month and year.
	 * 
	 * @param yearToCheck
	 *            The year to check
	 * @param monthToCheck
	 *            The zero based month to check
	 * @param dayToCheck
	 *            The day to check
	 * @throws TmsParseException
	 *             If the date is out of range or invalid.
	 */
	public static void checkDateInMonth(int yearToCheck, int monthToCheck, int dayToCheck) throws TmsParseException {

		int maxDayForMonth = getMaxDayInMonth(yearToCheck, monthToCheck);

		// Only the upper bound is tested here. createDate rejects days below the calendar minimum
		// before it calls this method.
		if (dayToCheck > maxDayForMonth) {

			String monthName = getMonthName(monthToCheck);

			throw new TmsParseException("\n The maximum day value for " + monthName + " is " + maxDayForMonth);
		}
	}

	/**
	 * Method to get the maximum number of days in the month
	 * 
	 * @param yearToCheck
	 *            The year to check
	 * @param monthToCheck
	 *            The zero based month to check
	 * @return The maximum day for the month and year
	 * @throws TmsParseException
	 *             If the date is out of range or invalid.
	 */
	public static int getMaxDayInMonth(int yearToCheck, int monthToCheck) throws TmsParseException {
		int result = -1;

		GregorianCalendar checkMaxDaysCal = new GregorianCalendar();
		checkMaxDaysCal.setTime(new Date());

		checkMaxDaysCal.set(Calendar.YEAR, yearToCheck);
		checkMaxDaysCal.set(Calendar.MONTH, monthToCheck);
		// The day is set to 1 before the maximum is read. Leaving today's day in place could roll
		// the calendar into the next month: day 31 with month index 1 would resolve to month index
		// 2 and report 31 instead of 28 or 29.
		checkMaxDaysCal.set(Calendar.DAY_OF_MONTH, 1);

		// Only months above the calendar maximum of 11 are rejected here. The test reads no
		// computed fields, so it does not matter that it comes after the set calls.
		if (monthToCheck > checkMaxDaysCal.getMaximum(Calendar.MONTH)) {
			throw new TmsParseException("You cannot enter a month greater than " + (checkMaxDaysCal.getMaximum(Calendar.MONTH) + 1));
		}

		// getActualMaximum takes the year into account, so month index 1 gives 29 in a leap year
		// and 28 otherwise.
		result = checkMaxDaysCal.getActualMaximum(Calendar.DAY_OF_MONTH);
		return result;
	}

	/**
	 * Method to get a month name
	 * 
	 * @param monthToGetNameFor
	 *            The zero based month
	 * @return The full name of the month
	 * @throws TmsParseException
	 *             If the month is out of range.
	 */
	public static String getMonthName(int monthToGetNameFor) throws TmsParseException {

		String result = null;

		GregorianCalendar monthNameCal = new GregorianCalendar();
		monthNameCal.setTime(new Date());

		monthNameCal.set(Calendar.MONTH, monthToGetNameFor);
		// Day 1 avoids the same roll-over: today's day 31 with month index 1 would otherwise name
		// the following month.
		monthNameCal.set(Calendar.DAY_OF_MONTH, 1);

		if (monthToGetNameFor > monthNameCal.getMaximum(Calendar.MONTH)) {
			throw new TmsParseException("You cannot enter a month greater than " + (monthNameCal.getMaximum(Calendar.MONTH) + 1));
		}

		// The formatter uses the default locale, so the name is in that language; month index 0
		// gives "January" in an English locale.
		SimpleDateFormat dateFormatter = new SimpleDateFormat("MMMM");
		result = dateFormatter.format(monthNameCal.getTime());
		return result;
	}

	/**
	 * Method to return the monday on or immidiatly before the specified date.
	 * 
	 * @param enteredDate
	 *            The date which the result will be derived.
	 * @return The monday on or before the enteredDate specified.
	 */
	public static Date getMondayDateBeforeDate(Date enteredDate) {

		Date result = null;

		GregorianCalendar enteredDateCalendar = new GregorianCalendar();
		enteredDateCalendar.setTime(enteredDate);

		int enteredDateDayOfTheWeek = enteredDateCalendar.get(Calendar.DAY_OF_WEEK);

		switch (enteredDateDayOfTheWeek) {

		case Calendar.SUNDAY: {
			// Weeks run Monday to Sunday here, so Sunday goes back six days rather than forward
			// one.
			enteredDateCalendar.add(Calendar.DAY_OF_MONTH, -6);
			result = enteredDateCalendar.getTime();
			break;
		}
		case Calendar.MONDAY: {
			
			// Monday returns the caller's own Date instance, while every other day returns a new
			// one. The time of day is kept in all cases.
			result = enteredDate;
			break;
		}
		case Calendar.TUESDAY: {
			enteredDateCalendar.add(Calendar.DAY_OF_MONTH, -1);
			result = enteredDateCalendar.getTime();
			break;
		}
		case Calendar.WEDNESDAY: {
			enteredDateCalendar.add(Calendar.DAY_OF_MONTH, -2);
			result = enteredDateCalendar.getTime();
			break;
		}
		case Calendar.THURSDAY: {
			enteredDateCalendar.add(Calendar.DAY_OF_MONTH, -3);
			result = enteredDateCalendar.getTime();
			break;
		}
		case Calendar.FRIDAY: {
			enteredDateCalendar.add(Calendar.DAY_OF_MONTH, -4);
			result = enteredDateCalendar.getTime();
			break;
		}

		case Calendar.SATURDAY: {
			enteredDateCalendar.add(Calendar.DAY_OF_MONTH, -5);
			result = enteredDateCalendar.getTime();
			break;
		}
		// DAY_OF_WEEK is always one of the seven constants, so this branch is never taken.
		default:
			break;
		}

		return result;
	}

	/**
	 * Method to return the first day of the month of the specified date.
	 * 
	 * @param enteredDate
	 *            The date which the result will be derived.
	 * @return The first day of the month of the enteredDate specified.
	 */
	public static Date getFirstDayOfMonth(Date enteredDate) {

		Date result = null;

		GregorianCalendar enteredDateCalendar = new GregorianCalendar();
		enteredDateCalendar.setTime(enteredDate);

		// Only the day changes. The time of day is kept, and fields are read in the JVM default
		// zone.
		enteredDateCalendar.set(Calendar.DAY_OF_MONTH, 1);

		result = enteredDateCalendar.getTime();

		return result;
	}

	/**
	 * Method to return the last day of the month of the specified date.
	 * 
	 * @param enteredDate
	 *            The date which the result will be derived.
	 * @return The last day of the month of the enteredDate specified.
	 */
	public static Date getLastDayOfMonth(Date enteredDate) throws TmsParseException {

		Date result = null;

		GregorianCalendar enteredDateCalendar = new GregorianCalendar();
		enteredDateCalendar.setTime(enteredDate);

		int monthToCheck = enteredDateCalendar.get(Calendar.MONTH);

		int yearToCheck = enteredDateCalendar.get(Calendar.YEAR);

		// For a date in month index 1 of a leap year this gives day 29. The time of day is kept.
		int maxDayInMonth = getMaxDayInMonth(yearToCheck, monthToCheck);

		enteredDateCalendar.set(Calendar.DAY_OF_MONTH, maxDayInMonth);

		result = enteredDateCalendar.getTime();

		return result;
	}

	/**
	 * Method to set the time for the specified date
	 * 
	 * @param date
	 *            The entered date for which the time is to be set
	 * @param specificTime
	 *            The time to set the date to
	 * @return The on the entered date but time set to the specified time.
	 */
	public static Date setTimeForDate(Date date, String specificTime) throws TmsParseException {

		Date result = null;

		GregorianCalendar scheduledCalendar = new GregorianCalendar();
		scheduledCalendar.setTime(date);

		// Simple date format to parse the specified time
		SimpleDateFormat sdf = new SimpleDateFormat("HHmmss");

		GregorianCalendar calendar = new GregorianCalendar();

		Date specificDate = null;

		// attempt to format the specified time.
		try {
			// The "HHmmss" formatter is lenient by default; "073000" gives 07:30:00. Only the
			// hour, minute and second are copied below.
			specificDate = sdf.parse(specificTime);
		} catch (ParseException tpe) {
			throw new TmsParseException("setTimeForDate : Parse exception while formating date " + tpe.getMessage());
		}

		// If the time is sucsessfully formated.
		if (specificDate != null) {
			// Both calendars use the JVM default zone, so the hour read back is the hour that was
			// entered.
			calendar.setTime(specificDate);
			scheduledCalendar.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY));
			scheduledCalendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE));
			scheduledCalendar.set(Calendar.SECOND, calendar.get(Calendar.SECOND));
			// Milliseconds are not reset, so they carry over from the given date.
			result = scheduledCalendar.getTime();
		}

		return result;
	}

	/**
	 * Method to set the year of the provided date to the current year.
	 * 
	 * @param enteredDate
	 *            The date for which the year is to be set
	 * @return The entered date but with the year set to the current year
	 */
	public static Date setDateToCurrentYear(Date enteredDate) {

		Date result = null;

		GregorianCalendar enteredCalendar = new GregorianCalendar();
		enteredCalendar.setTime(enteredDate);

		GregorianCalendar currentCalendar = new GregorianCalendar();
		currentCalendar.setTime(DateHelper.getCurrentDate());

		int yearForCurrentDate = currentCalendar.get(Calendar.YEAR);
		int monthForEnteredDate = enteredCalendar.get(Calendar.MONTH);
		int dayForEnteredDate = enteredCalendar.get(Calendar.DAY_OF_MONTH);

		// If the current year is not a leap year but the year of the entered
		// date is a leap year and the month and day will fall on a leap day
		// then the enter date should be rounded up by one day.
		try {
			// This throws only when the entered day does not exist in that month of the current
			// year. For a valid entered date that happens only for the leap day.
			checkDateInMonth(yearForCurrentDate, monthForEnteredDate, dayForEnteredDate);

			enteredCalendar.set(Calendar.YEAR, yearForCurrentDate);

			result = enteredCalendar.getTime();
		} catch (TmsParseException tmspe) {
			// The day is added before the year is changed. A leap day (day 29, month index 1)
			// therefore becomes day 1 of month index 2, and that date is then moved into the
			// current year.
			enteredDate = DateHelper.addDaysToDate(enteredDate, 1);

			enteredCalendar = new GregorianCalendar();
			enteredCalendar.setTime(enteredDate);
			enteredCalendar.set(Calendar.YEAR, yearForCurrentDate);

			result = enteredCalendar.getTime();
		}

		return result;
	}

	/**
	 * Method to add seconds to a specific persistant object date.
	 * 
	 * @param enteredDate
	 *            The date to which the seconds are to be added.
	 * @param numberOfSecondsToAdd
	 *            The number of seconds to add (May be position or negative)
	 * @return The calculated date number of seconds after the entered date.
	 */
	public static Date addSecondsToDate(Date enteredDate, int numberOfSecondsToAdd) {

		Date result = null;

		GregorianCalendar enteredDateCalendar = new GregorianCalendar();
		enteredDateCalendar.setTime(enteredDate);
		// A negative count moves backwards, and the calendar carries across minutes, hours and
		// days.
		enteredDateCalendar.add(Calendar.SECOND, numberOfSecondsToAdd);
		result = enteredDateCalendar.getTime();

		return result;
	}

	/**
	 * Method to add days to a specific persistant object date.
	 * 
	 * @param enteredDate
	 *            The date to which the days are to be added.
	 * @param numberOfDaysToAdd
	 *            The number of days to add (May be position or negative)
	 * @return The calculated date number of days after the entered date.
	 */
	public static Date addDaysToDate(Date enteredDate, int numberOfDaysToAdd) {

		Date result = null;

		GregorianCalendar enteredDateCalendar = new GregorianCalendar();
		enteredDateCalendar.setTime(enteredDate);
		// Calendar.DATE is the same field as DAY_OF_MONTH. add carries into the month and year, so
		// adding 1 to the last day of a month gives day 1 of the next.
		enteredDateCalendar.add(Calendar.DATE, numberOfDaysToAdd);
		result = enteredDateCalendar.getTime();

		return result;
	}

	/**
	 * Method to add months to a specific persistant object date.
	 * 
	 * @param enteredDate
	 *            The date to which the months are to be added.
	 * @param numberOfMonthsToAdd
	 *            The number of months to add (May be position or negative)
	 * @return The calculated date number of months after the entered date.
	 */
	public static Date addMonthsToDate(Date enteredDate, int numberOfMonthsToAdd) {

		Date result = null;

		GregorianCalendar enteredDateCalendar = new GregorianCalendar();
		enteredDateCalendar.setTime(enteredDate);
		// When the target month is shorter, the day is clamped: day 31 plus one month lands on day
		// 30 of a 30-day month.
		enteredDateCalendar.add(Calendar.MONTH, numberOfMonthsToAdd);
		result = enteredDateCalendar.getTime();

		return result;
	}

	/**
	 * Method to add years to a specific persistant object date.
	 * 
	 * @param enteredDate
	 *            The date to which the years are to be added.
	 * @param numberOfYearsToAdd
	 *            The number of years to add (May be position or negative)
	 * @return The calculated date number of years after the entered date.
	 */
	public static Date addYearsToDate(Date enteredDate, int numberOfYearsToAdd) {

		Date result = null;

		GregorianCalendar enteredDateCalendar = new GregorianCalendar();
		enteredDateCalendar.setTime(enteredDate);
		// A leap day moved into a non-leap year is clamped to day 28 of the same month.
		enteredDateCalendar.add(Calendar.YEAR, numberOfYearsToAdd);
		result = enteredDateCalendar.getTime();

		return result;
	}

	/**
	 * Compares the days only for two dates to determine if they are equal.
	 * 
	 * @param firstDate
	 *            The first and date to compare.
	 * @param secondDate
	 *            The second and date to compare.
	 * @return True if the two dates are equal false if not
	 */
	public static boolean datesEqual(Date firstDate, Date secondDate) {
		boolean result = false;

		GregorianCalendar firstDateCalendar = new GregorianCalendar();
		firstDateCalendar.setTime(firstDate);

		GregorianCalendar secondDateCalendar = new GregorianCalendar();
		secondDateCalendar.setTime(secondDate);
		int firstDateDay = firstDateCalendar.get(Calendar.DAY_OF_MONTH);
		int firstDateMonth = firstDateCalendar.get(Calendar.MONTH);
		int firstDateYear = firstDateCalendar.get(Calendar.YEAR);

		int secondDateDay = secondDateCalendar.get(Calendar.DAY_OF_MONTH);
		int secondDateMonth = secondDateCalendar.get(Calendar.MONTH);
		int secondDateYear = secondDateCalendar.get(Calendar.YEAR);

		// Only the calendar day in the JVM default zone is compared, so two different times on the
		// same day are equal.
		if ((firstDateDay == secondDateDay) & (firstDateMonth == secondDateMonth) & (firstDateYear == secondDateYear)) {
			result = true;
		}
		return result;
	}

	/**
	 * Compares the days only for two dates to determine if the first date is
	 * less than the second date to compare.
	 * 
	 * @param firstDate
	 *            The first and date to compare.
	 * @param secondDate
	 *            The second and date to compare.
	 * @return True if the first date is less that the second date
	 */
	public static boolean dateLessThan(Date firstDate, Date secondDate) {
		boolean result = false;

		GregorianCalendar firstDateCalendar = new GregorianCalendar();
		firstDateCalendar.setTime(firstDate);

		GregorianCalendar secondDateCalendar = new GregorianCalendar();
		secondDateCalendar.setTime(secondDate);
		int firstDateDay = firstDateCalendar.get(Calendar.DAY_OF_MONTH);
		int firstDateMonth = firstDateCalendar.get(Calendar.MONTH);
		int firstDateYear = firstDateCalendar.get(Calendar.YEAR);

		int secondDateDay = secondDateCalendar.get(Calendar.DAY_OF_MONTH);
		int secondDateMonth = secondDateCalendar.get(Calendar.MONTH);
		int secondDateYear = secondDateCalendar.get(Calendar.YEAR);

		// The fields are compared by year, then month, then day, in the JVM default zone, with the
		// time ignored. Two dates on the same day give false.
		if ((firstDateDay < secondDateDay) && (firstDateMonth == secondDateMonth) && (firstDateYear == secondDateYear)) {
			result = true;
			return result;
		}

		if ((firstDateMonth < secondDateMonth) && (firstDateYear == secondDateYear)) {
			result = true;
			return result;
		}

		if ((firstDateDay < secondDateDay) && (firstDateMonth < secondDateMonth) && (firstDateYear < secondDateYear)) {
			result = true;
			return result;
		}

		if ((firstDateMonth < secondDateMonth) && (firstDateYear < secondDateYear)) {
			result = true;
			return result;
		}

		if ((firstDateYear < secondDateYear)) {
			result = true;
			return result;
		}

		return result;
	}

	/**
	 * Compares the days only for two dates to determine if the first date is
	 * greater than the second date to compare.
	 * 
	 * @param firstDate
	 *            The first and date to compare.
	 * @param secondDate
	 *            The second and date to compare.
	 * @return True if the first date is greater than the second date
	 */
	public static boolean dateGreaterThan(Date firstDate, Date secondDate) {
		boolean result = false;

		GregorianCalendar firstDateCalendar = new GregorianCalendar();
		firstDateCalendar.setTime(firstDate);

		GregorianCalendar secondDateCalendar = new GregorianCalendar();
		secondDateCalendar.setTime(secondDate);
		int firstDateDay = firstDateCalendar.get(Calendar.DAY_OF_MONTH);
		int firstDateMonth = firstDateCalendar.get(Calendar.MONTH);
		int firstDateYear = firstDateCalendar.get(Calendar.YEAR);

		int secondDateDay = secondDateCalendar.get(Calendar.DAY_OF_MONTH);
		int secondDateMonth = secondDateCalendar.get(Calendar.MONTH);
		int secondDateYear = secondDateCalendar.get(Calendar.YEAR);

		// This mirrors dateLessThan with the comparisons reversed; two dates on the same day give
		// false.
		if ((firstDateDay > secondDateDay) && (firstDateMonth == secondDateMonth) && (firstDateYear == secondDateYear)) {
			result = true;
			return result;
		}

		if ((firstDateMonth > secondDateMonth) && (firstDateYear == secondDateYear)) {
			result = true;
			return result;
		}

		if ((firstDateDay > secondDateDay) && (firstDateMonth > secondDateMonth) && (firstDateYear > secondDateYear)) {
			result = true;
			return result;
		}

		if ((firstDateMonth > secondDateMonth) && (firstDateYear > secondDateYear)) {
			result = true;
			return result;
		}

		if ((firstDateYear > secondDateYear)) {
			result = true;
			return result;
		}

		return result;
	}
}
