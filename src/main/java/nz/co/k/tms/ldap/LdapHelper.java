/*
 * Authenticates a user by binding to an LDAP server with that user's own credentials and reading
 * back one configured attribute that holds an XML packet, and builds directory entries (relative
 * DN plus attributes) for Ncb records. authentiacteUser validates input, gets a JNDI environment
 * from createLdapEnvironment (which delegates to createLdapEnvironmentFullDistinguishedName),
 * binds, fetches the attribute under the relative name from getNcbDistinguishedName, and wraps its
 * first value in a UserDetail. Configuration is shared through the static TmsProperties field,
 * which setUp loads lazily and which each method that reads it checks first. generateNcbEntry
 * instead loads its own property instance on every call.
 */
package nz.co.k.tms.ldap;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Hashtable;

import javax.naming.AuthenticationException;
import javax.naming.CommunicationException;
import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;
import javax.naming.ldap.LdapName;
import javax.naming.ldap.Rdn;

import nz.co.k.tms.exception.TmsGeneralException;
import nz.co.k.tms.utility.TmsPropertyHelper;
import nz.co.k.tms.xml.Ncb;
import nz.co.k.tms.xml.TmsNcbServiceAuth;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.ValidationException;

/**
 * Helper class for authenticating NCB users against the LDAP server and
 * building NCB entries for it
 */
public class LdapHelper
{
    /** Stores the TMS configuration properties. */
    private static volatile TmsPropertyHelper TmsProperties = null;
    
    /**
     * Loads the TMS configuration
     */
    private static void setUp () throws TmsGeneralException
    {
        // The check takes no lock, so two threads may both load the configuration; either result
        // is usable and the last assignment wins.
        if ( TmsProperties == null )
        {
            // Loading into a local and assigning the volatile field only after load returns means
            // other threads never see a half-loaded helper, and if load throws the field stays
            // null so the next call retries.
            TmsPropertyHelper tmsProperties = new TmsPropertyHelper();
            tmsProperties.load ();
            TmsProperties = tmsProperties;
        }
    }
    
    /**
     * Authentiacte user 
     * 
     * Authenticate an NCB user, retrieving the user's details if correct credentials are supplied
     */
    public static UserDetail authentiacteUser ( String username , String password ) throws TmsGeneralException
    {
        UserDetail userDetailFromServer = null;
        
        DirContext ldapServerContext = null;                                                    // connection to LDAP server
        
        // Configuration must be present before the attribute name and the connection settings are
        // read below.
        if ( TmsProperties == null )
        {
            setUp ();
        }
        
        try
        {
            // ---------- check username ----------
            
            if ( username == null )
            {
                throw new TmsGeneralException ( "Username cannnot be null" );
            }
            
            // Trimming first means a whitespace-only username is rejected as blank, not just an
            // empty one.
            if ( username.trim ().equalsIgnoreCase ( "" ) )
            {
                throw new TmsGeneralException ( "Username cannnot be blank" );
            }
            
            // ---------- check password ----------
            
            if ( password == null )
            {
                throw new TmsGeneralException ( "Password cannnot be null" );
            }
            
            // Passwords get the same null and blank checks, so an empty credential never reaches
            // the bind.
            if ( password.trim ().equalsIgnoreCase ( "" ) )
            {
                throw new TmsGeneralException ( "Password cannnot be blank" );
            }
            
            // ---------- connect to server ----------
            
            ldapServerContext = new InitialDirContext ( createLdapEnvironment ( username , password ) );    // binds with the supplied credentials
            
            // ---------- retrieve attributes ----------
            
            String[] attributesToGet = new String[]
            {
                TmsProperties.XMLPacketAttribteName
            };
            
            // The name is relative, for example "cn=jo", because the provider URL already ends
            // with the root organisation. Only the XML packet attribute is requested, so a user
            // without it yields an empty Attributes and, in turn, a UserDetail with a null packet.
            Attributes attributesFound = ldapServerContext.getAttributes ( new LdapName ( getNcbDistinguishedName ( username ) ) , attributesToGet );
            
            userDetailFromServer = createUserDetail ( attributesFound );
        }
        catch ( AuthenticationException ae )
        {
            // AuthenticationException and CommunicationException are both subclasses of
            // NamingException, so they must be caught before it to keep their specific messages.
            throw new TmsGeneralException ( "Username or password incorrect" , ae );
        }
        catch ( CommunicationException ce )
        {
            throw new TmsGeneralException ( "Error connecting to LDAP server" , ce );
        }
        catch ( NamingException ne )
        {
            // Any other naming error lands here, such as a missing entry or a name LdapName cannot
            // parse.
            throw new TmsGeneralException ( "Error finding user" , ne );
        }
        finally
        {
            // Closing in finally releases the connection on success and failure alike; if close
            // itself throws, that exception replaces whatever the try block was throwing.
            try
            {
                if ( ldapServerContext != null )
                {
                    ldapServerContext.close ();
                }
            }
            catch ( NamingException ne )
            {
                throw new TmsGeneralException ( "Error closing connection to LDAP server" , ne );
            }
        }
        
        return ( userDetailFromServer );
    }
    
