/*
 * Changes entries in an LDAP directory in one of two ways: by queueing an XML message for later
 * processing, or by applying the change at once over JNDI. Each queueing method wraps a single
 * operation in a ServerMessageLdapBlk inside a TmsServerMessage, marshals it to XML and passes the
 * text to sendMessageToQueue, which writes it into a FileQueue under the configured base
 * directory. Each real-time method opens its own InitialDirContext with the supplied credentials,
 * performs one directory operation, turns the JNDI exceptions into TmsGeneralException with a
 * descriptive message, and closes the context in a finally block. No state is held between calls.
 * deleteAll builds on deleteRealTime, making one call per matching entry.
 */
package nz.co.k.tms.ldap;

import java.io.IOException;
import java.io.StringWriter;

import javax.naming.CommunicationException;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.NoPermissionException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;
import javax.naming.directory.InvalidAttributesException;
import javax.naming.directory.ModificationItem;
import javax.naming.directory.SchemaViolationException;
import javax.naming.directory.SearchResult;

import nz.co.k.tms.exception.TmsGeneralException;
import nz.co.k.tms.utility.FileQueue;
import nz.co.k.tms.utility.LogHelper;
import nz.co.k.tms.utility.TmsPropertyHelper;
import nz.co.k.tms.utility.XmlHelper;
import nz.co.k.tms.utility.security.SecurityHelper;
import nz.co.k.tms.xml.Ncb;
import nz.co.k.tms.xml.TmsNcbServiceAuth;
import nz.co.k.tms.xml.server.LdapAdd;
import nz.co.k.tms.xml.server.LdapDelete;
import nz.co.k.tms.xml.server.LdapUpdateLoginName;
import nz.co.k.tms.xml.server.LdapUpdatePassword;
import nz.co.k.tms.xml.server.LdapUpdateXml;
import nz.co.k.tms.xml.server.NcbServiceAuth;
import nz.co.k.tms.xml.server.ServerMessageLdapBlk;
import nz.co.k.tms.xml.server.TmsServerMessage;

import org.apache.log4j.Level;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.ValidationException;

/**
 * <p>Helper Class to Manipulate the LDAP Directory.</p>
 * <p>One half of this class queues the LDAP operations (add, update xml data etc) neccessary to 
 * modify the contents of the LDAP Directory.</p>
 * <p>The other half of this class performs the Real Time operations (add, update xml data etc) neccessary to 
 * modify the contents of the LDAP Directory.</p> 
 * <p>Add, Update Ldap XML data, update password, update Loginname and delete are supported.</p>
 */
public class LdapAdmin {

  /** {@link Ncb} and {@link TmsNcbServiceAuth} should be corectly filled in. Hashes of the passwords are generated here.
   * <p>Adds the entry to the Ldap queue. */
  public static void add(Ncb ncbToAdd, TmsNcbServiceAuth ncbServiceAuthToAdd, String username, String password) throws TmsGeneralException {
    // Passes true, so the password carried inside ncbToAdd is hashed before it is queued.
    LdapAdmin.add(ncbToAdd, ncbServiceAuthToAdd, username, password, true);
  }

