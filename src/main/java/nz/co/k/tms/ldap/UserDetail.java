package nz.co.k.tms.ldap;

/**
 * Class to hold the details of a user retrieved from the NCB TMS LDAP Store
 */
public class UserDetail
{
    /** Stores the XML Packet from the user entry. */
    String dataXmlPacket;
    
    /**
     * Construct the UserDetail object from packet
     */
    public UserDetail ( String newXmlPacket )
    {
        // The packet is null when the user entry had no value for the packet attribute.
        dataXmlPacket = newXmlPacket;
    }
    
    /**
     * Get the XML packet for the current user
     */
    public String getXmlPacket ()
    {
        return ( dataXmlPacket );
    }
}
