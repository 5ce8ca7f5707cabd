package nz.co.k.tms.utility;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.StringTokenizer;

import java.util.Base64;

public class FormatHelper {
	/*
	 * Utility program to manipulate strings
 	*/
  public static String padString(char padChar, int padCount, String stringToPad) {
		int padStringIndex;
		String padString;									
		
		padString = stringToPad; 		
		if (padCount>0) {
			// Pad the start of the string
			for (padStringIndex = 1; padStringIndex<=padCount; padStringIndex++) {
				padString = new StringBuffer( String.valueOf( padChar )
					).append( padString ).toString() ;
			}	
		}
		
		return padString;
	}
	
	public static String cardObscure(String ncardNo) {
		// Obscure a supplied card number by removing the middle digits	
		String obCardNo = ncardNo;
		if (ncardNo != null) {
			// Keeps the first 6 and last 4 characters around "...". Non-null input shorter than 6
			// characters throws StringIndexOutOfBoundsException.
			obCardNo = ncardNo.substring(0,6);  // Keep the first 6 characters
			obCardNo = new StringBuffer( obCardNo
				).append( "..."
				).toString();
			obCardNo = new StringBuffer( obCardNo
				).append( ncardNo.substring(ncardNo.length()-4,ncardNo.length())
				).toString();
		}
		return obCardNo;
	}	
	
	public static Integer removeDecimal(double inputValue) {
		// Convert a double value to an integer with no decimals
		
		Integer noDecimalInteger = null;

		// Mask to format the output data
	    DecimalFormat numberFormat = new DecimalFormat("#######0.00");

		// Return the formated value 
		String formattedValue = numberFormat.format(inputValue);
		
		// The pattern has no grouping, so the only separator is the decimal mark of the default
		// locale. Stripping it gives hundredths: 12.5 becomes "12.50", then 1250. Results beyond
		// int range throw NumberFormatException.
		StringTokenizer token = new StringTokenizer(formattedValue,".,");
		String compositeString = "";
		while( token.hasMoreTokens() ) {
			compositeString = new StringBuffer(
				compositeString
				).append(token.nextToken()
				).toString();	
		}
		noDecimalInteger = new Integer(compositeString);
		
		return noDecimalInteger;
	}
	
	public static BigDecimal moneyFormat(double value) {
		BigDecimal bd = null;

		// Mask to format the output data
		DecimalFormat df = new DecimalFormat("#######0.00", DecimalFormatSymbols.getInstance(Locale.ROOT));

		// Return the formated value
		String buf = df.format(value);
		bd = new BigDecimal(buf);

		return bd;
	}
	
	public static String base64Encode(String source) {
		return base64Encode(source.getBytes());
	}
	public static String base64Encode(byte[] source) {
		String encoded = Base64.getMimeEncoder(76, System.lineSeparator().getBytes()).encodeToString(source);
		// The MIME encoder puts 57 bytes on each 76-character line and adds no separator after the
		// last line. One is added here when that line is full, so 114 bytes end with a line
		// separator.
		return (source.length > 0 && source.length % 57 == 0) ? encoded + System.lineSeparator() : encoded;
	}
	public static String base64Decode(String source) {
		String returnString = null;
		try {
			// The MIME decoder skips line separators and other characters outside the alphabet.
			// Input it still rejects yields null.
			byte[] returnBytes = Base64.getMimeDecoder().decode( source );
			returnString = new String( returnBytes );
		}
		catch(IllegalArgumentException iae) {
			returnString = null;
		}
		
		return returnString;
	}
	public static String base64Decode(byte[] source) {
		return base64Decode(new String(source));
	}
}