  /** {@link Ncb} and {@link TmsNcbServiceAuth} should be corectly filled in.
   * <p>Adds the entry to the Ldap queue. */
  public static void add(Ncb ncbToAdd, TmsNcbServiceAuth ncbServiceAuthToAdd, String username, String password, boolean hashPassword) throws TmsGeneralException {
    // A null ncbToAdd queues nothing and throws nothing. A null service auth is allowed; the
    // message then simply has no service auth part.
    if (ncbToAdd != null) {
      // Each message in this class sets exactly one operation in its LDAP block, and that
      // operation is what the message asks for.
      TmsServerMessage tmsServerMessage = XmlHelper.createBasicTmsServerMessage(null);
      LdapAdd ldapAdd = new LdapAdd();
      // The hash below is applied to the password of this converted server Ncb, so conversion has
      // to happen first.
      nz.co.k.tms.xml.server.Ncb serverNcb = XmlHelper.convertNcbToServerNcb(ncbToAdd);
      // Pass false only when the Ncb already holds a hashed value; otherwise the stored value
      // would be a hash of a hash.
      if (hashPassword) {
        serverNcb.setPassword(SecurityHelper.generateLdapHash(serverNcb.getPassword()));
      }
      ldapAdd.setNcb(serverNcb);
      // The service auth is optional in the add message and is attached only when supplied.
      if (ncbServiceAuthToAdd != null) {
        NcbServiceAuth serverNcbServiceAuthToAdd = XmlHelper.convertNcbServiceAuthToServerNcbServiceAuth(ncbServiceAuthToAdd);
        ldapAdd.setNcbServiceAuth(serverNcbServiceAuthToAdd);
      }
      // The block carries the add operation, and the envelope carries the block.
      ServerMessageLdapBlk serverMessageLdapBlk = new ServerMessageLdapBlk();
      serverMessageLdapBlk.setLdapAdd(ldapAdd);
      tmsServerMessage.setServerMessageLdapBlk(serverMessageLdapBlk);
      String ldapMessageXml = null;
      try {
        // If marshalling fails, the error is logged to the billing logger and rethrown wrapped,
        // and nothing reaches the queue.
        ldapMessageXml = XmlHelper.marshalTmsServerMessage(tmsServerMessage);
      } catch (MarshalException me) {
        LogHelper.getBillingLogger().log(Level.ERROR, new StringBuffer("LdapAdmin:add: MarshalException Details :").append(me.toString()).toString());
        throw new TmsGeneralException("LdapAdmin:add: MarshalException", me);
      } catch (ValidationException ve) {
        LogHelper.getBillingLogger().log(Level.ERROR, new StringBuffer("LdapAdmin:add: ValidationException Details :").append(ve.toString()).toString());
        throw new TmsGeneralException("LdapAdmin:add: ValidationException", ve);
      }
      // Reached only after the XML was produced successfully.
      sendMessageToQueue(ldapMessageXml);
    }
  }

  /** This needs the 99% complete {@link TmsNcbServiceAuth} to replace the one in the Ldap Directory.
   * <p>Adds the entry to the Ldap queue. */
  public static void updateXml(String ncbLoginName, TmsNcbServiceAuth ncbServiceAuthToUpdate, String managerUsername, String managerPassword) throws TmsGeneralException {
    // Both the login name and the replacement service auth are required; if either is null, the
    // call does nothing.
    if ((ncbLoginName != null) && (ncbServiceAuthToUpdate != null)) {
      TmsServerMessage tmsServerMessage = XmlHelper.createBasicTmsServerMessage(null);
      LdapUpdateXml ldapUpdateXml = new LdapUpdateXml();
      ldapUpdateXml.setNcbLoginName(ncbLoginName);
      // The whole service auth is sent, and it replaces the stored copy rather than being merged
      // with it.
      NcbServiceAuth serverNcbServiceAuthToAdd = XmlHelper.convertNcbServiceAuthToServerNcbServiceAuth(ncbServiceAuthToUpdate);
      ldapUpdateXml.setNcbServiceAuth(serverNcbServiceAuthToAdd);
      ServerMessageLdapBlk serverMessageLdapBlk = new ServerMessageLdapBlk();
      serverMessageLdapBlk.setLdapUpdateXml(ldapUpdateXml);
      tmsServerMessage.setServerMessageLdapBlk(serverMessageLdapBlk);
      String ldapMessageXml = null;
      try {
        // Failures are handled as in add: logged, wrapped, and never queued.
        ldapMessageXml = XmlHelper.marshalTmsServerMessage(tmsServerMessage);
      } catch (MarshalException me) {
        LogHelper.getBillingLogger().log(Level.ERROR, new StringBuffer("LdapAdmin:updateXml: MarshalException Details :").append(me.toString()).toString());
        throw new TmsGeneralException("LdapAdmin:updateXml: MarshalException", me);
      } catch (ValidationException ve) {
        LogHelper.getBillingLogger().log(Level.ERROR, new StringBuffer("LdapAdmin:updateXml: ValidationException Details :").append(ve.toString()).toString());
        throw new TmsGeneralException("LdapAdmin:updateXml: ValidationException", ve);
      }
      sendMessageToQueue(ldapMessageXml);
    }
  }

