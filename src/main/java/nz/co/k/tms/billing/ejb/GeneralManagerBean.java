/*
 * Session bean finding brands and keeping the system profile values.
 */
package nz.co.k.tms.billing.ejb;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.ejb.FinderException;

import nz.co.k.tms.exception.TmsBillingException;
import nz.co.k.tms.utility.LogHelper;

import org.apache.log4j.Level;

/**
 * @ejb.bean name="GeneralManager" type="Stateless" view-type="remote" jndi-name="GeneralManager"
 * @ejb.transaction type="Required"
 */
public class GeneralManagerBean extends TmsSessionBean implements javax.ejb.SessionBean
{
   /**
    * @ejb.interface-method
    */
   public BrandData findBrandById(Integer brandId) throws FinderException, TmsBillingException
   {
      return (BrandData) findOne(BrandData.class, "SELECT * FROM brand WHERE brand_id = ?", new Object[] { brandId });
   }

   /**
    * Increments the integer system profile value held under the key, in one transaction,
    * and returns the new value; past maxValue it starts again at the value's start value.
    * @ejb.interface-method
    */
   public Integer incrementSystemProfileValue(String key, int maxValue) throws TmsBillingException
   {
      try (Connection connection = dataSource.getConnection())
      {
         // Outside a container transaction, the increment runs in a local one.
         boolean localTransaction = connection.getAutoCommit();
         if (localTransaction)
         {
            connection.setAutoCommit(false);
         }
         try
         {
            PreparedStatement select = connection.prepareStatement("SELECT profile_value, start_value FROM system_profile WHERE profile_key = ? FOR UPDATE");
            select.setString(1, key);
            ResultSet rs = select.executeQuery();
            if (!rs.next())
            {
               throw new TmsBillingException(new StringBuffer("GeneralManagerBean:incrementSystemProfileValue: No system profile value ").append(key).toString());
            }
            int value = rs.getInt(1) + 1;
            if (value > maxValue)
            {
               value = rs.getInt(2);
            }
            PreparedStatement update = connection.prepareStatement("UPDATE system_profile SET profile_value = ? WHERE profile_key = ?");
            update.setInt(1, value);
            update.setString(2, key);
            update.executeUpdate();
            if (localTransaction)
            {
               connection.commit();
            }
            return new Integer(value);
         }
         finally
         {
            if (localTransaction)
            {
               connection.rollback();
               connection.setAutoCommit(true);
            }
         }
      }
      catch (SQLException ex)
      {
         String message = new StringBuffer("GeneralManagerBean:incrementSystemProfileValue: SQLException. Incrementing ").append(key).append(" : Details :").append(ex.toString()).toString();
         LogHelper.getBillingLogger().log(Level.ERROR, message);
         throw new TmsBillingException(message);
      }
   }
}