    /**
     * Get NCB distinguished name
     * 
     * Get the distinguished name of an NCB user based on the specified username
     */
    protected static String getNcbDistinguishedName ( String username ) throws TmsGeneralException
    {
        String result = null;
        
        if ( TmsProperties == null )
        {
            setUp ();
        }
        
        // Rdn.escapeValue escapes DN special characters, so "smith,j" becomes "cn=smith\,j" and a
        // comma in the username cannot split the name into extra components.
        result = new StringBuffer ()
        .append ( "cn=" )
        .append ( Rdn.escapeValue ( username ) )
        .toString ();
        
        return ( result );
    }
    
    /**
     * Create LDAP environment
     * 
     * Create the LDAP environment details for connecting to / authenticating a
     * user against an LDAP server
     */
    protected static Hashtable createLdapEnvironment ( String username , String password ) throws TmsGeneralException
    {
        if ( TmsProperties == null )
        {
            setUp ();
        }
        
        // Bind needs the full DN, for example username "jo" with RootOrganisation "o=tms" gives
        // "cn=jo,o=tms".
        String distinguishedName = new StringBuffer ()
        .append ( getNcbDistinguishedName ( username ) )
        .append ( "," )
        .append ( TmsProperties.RootOrganisation )
        .toString ();
        
        Hashtable ldapServerEnvironment = createLdapEnvironmentFullDistinguishedName ( distinguishedName , password );
        
        return ( ldapServerEnvironment );
    }
    
    /**
     * Create the LDAP environment for a simple bind with a full distinguished name
     */
    protected static Hashtable createLdapEnvironmentFullDistinguishedName ( String distinguishedName , String password ) throws TmsGeneralException
    {
        if ( TmsProperties == null )
        {
            setUp ();
        }
        
        String connectionUrl = new StringBuffer ()
        .append ( TmsProperties.LdapServerProtocol )
        .append ( TmsProperties.LdapServerAddress )
        .append ( ":" )
        .append ( TmsProperties.LdapServerPort )
        .append ( "/" )
        .append ( TmsProperties.RootOrganisation )
        .toString ();
        
        Hashtable ldapServerEnvironment = new Hashtable ();
        ldapServerEnvironment.put ( Context.PROVIDER_URL , connectionUrl );
        // Uses the JDK's built-in LDAP provider with a simple bind, which sends the DN and
        // password as given.
        ldapServerEnvironment.put ( Context.INITIAL_CONTEXT_FACTORY , "com.sun.jndi.ldap.LdapCtxFactory" );
        ldapServerEnvironment.put ( Context.SECURITY_AUTHENTICATION , "simple" );
        ldapServerEnvironment.put ( Context.SECURITY_PRINCIPAL , distinguishedName );
        ldapServerEnvironment.put ( Context.SECURITY_CREDENTIALS , password );
        
        return ( ldapServerEnvironment );
    }
    
    /**
     * Create user detail
     * 
     * Create a UserDetail object based on the data retrieved from a LDAP context
     */
    private static UserDetail createUserDetail ( Attributes attributesFound ) throws TmsGeneralException
    {
        UserDetail userDetailFound = null;                                  // user detail found and to be returned by this method
        
        // A null result is turned into an application error, not a NullPointerException.
        if ( attributesFound == null )
        {
            throw new TmsGeneralException ( "No attributes for user" );
        }
        
        String userXmlPacket = null;                                        // user detail packet value
        
        try
        {
            // ---------- process attributes ----------
            
            NamingEnumeration attributesFoundEnumeration = attributesFound.getAll ();
            
            // Every returned attribute is scanned and the ID compared without case, since the
            // server may return the name in a different case; if several match, the last one's
            // value is kept.
            while ( attributesFoundEnumeration.hasMore () )
            {
                Attribute attr = ( Attribute ) attributesFoundEnumeration.next ();
                
                if ( attr.getID ().equalsIgnoreCase ( TmsProperties.XMLPacketAttribteName ) )
                {
                    // Only the first value of the attribute is used, and it is expected to be a
                    // String.
                    userXmlPacket = ( String ) getAttributeValue ( attr.getAll () );
                }
            }
            
            // ---------- process detail ----------
            
            userDetailFound = new UserDetail ( userXmlPacket );
        }
        catch ( NamingException ne )
        {
            throw new TmsGeneralException ( "Error finding user attributes" , ne );
        }
        
        return ( userDetailFound );
    }
    