  /** Updates the password; a hash of the password is generated here.
   * <p>Adds the entry to the Ldap queue. */
  public static void updatePassword(String ncbLoginName, String ncbPassword, String managerUsername, String managerPassword) throws TmsGeneralException {
    // Both values are required; if either is null, nothing is queued.
    if ((ncbLoginName != null) && (ncbPassword != null)) {
      TmsServerMessage tmsServerMessage = XmlHelper.createBasicTmsServerMessage(null);
      LdapUpdatePassword ldapUpdatePassword = new LdapUpdatePassword();
      ldapUpdatePassword.setNcbLoginName(ncbLoginName);
      // The message carries the value returned by generateLdapHash, not ncbPassword as passed.
      ldapUpdatePassword.setNcbPassword(SecurityHelper.generateLdapHash(ncbPassword));
      ServerMessageLdapBlk serverMessageLdapBlk = new ServerMessageLdapBlk();
      serverMessageLdapBlk.setLdapUpdatePassword(ldapUpdatePassword);
      tmsServerMessage.setServerMessageLdapBlk(serverMessageLdapBlk);
      String ldapMessageXml = null;
      try {
        // A marshalling failure is logged and rethrown, and no queue file is written.
        ldapMessageXml = XmlHelper.marshalTmsServerMessage(tmsServerMessage);
      } catch (MarshalException me) {
        LogHelper.getBillingLogger().log(Level.ERROR, new StringBuffer("LdapAdmin:updatePassword: MarshalException Details :").append(me.toString()).toString());
        throw new TmsGeneralException("LdapAdmin:updatePassword: MarshalException", me);
      } catch (ValidationException ve) {
        LogHelper.getBillingLogger().log(Level.ERROR, new StringBuffer("LdapAdmin:updatePassword: ValidationException Details :").append(ve.toString()).toString());
        throw new TmsGeneralException("LdapAdmin:updatePassword: ValidationException", ve);
      }
      sendMessageToQueue(ldapMessageXml);
    }
  }

  /** This updates the Login Name.
   * <p>Adds the entry to the Ldap queue. */
  public static void updateLoginName(String ncbLoginNameOld, String ncbLoginNameNew, String managerUsername, String managerPassword) throws TmsGeneralException {
    // Both the old and the new login name must be present, or the call is a silent no-op.
    if ((ncbLoginNameOld != null) && (ncbLoginNameNew != null)) {
      TmsServerMessage tmsServerMessage = XmlHelper.createBasicTmsServerMessage(null);
      LdapUpdateLoginName ldapUpdateLoginName = new LdapUpdateLoginName();
      // The old name identifies the existing entry and the new name is its replacement; swapping
      // them would reverse the rename.
      ldapUpdateLoginName.setLdapLoginNameOld(ncbLoginNameOld);
      ldapUpdateLoginName.setLdapLoginNameNew(ncbLoginNameNew);
      ServerMessageLdapBlk serverMessageLdapBlk = new ServerMessageLdapBlk();
      serverMessageLdapBlk.setLdapUpdateLoginName(ldapUpdateLoginName);
      tmsServerMessage.setServerMessageLdapBlk(serverMessageLdapBlk);
      String ldapMessageXml = null;
      try {
        // Marshalling errors are logged and wrapped, as in the other queueing methods.
        ldapMessageXml = XmlHelper.marshalTmsServerMessage(tmsServerMessage);
      } catch (MarshalException me) {
        LogHelper.getBillingLogger().log(Level.ERROR, new StringBuffer("LdapAdmin:updateLoginName: MarshalException Details :").append(me.toString()).toString());
        throw new TmsGeneralException("LdapAdmin:updateLoginName: MarshalException", me);
      } catch (ValidationException ve) {
        LogHelper.getBillingLogger().log(Level.ERROR, new StringBuffer("LdapAdmin:updateLoginName: ValidationException Details :").append(ve.toString()).toString());
        throw new TmsGeneralException("LdapAdmin:updateLoginName: ValidationException", ve);
      }
      sendMessageToQueue(ldapMessageXml);
    }
  }

