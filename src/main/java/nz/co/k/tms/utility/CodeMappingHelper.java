package nz.co.k.tms.utility;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Properties;
import java.util.StringTokenizer;

import nz.co.k.tms.exception.TmsGeneralException;

import org.apache.log4j.Level;

/**
 * Loader for the external to TMS response code mapping
 */
public class CodeMappingHelper
{
    /**
     * This is an absolute file-system path, opened with FileInputStream and not from the
     * classpath.
     */
    public static final String PROPERTY_FILE = "/config/application/tmscodemapping.properties";
    public static final String MAPPING_DELIMITER = "|";
    public static final String CODE_DELIMITER = ",";
    
    /**
     * These are parallel lists: the TMS code at index i belongs to the external code at index i.
     * Both code sets are appended to the same pair, and the lists are never cleared, so calling
     * load twice on one instance appends a second copy of every pair.
     */
    public ArrayList ExternalCodesArrayList = new ArrayList ();
    public ArrayList TMSCodesArrayList = new ArrayList ();
    
    public String AS2805Codes = null;
    public String BuyLineCodes = null;
    
    public CodeMappingHelper () { }
    
    /**
     * Loads the property values and stores them in the fields of the class.
     */
    public void load () throws TmsGeneralException
    {
        TmsGeneralException tmsCodeMappingGeneralException = new TmsGeneralException ( "Exception Occurred during load of CodeMapping properties." );
        Properties  properties = null;
        
        try
        {
            properties = new Properties ();
            FileInputStream  propertiesFile = new FileInputStream ( PROPERTY_FILE );
            try
            {
                properties.load ( propertiesFile );
            }
            finally
            {
                propertiesFile.close ();
            }
            
            // A missing key defaults to "" so the checks below can record it. Both messages are
            // collected and thrown together after tokenizing.
            AS2805Codes = properties.getProperty ( "AS2805Codes" , "" );
            BuyLineCodes = properties.getProperty ( "BuyLineCodes" , "" );
            
            /* Test for empty values here */
            if ( AS2805Codes.trim ().equalsIgnoreCase ( "" ) )
            {
                tmsCodeMappingGeneralException.addApplicationException ( "AS2805Codes does not exist in CodeMapping Config file :" + PROPERTY_FILE + ":" );
            }
            if ( BuyLineCodes.trim ().equalsIgnoreCase ( "" ) )
            {
                tmsCodeMappingGeneralException.addApplicationException ( "BuyLineCodes does not exist in CodeMapping Config file :" + PROPERTY_FILE + ":" );
            }
            
            /* Tokenize Code Mapping strings into ArrayLists */
            tokenizeMappingString ( AS2805Codes );
            // AS2805 pairs are added before BuyLine pairs. Lookups take the first match, so an
            // AS2805 entry wins when both sets map the same external code.
            tokenizeMappingString ( BuyLineCodes );
            
        }
        catch ( Exception err ) {
            throw new TmsGeneralException ( "Exception Occurred during load of CodeMapping properties." , err );
        }
        
        // This is reached only when nothing above threw, and it reports the collected missing-key
        // messages.
        if ( tmsCodeMappingGeneralException.getExceptionItemCount () > 0 )
        {
            throw tmsCodeMappingGeneralException;
        }
    }
    
    /**
     * Load the External to the TMS code mapping table.
     *
     * @param stringToTokenize A string containing the current mapping that needs to be tokenized
     *         format of mapping string as follows:
     *
     * <external-code-1>,<TMS code 1>|<external-code-2>,<TMS code 2>|<external-code-3>,<TMS code 3>
     */
    public void tokenizeMappingString ( String stringToTokenize ) throws TmsGeneralException
    {
        String currentExternalToTmsMappingToken = null;
        StringTokenizer tokenizedExternalTmsCodes = null;
        String currentExternalCodeToken = null;
        String currentTmsToken = null;
        
        try
        {
            /* check for nulls etc */
            if ( stringToTokenize != null && ! stringToTokenize.trim ().equals ( "" ) )
            {
                // For example, "00,A|05,B" adds "00" and "05" to the external list and "A" and "B"
                // to the TMS list. Values are not trimmed, so "00, A" stores " A". Empty tokens
                // between delimiters are skipped.
                StringTokenizer tokenizedExternalToTmsMapping = new StringTokenizer ( stringToTokenize , MAPPING_DELIMITER );
                if ( tokenizedExternalToTmsMapping != null )
                {
                    while ( tokenizedExternalToTmsMapping.hasMoreTokens () )
                    {
                        currentExternalToTmsMappingToken = tokenizedExternalToTmsMapping.nextToken ();
                        
                        tokenizedExternalTmsCodes = new StringTokenizer ( currentExternalToTmsMappingToken , CODE_DELIMITER );
                        if ( tokenizedExternalTmsCodes != null )
                        {
                            while ( tokenizedExternalTmsCodes.hasMoreTokens () )
                            {
                                currentExternalCodeToken = tokenizedExternalTmsCodes.nextToken ();
                                // A pair without its TMS code, such as "00" or "00,A,05", makes
                                // this call throw NoSuchElementException, which is wrapped below.
                                // Pairs added before that point stay in the lists.
                                currentTmsToken = tokenizedExternalTmsCodes.nextToken ();
                                
                                ExternalCodesArrayList.add( currentExternalCodeToken );
                                TMSCodesArrayList.add( currentTmsToken );
                            }
                        }
                    }
                }
            }
        }
        catch ( Exception err )
        {
            throw new TmsGeneralException ( "Exception Occurred during load of CodeMapping ArrayLists." , err );
        }
    }
    
    /**
     * Convert external response code to TMS code.
     *
     *  @param externalCode code to be converted
     *  @return TMS response code or null if none found.
     */
    public static String convertExternalResponseCode ( String externalCode )
    {
        String result = null;
        
        // check for nulls, etc
        if ( ( externalCode != null ) && ( ! externalCode.trim ().equals ( "" ) ) )
        {
            try
            {
                // A fresh helper rereads the file on every call, so its lists start empty and
                // edits to the file take effect without a restart.
                CodeMappingHelper codeMappingProperty = new CodeMappingHelper ();
                codeMappingProperty.load();
                
                // Check the external code arraylist for this code
                int indexOfBuyLineCode = codeMappingProperty.ExternalCodesArrayList.indexOf ( externalCode );
                
                // Matching is exact and case-sensitive against the untrimmed code.
                if ( indexOfBuyLineCode > -1 )
                {
                    // Found an entry - get the corresponding Tms Code from the Tms Code arraylist
                    result = ( String ) codeMappingProperty.TMSCodesArrayList.get ( indexOfBuyLineCode );
                }
            }
            catch ( TmsGeneralException tmsgex )
            {
                // Error in loading ArrayLists
                LogHelper.getBillingLogger().log( Level.FATAL , new StringBuffer ( "Exception while loading CodeMapping ArrayLists. Details :" )
                .append ( tmsgex.getMessage () ).append ( ":" ).toString () );
            }
        }
        
        // The result is null both when no mapping exists and when loading failed. Load failures
        // are only logged.
        return ( result );
    }
}