    /**
     * Get attribute value
     */
    private static Object getAttributeValue ( NamingEnumeration attributeValues ) throws NamingException
    {
        Object result = null;
        
        // An attribute with no values gives null, which then becomes a UserDetail with a null
        // packet.
        if ( attributeValues.hasMore () )
        {
            result = attributeValues.next ();
        }
        
        return ( result );
    }
    
    /**
     * Generate NCB entry
     * 
     * Generate an NCB LDAP entry in a consistent way for NCB entries so that the
     * posting of NCB entries to an LDAP server is consistent
     */
    public static NcbEntry generateNcbEntry ( Ncb ncbToUse , TmsNcbServiceAuth tmsNcbServiceAuth ) throws TmsGeneralException
    {
        // A null Ncb is not an error; the method simply returns null.
        NcbEntry result = null;
        
        if ( ncbToUse != null )
        {
            try
            {
                // A fresh property instance is loaded on every call, independent of the static
                // TmsProperties.
                TmsPropertyHelper tmsProperty = new TmsPropertyHelper();
                tmsProperty.load();                

                // ---------- check username ----------
                
                String username = null;
                
                // Only null is rejected here; an empty login passes through.
                if ( ncbToUse.getLogin() == null )
                {
                    throw new TmsGeneralException( "generateNcbEntry : NCB Login cannot be blank" );
                }
                username = ncbToUse.getLogin();

                // ---------- check password ----------

                String passwordToUse = null;

                // As with the login, only a null password is rejected.
                if ( ncbToUse.getPassword() == null )
                {
                    throw new TmsGeneralException( "generateNcbEntry : NCB Password cannot be blank" );
                }
                passwordToUse = ncbToUse.getPassword();

                // ---------- construct Attributes ----------

                BasicAttribute objclassSet = new BasicAttribute( "objectclass" );
                objclassSet.add( "top" );
                objclassSet.add( "person" );
                objclassSet.add( "organizationalPerson" );
                objclassSet.add( "inetOrgPerson" );

                // cn holds the login as its first value and the display name as an optional
                // second, so the entry matches the cn-based DN that getNcbDistinguishedName builds
                // from the same login.
                BasicAttribute commonName = new BasicAttribute( "cn" );
                commonName.add( username );
                if ( ncbToUse.getName() != null )
                {
                    commonName.add( ncbToUse.getName() );
                }

                BasicAttributes attrs = new BasicAttributes();
                attrs.put( objclassSet );
                attrs.put( commonName );
                // sn is added only when a last name is present.
                if ( ncbToUse.getNameLast() != null )
                {
                   attrs.put( "sn" , ncbToUse.getNameLast() );
                }
                // The password goes into userPassword exactly as the Ncb supplies it.
                attrs.put( "userPassword" , passwordToUse );
                if ( tmsNcbServiceAuth != null )
                {
                    // ----- generate XML String from tmsNcbServiceAuth -----
                    StringWriter writer = new StringWriter();
                    new Marshaller( writer );
                    // Castor's static marshal writes tmsNcbServiceAuth as XML into the writer;
                    // that text is stored under the same configured attribute name that
                    // authentiacteUser later reads back as the user's packet.
                    Marshaller.marshal( tmsNcbServiceAuth , writer );

                    String encodedNcbServiceAuth = writer.toString();

                    // ----- add to LDAP entry -----
                    attrs.put(tmsProperty.XMLPacketAttribteName , encodedNcbServiceAuth);
                }

                // ---------- create NcbEntry ----------

                result = new NcbEntry( getNcbDistinguishedName( username ) , attrs );
            }
            catch (IOException ioex)
            {
                // Marshalling and property-loading failures are wrapped in TmsGeneralException
                // with a message naming the cause type.
                throw new TmsGeneralException( "generateNcbEntry : IOException" , ioex );
            }
            catch (MarshalException mex)
            {
                throw new TmsGeneralException( "generateNcbEntry : MarshalException" , mex );
            }
            catch (ValidationException vex)
            {
                throw new TmsGeneralException( "generateNcbEntry : ValidationException" , vex );
            }
        }
        
        // Holds the built entry, or null when no Ncb was given.
        return ( result );
    }
}