  /** Deletes the {@link Ncb} with the corresponding Login Name from the Ldap Directory.
   * <p>Adds the entry to the Ldap queue. */
  public static void delete(String ncbLoginName, String managerUsername, String managerPassword) throws TmsGeneralException {
    // A null login name queues nothing.
    if (ncbLoginName != null) {
      TmsServerMessage tmsServerMessage = XmlHelper.createBasicTmsServerMessage(null);
      LdapDelete ldapDelete = new LdapDelete();
      // Only the login name is queued; the consumer has to identify the entry from it.
      ldapDelete.setNcbLoginName(ncbLoginName);
      ServerMessageLdapBlk serverMessageLdapBlk = new ServerMessageLdapBlk();
      serverMessageLdapBlk.setLdapDelete(ldapDelete);
      tmsServerMessage.setServerMessageLdapBlk(serverMessageLdapBlk);
      String ldapMessageXml = null;
      try {
        // Marshalling errors are logged and wrapped, so a failed delete is never half-queued.
        ldapMessageXml = XmlHelper.marshalTmsServerMessage(tmsServerMessage);
      } catch (MarshalException me) {
        LogHelper.getBillingLogger().log(Level.ERROR, new StringBuffer("LdapAdmin:delete: MarshalException Details :").append(me.toString()).toString());
        throw new TmsGeneralException("LdapAdmin:delete: MarshalException", me);
      } catch (ValidationException ve) {
        LogHelper.getBillingLogger().log(Level.ERROR, new StringBuffer("LdapAdmin:delete: ValidationException Details :").append(ve.toString()).toString());
        throw new TmsGeneralException("LdapAdmin:delete: ValidationException", ve);
      }
      sendMessageToQueue(ldapMessageXml);
    }
  }
  
  /** Sends the XML to the Ldap Queue
   * <p>Adds the entry to the Ldap queue. */
  private static void sendMessageToQueue(String message) throws TmsGeneralException {
    // A null message is logged as a warning and dropped without an exception.
    if (message != null) {
      // Properties are loaded for every message to find the queue base directory.
      TmsPropertyHelper tmsProperties = new TmsPropertyHelper();
      try {
        tmsProperties.load();
        FileQueue ldapQueue = new FileQueue(tmsProperties.BillingLdapQueueBase);
        // put returns the name of the file it wrote, which is logged at INFO so a queued operation
        // can be traced to its file.
        String ldapMessageFileName = ldapQueue.put(message);
        LogHelper.getBillingLogger().log(Level.INFO, new StringBuffer(">>>> The file :").append(ldapMessageFileName).append(": was placed on the LDAP queue.").toString());
      } catch (IOException ioe) {
        LogHelper.getBillingLogger().log(Level.ERROR, new StringBuffer("LdapAdmin:sendMessageToQueue: IOException Details :").append(ioe.toString()).toString());
        throw new TmsGeneralException("LdapAdmin:sendMessageToQueue: IOException", ioe);
      } catch (TmsGeneralException tmsge) {
        LogHelper.getBillingLogger().log(Level.ERROR, new StringBuffer("LdapAdmin:sendMessageToQueue: TmsGeneralException Details :").append(tmsge.toString()).toString());
        throw tmsge;
      }
    } else {
      LogHelper.getBillingLogger().log(Level.WARN, "LdapAdmin:sendMessageToQueue: A null message cannot be sent to the queue.");
    }
  }


/////////////////////////////////////////////////////////////////////////////////////////////////////////
// End of queueing methods
/////////////////////////////////////////////////////////////////////////////////////////////////////////


