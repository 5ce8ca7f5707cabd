/*
 * Common part of the TMS billing session beans: the session bean callbacks and
 * the JDBC finders on the data source bound at java:/DefaultDS.
 */
package nz.co.k.tms.billing.ejb;

import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;

import javax.ejb.CreateException;
import javax.ejb.ObjectNotFoundException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

import nz.co.k.tms.exception.TmsBillingException;
import nz.co.k.tms.utility.LogHelper;

import org.apache.log4j.Level;

/**
 * Session bean base: looks up the data source on create and reads rows into
 * data objects, each column into the setter of the same name (NCB_ID -> setNcbId).
 */
public abstract class TmsSessionBean implements SessionBean
{
   public static final String DATA_SOURCE_NAME = "java:/DefaultDS";

   protected SessionContext sessionContext;
   protected DataSource dataSource;

   public void setSessionContext(SessionContext sessionContext)
   {
      this.sessionContext = sessionContext;
   }

   /**
    * @ejb.create-method
    */
   public void ejbCreate() throws CreateException
   {
      try
      {
         dataSource = (DataSource) new InitialContext().lookup(DATA_SOURCE_NAME);
      }
      catch (NamingException ex)
      {
         throw new CreateException(new StringBuffer("Could not find the data source ").append(DATA_SOURCE_NAME).append(" : ").append(ex.toString()).toString());
      }
   }

   public void ejbRemove()
   {
   }

   public void ejbActivate()
   {
   }

   public void ejbPassivate()
   {
   }

   /**
    * The rows of a query as data objects; an empty list when there are none.
    */
   protected ArrayList findList(Class dataClass, String sql, Object[] args) throws TmsBillingException
   {
      ArrayList result = new ArrayList();

      try (Connection connection = dataSource.getConnection();
           PreparedStatement statement = connection.prepareStatement(sql))
      {
         for (int i = 0; i < args.length; i++)
         {
            statement.setObject(i + 1, args[i]);
         }
         ResultSet rs = statement.executeQuery();
         while (rs.next())
         {
            result.add(toData(dataClass, rs));
         }
      }
      catch (Exception ex)
      {
         String message = new StringBuffer(getClass().getName()).append(": Exception. Finding ").append(dataClass.getName()).append(" : Details :").append(ex.toString()).toString();
         LogHelper.getBillingLogger().log(Level.ERROR, message);
         throw new TmsBillingException(message);
      }
      return result;
   }

   /**
    * The first row of a query as a data object; ObjectNotFoundException when there is none.
    */
   protected Object findOne(Class dataClass, String sql, Object[] args) throws ObjectNotFoundException, TmsBillingException
   {
      ArrayList found = findList(dataClass, sql, args);

      if (found.isEmpty())
      {
         throw new ObjectNotFoundException(new StringBuffer("No ").append(dataClass.getName()).append(" found for ").append(java.util.Arrays.asList(args)).toString());
      }
      return found.get(0);
   }

   private Object toData(Class dataClass, ResultSet rs) throws Exception
   {
      Object data = dataClass.newInstance();
      ResultSetMetaData metaData = rs.getMetaData();
      Method[] methods = dataClass.getMethods();

      for (int column = 1; column <= metaData.getColumnCount(); column++)
      {
         String setterName = "set" + metaData.getColumnLabel(column).replaceAll("_", "");
         for (int i = 0; i < methods.length; i++)
         {
            if (methods[i].getName().equalsIgnoreCase(setterName))
            {
               methods[i].invoke(data, new Object[] { getValue(rs, column, methods[i].getParameterTypes()[0]) });
            }
         }
      }
      return data;
   }

   private Object getValue(ResultSet rs, int column, Class type) throws SQLException
   {
      if (type == int.class)
      {
         return new Integer(rs.getInt(column));
      }
      if (type == double.class)
      {
         return new Double(rs.getDouble(column));
      }
      if (type == boolean.class)
      {
         return new Boolean(rs.getBoolean(column));
      }
      if (type == String.class)
      {
         return rs.getString(column);
      }
      if (type == java.util.Date.class)
      {
         Timestamp value = rs.getTimestamp(column);
         return value == null ? null : new java.util.Date(value.getTime());
      }
      return rs.getObject(column); // Integer, Boolean
   }

   /** The SQL condition that keeps only active rows, unless inactive rows are included. */
   protected static String activeOnly(boolean includeInactive)
   {
      return includeInactive ? "" : " AND active = TRUE";
   }
}
