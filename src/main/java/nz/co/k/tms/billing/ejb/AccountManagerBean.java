/*
 * Session bean finding accounts.
 */
package nz.co.k.tms.billing.ejb;

import javax.ejb.FinderException;

import nz.co.k.tms.exception.TmsBillingException;

/**
 * @ejb.bean name="AccountManager" type="Stateless" view-type="remote" jndi-name="AccountManager"
 * @ejb.transaction type="Required"
 */
public class AccountManagerBean extends TmsSessionBean implements javax.ejb.SessionBean
{
   /**
    * @ejb.interface-method
    */
   public AccountData findAccountById(Integer accountId) throws FinderException, TmsBillingException
   {
      // Binds accountId as the single ? parameter rather than joining it into the SQL, and hands
      // the lookup to the inherited findOne; the result is cast to AccountData, matching the class
      // passed in.
      return (AccountData) findOne(AccountData.class, "SELECT * FROM account WHERE account_id = ?", new Object[] { accountId });
   }
}