  /** Adds the {@link Ncb} and {@link TmsNcbServiceAuth} to the Ldap Directory.
   * Creates the corresponding {@link NcbEntry} and then adds that. */
  public static void addRealTime(Ncb ncbToAdd, TmsNcbServiceAuth ncbServiceAuthToAdd, String username, String password) throws TmsGeneralException {
    // Both are declared outside the try so the catch blocks can describe the entry and the finally
    // block can close the context.
    NcbEntry ncbEntry = null;
    DirContext directoryContext = null;
    try {
      // The entry, with its DN and attributes, is built before any connection is opened.
      ncbEntry = LdapHelper.generateNcbEntry(ncbToAdd, ncbServiceAuthToAdd);
      // Binds with the supplied credentials through the environment built by LdapHelper.
      directoryContext = new InitialDirContext(LdapHelper.createLdapEnvironmentFullDistinguishedName(username, password));
      BasicAttributes newEntryAttributes = ncbEntry.getAttributes();
      // Creates the directory entry at the entry's DN with all of its attributes in one call.
      directoryContext.createSubcontext(ncbEntry.getDN(), newEntryAttributes);
    } catch (SchemaViolationException sve) {
      String ncbEntryString = "";
      // ncbEntry is still null if generateNcbEntry threw, so the message then carries an empty
      // description.
      if (ncbEntry != null) {
        ncbEntryString = ncbEntry.toString();
      }
      throw new TmsGeneralException(new StringBuffer("Add Ldap Entry: Schema Violation:").append(ncbEntryString).append(":").toString(), sve);
    } catch (InvalidAttributesException iae) {
      String ncbEntryString = "";
      if (ncbEntry != null) {
        ncbEntryString = ncbEntry.toString();
      }
      throw new TmsGeneralException(new StringBuffer("Add Ldap Entry: Invalid Attributes:").append(ncbEntryString).append(":").toString(), iae);
    } catch (NameAlreadyBoundException nabe) {
      String ncbEntryString = "";
      if (ncbEntry != null) {
        ncbEntryString = ncbEntry.toString();
      }
      throw new TmsGeneralException(new StringBuffer("Add Ldap Entry: Entry Already Exists:").append(ncbEntryString).append(":").toString(), nabe);
    } catch (NoPermissionException npe) {
      // Permission and communication failures are reported without the entry details.
      throw new TmsGeneralException("Add Ldap Entry: Access Denied to Add", npe);
    } catch (CommunicationException ce) {
      throw new TmsGeneralException("Add Ldap Entry: Error communicating with the server", ce);
    } catch (NamingException ne) {
      throw new TmsGeneralException("Add Ldap Entry: NamingException", ne);
    } finally {
      // The context is null when the connection itself failed, so there is nothing to close.
      if (directoryContext != null) {
        try {
          directoryContext.close();
        } catch (NamingException ne) {
          // An exception thrown here replaces any exception already propagating from the try or
          // catch blocks.
          throw new TmsGeneralException("Add Ldap Entry: NamingException during closing of Directory Context", ne);
        }
      }
    }
  }

