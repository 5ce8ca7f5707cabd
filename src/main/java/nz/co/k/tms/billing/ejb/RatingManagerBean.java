/*
 * Session bean of the rating component; the billing code calls none of its methods.
 */
package nz.co.k.tms.billing.ejb;

/**
 * @ejb.bean name="RatingManager" type="Stateless" view-type="remote" jndi-name="RatingManager"
 * @ejb.transaction type="Required"
 */
public class RatingManagerBean extends TmsSessionBean implements javax.ejb.SessionBean
{
}
