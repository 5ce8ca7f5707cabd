package nz.co.k.tms.ldap;

import javax.naming.directory.BasicAttributes;

/**
 * Class to represent an NCB entry to be stored in an LDAP store
 */
public class NcbEntry
{
    /** Stores the distinguished name for the NCB entry. */
    private String dataDistinguishedName = null;
    
    /** Stores the attributes for the NCB entry. */
    private BasicAttributes dataAttributes = null;
    
    /**
     * NCB entry
     */
    public NcbEntry ( String distinguishedName , BasicAttributes attributes )
    {
        this.setDN ( distinguishedName );
        this.setAttributes ( attributes );
    }
    
    /**
     * Copy an NCB entry
     * 
     * Create an NCB entry based on an existing NCB entry
     */
    public NcbEntry ( NcbEntry ncbEntry )
    {
        // The copy shares the same BasicAttributes instance, so a change made through either entry
        // shows in both. Only the references are copied.
        this.setDN ( ncbEntry.getDN () );
        this.setAttributes ( ncbEntry.getAttributes () );
    }
    
    /**
     * Set distinguished name
     */
    public void setDN ( String dn )
    {
        dataDistinguishedName = dn;
    }
    
    /**
     * Get distinguished name
     */
    public String getDN ()
    {
        return ( dataDistinguishedName );
    }
    
    /**
     * Set attributes
     */
    public void setAttributes ( BasicAttributes attributes )
    {
        dataAttributes = attributes;
    }
    
    /**
     * Get attributes
     */
    public BasicAttributes getAttributes ()
    {
        return ( dataAttributes );
    }
    
    /**
     * To string
     */
    public String toString ()
    {
        // Every line of the output ends in CRLF.
        StringBuffer str = new StringBuffer ( "" );
        
        str.append ( "NcbEntry [\r\n" );
        str.append ( new StringBuffer ()
        .append ( "    DN :" )
        .append ( this.getDN () )
        .append ( ":\r\n" )
        .toString () );
        
        str.append ( "    Attributes : [ \r\n" );
        
        // This needs attributes to be non-null. A null DN simply prints as "null".
        str.append ( new StringBuffer ()
        .append ( "        " )
        .append ( this.getAttributes ().toString () )
        .append ( "\r\n" )
        .toString () );
        
        str.append ( "    ]\r\n" );
        str.append ( "]" );
        
        return ( str.toString () );
    }
}