  /** This needs the 99% complete {@link TmsNcbServiceAuth} to replace the one in the Ldap Directory. */
  public static void updateXmlRealTime(String ncbLoginName, TmsNcbServiceAuth ncbServiceAuthToUpdate, String managerUsername, String managerPassword) throws TmsGeneralException {
    DirContext directoryContext = null;
    try {
      TmsPropertyHelper tmsProperty = new TmsPropertyHelper();
      // Loaded to get the name of the attribute that holds the XML packet.
      tmsProperty.load();
      // Connects with the manager credentials passed in.
      directoryContext = new InitialDirContext(LdapHelper.createLdapEnvironmentFullDistinguishedName(managerUsername, managerPassword));
      // Exactly one modification is made: the XML attribute.
      ModificationItem[] attributesToModify = new ModificationItem[1];
      StringWriter writer = new StringWriter();
      Marshaller marshaller = new Marshaller(writer);
      // Castor's static marshal writes the service auth XML into the writer, and that text becomes
      // the attribute value.
      Marshaller.marshal(ncbServiceAuthToUpdate, writer);
      String encodedNcbServiceAuth = writer.toString();
      // The attribute name comes from configuration, so the entry is changed under whatever name
      // the properties give.
      Attribute currentLdapAttribute = new BasicAttribute(tmsProperty.XMLPacketAttribteName, encodedNcbServiceAuth);
      // REPLACE_ATTRIBUTE swaps every existing value of the attribute for this single value, and
      // creates the attribute if it is absent.
      attributesToModify[0] = new ModificationItem(DirContext.REPLACE_ATTRIBUTE, currentLdapAttribute);
      // The DN is derived from the login name, so the entry must sit where LdapHelper expects it.
      String ncbDistinguishedName = LdapHelper.getNcbDistinguishedName(ncbLoginName);
      directoryContext.modifyAttributes(ncbDistinguishedName, attributesToModify);
    } catch (SchemaViolationException sve) {
      throw new TmsGeneralException(new StringBuffer("Update XML Ldap Entry: Schema Violation:").append(ncbLoginName).append(":").toString(), sve);
    } catch (InvalidAttributesException iae) {
      throw new TmsGeneralException(new StringBuffer("Update XML Ldap Entry: Invalid Attributes:").append(ncbLoginName).append(":").toString(), iae);
    } catch (NameAlreadyBoundException nabe) {
      throw new TmsGeneralException(new StringBuffer("Update XML Ldap Entry: Entry Already Exists:").append(ncbLoginName).append(":").toString(), nabe);
    } catch (NoPermissionException npe) {
      throw new TmsGeneralException("Update XML Ldap Entry: Access Denied to Add", npe);
    } catch (CommunicationException ce) {
      throw new TmsGeneralException("Update XML Ldap Entry: Error communicating with the server", ce);
    } catch (NamingException ne) {
      throw new TmsGeneralException("Update XML Ldap Entry: NamingException", ne);
    } catch (IOException ioe) {
      throw new TmsGeneralException("Update XML Ldap Entry: IOException", ioe);
    } catch (MarshalException me) {
      throw new TmsGeneralException("Update XML Ldap Entry: MarshalException", me);
    } catch (ValidationException ve) {
      throw new TmsGeneralException("Update XML Ldap Entry: ValidationException", ve);
    } finally {
      if (directoryContext != null) {
        try {
          directoryContext.close();
        } catch (NamingException ne) {
          throw new TmsGeneralException("Update XML Ldap Entry: NamingException during closing of Directory Context", ne);
        }
      }
    }
  }

  /** Updates the password (the userPassword Attribute) in the Ldap Directory. */
  public static void updatePasswordRealTime(String ncbLoginName, String ncbPassword, String managerUsername, String managerPassword) throws TmsGeneralException {
    DirContext directoryContext = null;
    try {
      TmsPropertyHelper tmsProperty = new TmsPropertyHelper();
      tmsProperty.load();
      // Connects with the manager credentials passed in.
      directoryContext = new InitialDirContext(LdapHelper.createLdapEnvironmentFullDistinguishedName(managerUsername, managerPassword));
      ModificationItem[] attributesToModify = new ModificationItem[1];
      // No hash is generated here, unlike updatePassword; userPassword receives ncbPassword
      // exactly as passed.
      Attribute currentLdapAttribute =  new BasicAttribute("userPassword", ncbPassword);
      // Replaces every existing userPassword value with this one value.
      attributesToModify[0] = new ModificationItem(DirContext.REPLACE_ATTRIBUTE, currentLdapAttribute);
      // The target entry is found from the login name through LdapHelper.
      String ncbDistinguishedName = LdapHelper.getNcbDistinguishedName(ncbLoginName);
      directoryContext.modifyAttributes(ncbDistinguishedName, attributesToModify);
    } catch (SchemaViolationException sve) {
      throw new TmsGeneralException(new StringBuffer("Update Password Ldap Entry: Schema Violation:").append(ncbLoginName).append(":").toString(), sve);
    } catch (InvalidAttributesException iae) {
      throw new TmsGeneralException(new StringBuffer("Update Password Ldap Entry: Invalid Attributes:").append(ncbLoginName).append(":").toString(), iae);
    } catch (NameAlreadyBoundException nabe) {
      throw new TmsGeneralException(new StringBuffer("Update Password Ldap Entry: Entry Already Exists:").append(ncbLoginName).append(":").toString(), nabe);
    } catch (NoPermissionException npe) {
      throw new TmsGeneralException("Update Password Ldap Entry: Access Denied to Add", npe);
    } catch (CommunicationException ce) {
      throw new TmsGeneralException("Update Password Ldap Entry: Error communicating with the server", ce);
    } catch (NamingException ne) {
      throw new TmsGeneralException("Update Password Ldap Entry: NamingException", ne);
    } finally {
      if (directoryContext != null) {
        try {
          directoryContext.close();
        } catch (NamingException ne) {
          throw new TmsGeneralException("Update Password Ldap Entry: NamingException during closing of Directory Context", ne);
        }
      }
    }
  }

  /** Updates the NCB Login Name in the Ldap Directory. */
  public static void updateLoginNameRealTime(String ncbLoginNameOld, String ncbLoginNameNew, String managerUsername, String managerPassword) throws TmsGeneralException {
    DirContext directoryContext = null;
    try {
      TmsPropertyHelper tmsProperty = new TmsPropertyHelper();
      tmsProperty.load();

      // Connects with the manager credentials passed in.
      directoryContext = new InitialDirContext(LdapHelper.createLdapEnvironmentFullDistinguishedName(managerUsername, managerPassword));

      // rename moves the entry from the DN built from the old name to the DN built from the new
      // name. An existing entry at the new DN raises NameAlreadyBoundException, which is reported
      // with both names.
      directoryContext.rename(LdapHelper.getNcbDistinguishedName(ncbLoginNameOld), LdapHelper.getNcbDistinguishedName(ncbLoginNameNew));
      
    } catch (SchemaViolationException sve) {
      throw new TmsGeneralException(new StringBuffer("Update Login Name Ldap Entry: Schema Violation: OLD :").append(ncbLoginNameOld).append(": NEW :").append(ncbLoginNameNew).append(":").toString(), sve);
    } catch (InvalidAttributesException iae) {
      throw new TmsGeneralException(new StringBuffer("Update Login Name Ldap Entry: Invalid Attributes:OLD :").append(ncbLoginNameOld).append(": NEW :").append(ncbLoginNameNew).append(":").toString(), iae);
    } catch (NameAlreadyBoundException nabe) {
      throw new TmsGeneralException(new StringBuffer("Update Login Name Ldap Entry: Entry Already Exists:OLD :").append(ncbLoginNameOld).append(": NEW :").append(ncbLoginNameNew).append(":").toString(), nabe);
    } catch (NoPermissionException npe) {
      throw new TmsGeneralException("Update Login Name Ldap Entry: Access Denied to Add", npe);
    } catch (CommunicationException ce) {
      throw new TmsGeneralException("Update Login Name Ldap Entry: Error communicating with the server", ce);
    } catch (NamingException ne) {
      throw new TmsGeneralException("Update Login Name Ldap Entry: NamingException", ne);
    } finally {
      if (directoryContext != null) {
        try {
          // Closes the connection; a failure here is thrown as TmsGeneralException.
          directoryContext.close();
        } catch (NamingException ne) {
          throw new TmsGeneralException("Update Login Name Ldap Entry: NamingException during closing of Directory Context", ne);
        }
      }
    }
  }

  /** Deletes the {@link Ncb} identified by the given login name from the Ldap Directory. */
  public static void deleteRealTime(String ncbLoginName, String managerUsername, String managerPassword) throws TmsGeneralException {
    // Passes true so the login name is turned into a full DN before deletion.
    deleteRealTime(ncbLoginName, managerUsername, managerPassword, true);
  }

  /** Deletes the object identified by the given nameToDelete from the Ldap Directory.
   * If convertNameToDn is false nameToDelete is interpreted as an fully distinguished name. */
  public static void deleteRealTime(String nameToDelete, String managerUsername, String managerPassword, boolean convertNameToDn) throws TmsGeneralException {
    DirContext directoryContext = null;
    try {
      // The connection is opened before the name is converted, so a bad connection fails first.
      directoryContext = new InitialDirContext(LdapHelper.createLdapEnvironmentFullDistinguishedName(managerUsername, managerPassword));
      // With false, nameToDelete is used as it stands; deleteAll relies on this to pass names
      // taken from search results.
      if (convertNameToDn) {
        nameToDelete = LdapHelper.getNcbDistinguishedName(nameToDelete);
      }
      // Removes the single entry named; the call does not cascade to entries below it.
      directoryContext.destroySubcontext(nameToDelete);
    } catch (NoPermissionException npe) {
      throw new TmsGeneralException("Delete Ldap Entry: Access Denied to Add", npe);
    } catch (CommunicationException ce) {
      throw new TmsGeneralException("Delete Ldap Entry: Error communicating with the server", ce);
    } catch (NamingException ne) {
      throw new TmsGeneralException("Delete Ldap Entry: NamingException", ne);
    } finally {
      if (directoryContext != null) {
        try {
          directoryContext.close();
        } catch (NamingException ne) {
          throw new TmsGeneralException("Delete Ldap Entry: NamingException during closing of Directory Context", ne);
        }
      }
    }
  }

  /** Deletes all the inetOrgPerson entries from the Ldap Directory. */
  public static boolean deleteAll() throws TmsGeneralException {
    // Uses the admin DN and password from the properties, not caller-supplied credentials.
    TmsPropertyHelper tmsProperties = new TmsPropertyHelper();
    DirContext directoryContext = null;
    try {
      tmsProperties.load();
      directoryContext = new InitialDirContext(LdapHelper.createLdapEnvironmentFullDistinguishedName(tmsProperties.LdapServerAdminDn, tmsProperties.LdapServerAdminPassword));
      // true makes the attribute IDs match case-insensitively, so "objectclass" matches
      // objectClass.
      Attributes matchAttrs = new BasicAttributes(true);
      // Matches entries whose objectclass values include inetOrgPerson.
      matchAttrs.put(new BasicAttribute("objectclass", "inetOrgPerson"));
      // An attribute-matching search with an empty name looks only at the immediate children of
      // the context's base, so deeper entries are not found.
      NamingEnumeration searchResults = directoryContext.search("", matchAttrs);
      if (searchResults != null) {
        // hasMore and next can throw NamingException partway through, which ends the loop through
        // the catch blocks below.
        while (searchResults.hasMore()) {
           SearchResult currentSearchResult = (SearchResult) searchResults.next();
           // Each hit is deleted over a separate connection opened by deleteRealTime, with false
           // so its name from the search is used unchanged. A failure stops the loop, but entries
           // already deleted stay deleted.
           LdapAdmin.deleteRealTime(currentSearchResult.getName(), tmsProperties.LdapServerAdminDn, tmsProperties.LdapServerAdminPassword, false);
        }
      } else {
        // A null enumeration is also reported as success.
        return true;
      }
    } catch (NoPermissionException npe) {
      throw new TmsGeneralException("deleteAll: Access Denied to Add", npe);
    } catch (CommunicationException ce) {
      throw new TmsGeneralException("deleteAll: Error communicating with the server", ce);
    } catch (NamingException ne) {
      throw new TmsGeneralException("deleteAll: NamingException", ne);
    } finally {
      if (directoryContext != null) {
        try {
          directoryContext.close();
        } catch (NamingException ne) {
          throw new TmsGeneralException("deleteAll: NamingException during closing of Directory Context", ne);
        }
      }
    }
    // Returns true whenever the loop finishes; every failure is thrown rather than returned as
    // false.
    return true;
  }
  
}
