/*
 * Builds the audit report as one XML string from four lookups: NCBs without an account, NCBs
 * without a billing address, partially settled orders, and non-rated items. getReportXmlString is
 * the entry point. It passes one TmsAuditReport through the four section methods in turn; each
 * fetches data objects from a manager obtained through EjbHelper, turns them into Castor report
 * types with the private convert methods, and adds them to that same report. At section level a
 * FinderException is logged at DEBUG and treated as no data, while remote and Tms exceptions are
 * wrapped in TmsBillingException and abort the whole report. The class has no fields, so each call
 * starts from a new report.
 */
package nz.co.k.tms.billing.report;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;

import javax.ejb.FinderException;

import nz.co.k.tms.billing.ejb.AccountData;
import nz.co.k.tms.billing.ejb.BrandData;
import nz.co.k.tms.billing.ejb.ItemData;
import nz.co.k.tms.billing.ejb.NCBAddressData;
import nz.co.k.tms.billing.ejb.NCBData;
import nz.co.k.tms.billing.ejb.NCBRoleData;
import nz.co.k.tms.billing.ejb.OrderRequestData;
import nz.co.k.tms.billing.ejb.OrderRequestItemData;
import nz.co.k.tms.billing.ejb.ServiceData;
import nz.co.k.tms.billing.ejb.SettlementBrandData;
import nz.co.k.tms.billing.ejb.SettlementData;
import nz.co.k.tms.exception.TmsBillingException;
import nz.co.k.tms.exception.TmsGeneralException;
import nz.co.k.tms.exception.TmsNoResultException;
import nz.co.k.tms.utility.EjbHelper;
import nz.co.k.tms.utility.FormatHelper;
import nz.co.k.tms.utility.LogHelper;
import nz.co.k.tms.utility.TmsConst;
import nz.co.k.tms.utility.XmlHelper;
import nz.co.k.tms.xml.report.audit.Address;
import nz.co.k.tms.xml.report.audit.Ncb;
import nz.co.k.tms.xml.report.audit.NcbNoAccount;
import nz.co.k.tms.xml.report.audit.NcbNoBillingAddress;
import nz.co.k.tms.xml.report.audit.NonRatedItem;
import nz.co.k.tms.xml.report.audit.OrderItem;
import nz.co.k.tms.xml.report.audit.PartialSettledOrder;
import nz.co.k.tms.xml.report.audit.Role;
import nz.co.k.tms.xml.report.audit.Settlement;
import nz.co.k.tms.xml.report.audit.TmsAuditReport;
import nz.co.k.tms.xml.types.NcbAddressTypeType;
import nz.co.k.tms.xml.types.NcbTypeType;

import org.apache.log4j.Level;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;

/**
 * Audit Report listing NCBs without accounts or billing addresses,
 * partially settled orders and non-rated items.
 *
 */
public class AuditReport
{
    /**
     * 
     * @return String of XML for Audit Report
     * @throws TmsBillingException
     * @throws TmsNoResultException
     */
    public String getReportXmlString()
        throws TmsBillingException,
               TmsNoResultException
    {
        // A new report is built on each call. The section methods fill this one object in place
        // and return the same reference, so the reassignments below never swap it for another
        // object.
        TmsAuditReport tmsAuditReport = new TmsAuditReport();
        
        // Every section is filled before the empty check. A TmsBillingException from any section
        // leaves this method at once, so the caller never gets a partly built report.
        tmsAuditReport = getNcbNoAccount(tmsAuditReport);
        tmsAuditReport = getNcbNoBillingAddress(tmsAuditReport);
        tmsAuditReport = getPartialSettledOrder(tmsAuditReport);
        tmsAuditReport = getNonRatedIems(tmsAuditReport);
        
        // All four counts at zero means there are no audit findings, for example when every list
        // finder raised FinderException or returned an empty list. That case goes to the caller as
        // TmsNoResultException rather than as an empty XML document.
        if(tmsAuditReport.getNcbNoAccountCount() == 0 &&
           tmsAuditReport.getNcbNoBillingAddressCount() == 0 &&
           tmsAuditReport.getPartialSettledOrderCount() == 0 &&
           tmsAuditReport.getNonRatedItemCount() == 0)
        {
            throw new TmsNoResultException("Could not find any Audit details.");
        }
        
        try
        {
            // Marshalling is the last step and the only one here that produces text. It needs a
            // fully populated report, which is why it runs after all four sections and the empty
            // check.
            return XmlHelper.marshalTmsAuditReportMessage(tmsAuditReport);
        } 
        catch (MarshalException me)
        {
            // Both Castor failures are logged at ERROR and then rethrown as TmsBillingException
            // carrying the same detail text. Callers therefore only have to handle
            // TmsBillingException and TmsNoResultException.
            LogHelper.getBillingLogger().log(Level.ERROR, new StringBuffer("AuditReport:getReportXmlString: MarshalException. Details :").append(me.toString()).toString());
            throw new TmsBillingException(new StringBuffer("AuditReport:getReportXmlString: MarshalException.Details :").append(me.toString()).toString());
        } 
        catch (ValidationException ve)
        {
            LogHelper.getBillingLogger().log(Level.ERROR, new StringBuffer("AuditReport:getReportXmlString: ValidationException. Details :").append(ve.toString()).toString());
            throw new TmsBillingException(new StringBuffer("AuditReport:getReportXmlString: ValidationException. Details :").append(ve.toString()).toString());
        }
    }
    

    /**
     * Fills the no-account section and returns the same report. It fetches the NCB list, then for
     * each NCB adds its roles and at most one address per address type before appending it. A
     * FinderException on the list returns the report unchanged. A remote or Tms failure on any
     * lookup throws TmsBillingException, naming the NCB id and, for addresses, the type.
     */
    private TmsAuditReport getNcbNoAccount(TmsAuditReport tmsAuditReportToAddTo)
        throws TmsBillingException
    {
        // Stays null when the finder raises FinderException. The null check further down uses that
        // to skip the section.
        ArrayList ncbNoAccounts = null;
        
        try
        {
            ncbNoAccounts = EjbHelper.getNCBManager().findNcbNoAccount();
        } 
        catch (RemoteException rmiex)
        {
            // Each catch rewraps with the method and step in the message, so the text shows where
            // it failed. An incoming TmsBillingException is rewrapped as well, which nests its
            // text inside the new message.
            throw new TmsBillingException(new StringBuffer("AuditReport:getNcbNoAccount: RemoteException. Finding no accounts. : Details :").append(rmiex.toString()).toString());

        }
        catch (TmsBillingException tmsblngex)
        {
            throw new TmsBillingException(new StringBuffer("AuditReport:getNcbNoAccount: TmsBillingException. Finding no accounts. : Details :").append(tmsblngex.toString()).toString());
        }
        catch (TmsGeneralException tmsgenex)
        {
            throw new TmsBillingException(new StringBuffer("AuditReport:getNcbNoAccount: TmsGeneralException. Finding no accounts. : Details :").append(tmsgenex.toString()).toString());
        }
        catch (FinderException fndex)
        {
            // FinderException is read as none found. It is only logged at DEBUG, and execution
            // goes on with a null list.
            LogHelper.getBillingLogger().log(Level.DEBUG, new StringBuffer("AuditReport:getNcbNoAccount: FinderException. Finding no accounts. : Details :").append(fndex.toString()).toString());
        }
        
        if(ncbNoAccounts != null)
        {
            Iterator ncbNoAccountIterator = ncbNoAccounts.iterator();
            
            while(ncbNoAccountIterator.hasNext())
            {
                NCBData ncbData = (NCBData)ncbNoAccountIterator.next();
                // This id keys both the role lookup and every address lookup for this NCB.
                Integer ncbId = ncbData.getNcbId();
                
                // The converter copies only the NCB's own fields; roles and addresses are added to
                // this object in the steps below.
                NcbNoAccount ncbNoAccount = convertNCBDataToNcbNoAccount(ncbData);
                
                try
                {
                    // Roles are added in the order the manager returns them, each as a Role
                    // holding only the role text. A FinderException here leaves this NCB without
                    // roles, but it still goes into the report.
                    ArrayList roles = EjbHelper.getNCBManager().findNcbRoleByNcb(ncbId);
                    
                    Iterator rolesForNcbIterator = roles.iterator();
                    
                    while(rolesForNcbIterator.hasNext())
                    {
                        NCBRoleData roleData = (NCBRoleData)rolesForNcbIterator.next();
                        
                        Role role = new Role();
                        role.setDescription(roleData.getRole());
                        
                        ncbNoAccount.addRole(role);
                    }
                } 
                catch (RemoteException rmiex)
                {
                    throw new TmsBillingException(new StringBuffer("AuditReport:getNcbNoAccount: RemoteException. Finding NCB Roles. NCB ID :").append(ncbData.getNcbId()).append(": Details :").append(rmiex.toString()).toString());
                }
                catch (TmsBillingException tmsblngex)
                {
                    throw new TmsBillingException(new StringBuffer("AuditReport:getNcbNoAccount: TmsBillingException. Finding NCB Roles. NCB ID :").append(ncbData.getNcbId()).append(": Details :").append(tmsblngex.toString()).toString());
                }
                catch (TmsGeneralException tmsgenex)
                {
                    throw new TmsBillingException(new StringBuffer("AuditReport:getNcbNoAccount: TmsGeneralException. Finding NCB Roles. NCB ID :").append(ncbData.getNcbId()).append(": Details :").append(tmsgenex.toString()).toString());
                }
                catch (FinderException fndex)
                {
                    LogHelper.getBillingLogger().log(Level.DEBUG, new StringBuffer("AuditReport:getNcbNoAccount: FinderException. Finding NCB Roles. NCB ID :").append(ncbData.getNcbId()).append(": Details :").append(fndex.toString()).toString());
                }
                
                // Every value NcbAddressTypeType enumerates is tried in turn, so an NCB gets at
                // most one address per type, in enumeration order. The second enumerate() call
                // gives the loop its own Enumeration to walk.
                if(NcbAddressTypeType.enumerate() != null)
                {
                    // Loop over address types
                    Enumeration ncbAddressTypeEnumeration = NcbAddressTypeType.enumerate();

                    while(ncbAddressTypeEnumeration.hasMoreElements())
                    {
                        NcbAddressTypeType currentNcbAddressTypeType = (NcbAddressTypeType)ncbAddressTypeEnumeration.nextElement();

                        // The manager is queried by the numeric type id from getType, not by the
                        // type's text.
                        int addressTypeId = currentNcbAddressTypeType.getType();
                        
                        try
                        {
                            // A type with no address for this NCB raises FinderException, which is
                            // logged at DEBUG and skipped. Missing types are simply absent from
                            // the address list, and an NCB with no addresses at all is still
                            // reported.
                            NCBAddressData ncbAddressData = EjbHelper.getNCBManager().findNcbAddressByType(ncbId, addressTypeId);
                            
                            // The converter turns the stored address type id back into text
                            // through TmsConst.NCB_ADDRESS_TYPE.
                            Address ncbAddress = convertAddressTypeDataToReportAddress(ncbAddressData);
                            
                            ncbNoAccount.addAddress(ncbAddress);
                        } 
                        catch (RemoteException rmiex)
                        {
                            throw new TmsBillingException(new StringBuffer("AuditReport:getNcbNoAccount: RemoteException. Finding NCB Addresses. NCB ID :").append(ncbData.getNcbId()).append(": Type :").append(currentNcbAddressTypeType.toString()).append(": Details :").append(rmiex.toString()).toString());
                        }
                        catch (TmsBillingException tmsblngex)
                        {
                            throw new TmsBillingException(new StringBuffer("AuditReport:getNcbNoAccount: TmsBillingException. Finding NCB Addresses. NCB ID :").append(ncbData.getNcbId()).append(": Type :").append(currentNcbAddressTypeType.toString()).append(": Details :").append(tmsblngex.toString()).toString());
                        }
                        catch (TmsGeneralException tmsgenex)
                        {
                            throw new TmsBillingException(new StringBuffer("AuditReport:getNcbNoAccount: TmsGeneralException. Finding NCB Addresses. NCB ID :").append(ncbData.getNcbId()).append(": Type :").append(currentNcbAddressTypeType.toString()).append(": Details :").append(tmsgenex.toString()).toString());
                        }
                        catch (FinderException fndex)
                        {
                            LogHelper.getBillingLogger().log(Level.DEBUG, new StringBuffer("AuditReport:getNcbNoAccount: FinderException. Finding NCB Addresses. NCB ID :").append(ncbData.getNcbId()).append(": Type :").append(currentNcbAddressTypeType.toString()).append(": Details :").append(fndex.toString()).toString());
                        }
                    }
                }
                
                if(ncbNoAccount != null)
                {
                    // The NCB is appended only after its roles and addresses are complete, so each
                    // entry is whole when it joins the report.
                    tmsAuditReportToAddTo.addNcbNoAccount(ncbNoAccount);
                }
            }
            
            
            return tmsAuditReportToAddTo;
        }

        // Reached only when the list lookup raised FinderException. The report comes back exactly
        // as it was passed in.
        return tmsAuditReportToAddTo;
    }

    /**
     * Fills the no-billing-address section with the same steps as getNcbNoAccount, but uses the
     * no-billing-address finder and the NcbNoBillingAddress type. Every address type is still
     * queried, so the entry shows whatever addresses the NCB does have.
     */
    private TmsAuditReport getNcbNoBillingAddress(TmsAuditReport tmsAuditReportToAddTo)
        throws TmsBillingException
    {
        // Null after a FinderException, which skips the section below.
        ArrayList ncbNoBillingAddresses = null;
        
        try
        {
            // The selection of NCBs is made entirely by the manager's finder; this method only
            // decorates each result.
            ncbNoBillingAddresses = EjbHelper.getNCBManager().findNcbNoBillingAddress();
        } 
        catch (RemoteException rmiex)
        {
            throw new TmsBillingException(new StringBuffer("AuditReport:getNcbNoBillingAddress: RemoteException. Finding NCBs with no billing addresses. : Details :").append(rmiex.toString()).toString());

        }
        catch (TmsBillingException tmsblngex)
        {
            throw new TmsBillingException(new StringBuffer("AuditReport:getNcbNoBillingAddress: TmsBillingException. Finding NCBs with no billing addresses. : Details :").append(tmsblngex.toString()).toString());
        }
        catch (TmsGeneralException tmsgenex)
        {
            throw new TmsBillingException(new StringBuffer("AuditReport:getNcbNoBillingAddress: TmsGeneralException. Finding NCBs with no billing addresses. : Details :").append(tmsgenex.toString()).toString());
        }
        catch (FinderException fndex)
        {
            // Logged at DEBUG only, so an empty result is not an error and the report can still
            // hold the other sections.
            LogHelper.getBillingLogger().log(Level.DEBUG, new StringBuffer("AuditReport:getNcbNoBillingAddress: FinderException. Finding NCBs with no billing addresses. : Details :").append(fndex.toString()).toString());
        }
        
        if(ncbNoBillingAddresses != null)
        {
            Iterator ncbNoBillingAddressIterator = ncbNoBillingAddresses.iterator();
            
            while(ncbNoBillingAddressIterator.hasNext())
            {
                NCBData ncbData = (NCBData)ncbNoBillingAddressIterator.next();
                Integer ncbId = ncbData.getNcbId();
                
                // Only the NCB fields are copied here; roles and addresses follow, and a failure
                // in either is reported with this NCB's id.
                NcbNoBillingAddress ncbNoBillingAddress = convertNCBDataToNcbNoBillingAddress(ncbData);
                
                try
                {
                    // A FinderException on roles leaves this entry without roles but keeps it in
                    // the section.
                    ArrayList roles = EjbHelper.getNCBManager().findNcbRoleByNcb(ncbId);
                    
                    Iterator rolesForNcbIterator = roles.iterator();
                    
                    while(rolesForNcbIterator.hasNext())
                    {
                        NCBRoleData roleData = (NCBRoleData)rolesForNcbIterator.next();
                        
                        Role role = new Role();
                        role.setDescription(roleData.getRole());
                        
                        ncbNoBillingAddress.addRole(role);
                    }
                } 
                catch (RemoteException rmiex)
                {
                    throw new TmsBillingException(new StringBuffer("AuditReport:getNcbNoBillingAddress: RemoteException. Finding NCB Roles. NCB ID :").append(ncbData.getNcbId()).append(": Details :").append(rmiex.toString()).toString());
                }
                catch (TmsBillingException tmsblngex)
                {
                    throw new TmsBillingException(new StringBuffer("AuditReport:getNcbNoBillingAddress: TmsBillingException. Finding NCB Roles. NCB ID :").append(ncbData.getNcbId()).append(": Details :").append(tmsblngex.toString()).toString());
                }
                catch (TmsGeneralException tmsgenex)
                {
                    throw new TmsBillingException(new StringBuffer("AuditReport:getNcbNoBillingAddress: TmsGeneralException. Finding NCB Roles. NCB ID :").append(ncbData.getNcbId()).append(": Details :").append(tmsgenex.toString()).toString());
                }
                catch (FinderException fndex)
                {
                    LogHelper.getBillingLogger().log(Level.DEBUG, new StringBuffer("AuditReport:getNcbNoBillingAddress: FinderException. Finding NCB Roles. NCB ID :").append(ncbData.getNcbId()).append(": Details :").append(fndex.toString()).toString());
                }
                
                // Same per-type address loop as in getNcbNoAccount: one lookup per enumerated
                // type, with missing types skipped.
                if(NcbAddressTypeType.enumerate() != null)
                {
                    // Loop over address types
                    Enumeration ncbAddressTypeEnumeration = NcbAddressTypeType.enumerate();

                    while(ncbAddressTypeEnumeration.hasMoreElements())
                    {
                        NcbAddressTypeType currentNcbAddressTypeType = (NcbAddressTypeType)ncbAddressTypeEnumeration.nextElement();

                        int addressTypeId = currentNcbAddressTypeType.getType();
                        
                        try
                        {
                            // Each found address becomes one Address element, in the order of the
                            // type enumeration.
                            NCBAddressData ncbAddressData = EjbHelper.getNCBManager().findNcbAddressByType(ncbId, addressTypeId);
                            
                            Address ncbAddress = convertAddressTypeDataToReportAddress(ncbAddressData);
                            
                            ncbNoBillingAddress.addAddress(ncbAddress);
                        } 
                        catch (RemoteException rmiex)
                        {
                            throw new TmsBillingException(new StringBuffer("AuditReport:getNcbNoBillingAddress: RemoteException. Finding NCB Addresses. NCB ID :").append(ncbData.getNcbId()).append(": Type :").append(currentNcbAddressTypeType.toString()).append(": Details :").append(rmiex.toString()).toString());
                        }
                        catch (TmsBillingException tmsblngex)
                        {
                            throw new TmsBillingException(new StringBuffer("AuditReport:getNcbNoBillingAddress: TmsBillingException. Finding NCB Addresses. NCB ID :").append(ncbData.getNcbId()).append(": Type :").append(currentNcbAddressTypeType.toString()).append(": Details :").append(tmsblngex.toString()).toString());
                        }
                        catch (TmsGeneralException tmsgenex)
                        {
                            throw new TmsBillingException(new StringBuffer("AuditReport:getNcbNoBillingAddress: TmsGeneralException. Finding NCB Addresses. NCB ID :").append(ncbData.getNcbId()).append(": Type :").append(currentNcbAddressTypeType.toString()).append(": Details :").append(tmsgenex.toString()).toString());
                        }
                        catch (FinderException fndex)
                        {
                            LogHelper.getBillingLogger().log(Level.DEBUG, new StringBuffer("AuditReport:getNcbNoBillingAddress: FinderException. Finding NCB Addresses. NCB ID :").append(ncbData.getNcbId()).append(": Type :").append(currentNcbAddressTypeType.toString()).append(": Details :").append(fndex.toString()).toString());
                        }
                    }
                }
                

                if(ncbNoBillingAddress != null)
                {
                    // The entry joins the report only once its roles and addresses have been
                    // gathered.
                    tmsAuditReportToAddTo.addNcbNoBillingAddress(ncbNoBillingAddress);
                }
            }
            
            return tmsAuditReportToAddTo;
        }
        
        // Unchanged report when the list finder raised FinderException.
        return tmsAuditReportToAddTo;
    }

    /**
     * Fills the partially settled order section. For each order found it gathers the order items,
     * the settlements, and the NCB of the order's account with its roles and addresses. A
     * FinderException at any of these steps drops only that part, and the order is still added.
     * Lookups inside the item and settlement converters throw on FinderException instead, which
     * stops the whole report.
     */
    private TmsAuditReport getPartialSettledOrder(TmsAuditReport tmsAuditReportToAddTo)
        throws TmsBillingException
    {
        // Null after a FinderException, which skips the section.
        ArrayList partialSettledOrders = null;

        try
        {
            partialSettledOrders = EjbHelper.getOrderManager().findPartialSettledOrder();        
        } 
        catch (RemoteException rmiex)
        {
            throw new TmsBillingException(new StringBuffer("AuditReport:getPartialSettledOrder: RemoteException. Finding partialy settled Order Requests. : Details :").append(rmiex.toString()).toString());

        }
        catch (TmsBillingException tmsblngex)
        {
            throw new TmsBillingException(new StringBuffer("AuditReport:getPartialSettledOrder: TmsBillingException. Finding partialy settled Order Requests. : Details :").append(tmsblngex.toString()).toString());
        }
        catch (TmsGeneralException tmsgenex)
        {
            throw new TmsBillingException(new StringBuffer("AuditReport:getPartialSettledOrder: TmsGeneralException. Finding partialy settled Order Requests. : Details :").append(tmsgenex.toString()).toString());
        }
        catch (FinderException fndex)
        {
            LogHelper.getBillingLogger().log(Level.DEBUG, new StringBuffer("AuditReport:getPartialSettledOrder: FinderException. Finding partialy settled Order Requests. : Details :").append(fndex.toString()).toString());
        }
        
        if(partialSettledOrders != null)
        {
            Iterator partialSettledOrderIterator = partialSettledOrders.iterator();
            
            while(partialSettledOrderIterator.hasNext())
            {
                OrderRequestData orderRequest = (OrderRequestData)partialSettledOrderIterator.next();
                // The order id keys the item and settlement lookups; the account id leads to the
                // NCB.
                Integer orderRequestId = orderRequest.getOrderRequestId();
                // The account id is only used to reach the NCB; no account fields are copied into
                // the report.
                Integer accountId = orderRequest.getAccountId();
                
                // Only the start, end and invoice dates are copied here; items, settlements and
                // the NCB are attached in the steps below.
                PartialSettledOrder partialSettledOrder = convertOrderRequestDataToOrder(orderRequest);
                
                try
                {
                    // A null list is allowed and simply adds no items.
                    ArrayList orderRequestItems = EjbHelper.getOrderManager().findOrderRequestItemByOrderRequestId(orderRequestId);
                    
                    if(orderRequestItems != null)
                    {
                        Iterator orderRequestItemsIterator = orderRequestItems.iterator();
                        
                        while(orderRequestItemsIterator.hasNext())
                        {
                            OrderRequestItemData orderRequestItem = (OrderRequestItemData)orderRequestItemsIterator.next();
                            
                            // Each item needs its own item and service lookup inside the
                            // converter. Any failure there, FinderException included, becomes a
                            // TmsBillingException that ends the report.
                            OrderItem orderItem = convertOrderRequestItemDataToOrderItem(orderRequestItem);
                            
                            partialSettledOrder.addOrderItem(orderItem);
                        }
                    }
                }
                catch (RemoteException rmiex)
                {
                    throw new TmsBillingException(new StringBuffer("AuditReport:getPartialSettledOrder: RemoteException. Finding Order Request Items. OrderRequest ID :").append(orderRequestId).append(": Details :").append(rmiex.toString()).toString());
                }
                catch (TmsBillingException tmsblngex)
                {
                    throw new TmsBillingException(new StringBuffer("AuditReport:getPartialSettledOrder: TmsBillingException. Finding Order Request Items. OrderRequest ID :").append(orderRequestId).append(": Details :").append(tmsblngex.toString()).toString());
                }
                catch (TmsGeneralException tmsgenex)
                {
                    throw new TmsBillingException(new StringBuffer("AuditReport:getPartialSettledOrder: TmsGeneralException. Finding Order Request Items. OrderRequest ID :").append(orderRequestId).append(": Details :").append(tmsgenex.toString()).toString());
                }
                catch (FinderException fndex)
                {
                    // No items found is logged at DEBUG, and the order is still reported without
                    // items.
                    LogHelper.getBillingLogger().log(Level.DEBUG, new StringBuffer("AuditReport:getPartialSettledOrder: FinderException. Finding Order Request Items. OrderRequest ID :").append(orderRequestId).append(": Details :").append(fndex.toString()).toString());
                }

                try
                {
                    // Settlements are collected the same way as items, with a null list adding
                    // nothing.
                    ArrayList orderRequestSettlements = EjbHelper.getOrderManager().findSettlementByOrderRequestId(orderRequestId);
                    
                    if(orderRequestSettlements != null)
                    {
                        Iterator orderRequestSettlementsIterator = orderRequestSettlements.iterator();
                        
                        while(orderRequestSettlementsIterator.hasNext())
                        {
                            SettlementData settlementData = (SettlementData)orderRequestSettlementsIterator.next();
                            
                            // Each settlement's brand names are looked up inside the converter,
                            // where a FinderException is fatal.
                            Settlement settlement = convertSettlementDataToSettlement(settlementData);
                            
                            partialSettledOrder.addSettlement(settlement);
                        }
                    }
                }
                catch (RemoteException rmiex)
                {
                    throw new TmsBillingException(new StringBuffer("AuditReport:getPartialSettledOrder: RemoteException. Finding Order Request Settlements. OrderRequest ID :").append(orderRequestId).append(": Details :").append(rmiex.toString()).toString());
                }
                catch (TmsBillingException tmsblngex)
                {
                    throw new TmsBillingException(new StringBuffer("AuditReport:getPartialSettledOrder: TmsBillingException. Finding Order Request Settlements. OrderRequest ID :").append(orderRequestId).append(": Details :").append(tmsblngex.toString()).toString());
                }
                catch (TmsGeneralException tmsgenex)
                {
                    throw new TmsBillingException(new StringBuffer("AuditReport:getPartialSettledOrder: TmsGeneralException. Finding Order Request Settlements. OrderRequest ID :").append(orderRequestId).append(": Details :").append(tmsgenex.toString()).toString());
                }
                catch (FinderException fndex)
                {
                    // An order without settlements stays in the report, just with no Settlement
                    // elements.
                    LogHelper.getBillingLogger().log(Level.DEBUG, new StringBuffer("AuditReport:getPartialSettledOrder: FinderException. Finding Order Request Settlements. OrderRequest ID :").append(orderRequestId).append(": Details :").append(fndex.toString()).toString());
                }
                
                // Stays null unless the account lookup succeeds. A FinderException leaves it null,
                // and the order is then reported without an Ncb.
                AccountData accountData = null;
                
                try
                {
                    accountData = EjbHelper.getAccountManager().findAccountById(accountId);
                } 
                catch (RemoteException rmiex)
                {
                    throw new TmsBillingException(new StringBuffer("AuditReport:getPartialSettledOrder: RemoteException. Finding Account. Account ID :").append(accountId).append(": Details :").append(rmiex.toString()).toString());
                }
                catch (TmsBillingException tmsblngex)
                {
                    throw new TmsBillingException(new StringBuffer("AuditReport:getPartialSettledOrder: TmsBillingException. Finding Account. Account ID :").append(accountId).append(": Details :").append(tmsblngex.toString()).toString());
                }
                catch (TmsGeneralException tmsgenex)
                {
                    throw new TmsBillingException(new StringBuffer("AuditReport:getPartialSettledOrder: TmsGeneralException. Finding Account. Account ID :").append(accountId).append(": Details :").append(tmsgenex.toString()).toString());
                }
                catch (FinderException fndex)
                {
                    LogHelper.getBillingLogger().log(Level.DEBUG, new StringBuffer("AuditReport:getPartialSettledOrder: FinderException. Finding Account. Account ID :").append(accountId).append(": Details :").append(fndex.toString()).toString());
                }
                
                if(accountData != null)
                {
                    // findNcbById takes an int, so the account's NCB id must be non-null at this
                    // point.
                    Integer ncbId = accountData.getNcbId();
                    
                    NCBData ncbData = null;
                    
                    try
                    {
                        // Any failure other than FinderException names the NCB id in the message.
                        ncbData = EjbHelper.getNCBManager().findNcbById(ncbId.intValue());
                    } 
                    catch (RemoteException rmiex)
                    {
                        throw new TmsBillingException(new StringBuffer("AuditReport:getPartialSettledOrder: RemoteException. Finding NCB. NCB ID :").append(ncbId).append(": Details :").append(rmiex.toString()).toString());
                    }
                    catch (TmsBillingException tmsblngex)
                    {
                        throw new TmsBillingException(new StringBuffer("AuditReport:getPartialSettledOrder: TmsBillingException. Finding NCB. NCB ID :").append(ncbId).append(": Details :").append(tmsblngex.toString()).toString());
                    }
                    catch (TmsGeneralException tmsgenex)
                    {
                        throw new TmsBillingException(new StringBuffer("AuditReport:getPartialSettledOrder: TmsGeneralException. Finding NCB. NCB ID :").append(ncbId).append(": Details :").append(tmsgenex.toString()).toString());
                    }
                    catch (FinderException fndex)
                    {
                        LogHelper.getBillingLogger().log(Level.DEBUG, new StringBuffer("AuditReport:getPartialSettledOrder: FinderException. Finding NCB. NCB ID :").append(ncbId).append(": Details :").append(fndex.toString()).toString());
                    }
                    
                    // The Ncb is built and attached only when both the account and the NCB were
                    // found.
                    if(ncbData != null)
                    {
                        Ncb partialSettledOrderNcb = convertNCBDataToNcb(ncbData);
                        
                        try
                        {
                            // Roles are added in manager order; none found leaves the Ncb without
                            // roles.
                            ArrayList roles = EjbHelper.getNCBManager().findNcbRoleByNcb(ncbId);
                            
                            Iterator rolesForNcbIterator = roles.iterator();
                            
                            while(rolesForNcbIterator.hasNext())
                            {
                                NCBRoleData roleData = (NCBRoleData)rolesForNcbIterator.next();
                                
                                Role role = new Role();
                                role.setDescription(roleData.getRole());
                                
                                partialSettledOrderNcb.addRole(role);
                            }
                    
                        } 
                        catch (RemoteException rmiex)
                        {
                            throw new TmsBillingException(new StringBuffer("AuditReport:getPartialSettledOrder: RemoteException. Finding NCB Roles. NCB ID :").append(ncbData.getNcbId()).append(": Details :").append(rmiex.toString()).toString());
                        }
                        catch (TmsBillingException tmsblngex)
                        {
                            throw new TmsBillingException(new StringBuffer("AuditReport:getPartialSettledOrder: TmsBillingException. Finding NCB Roles. NCB ID :").append(ncbData.getNcbId()).append(": Details :").append(tmsblngex.toString()).toString());
                        }
                        catch (TmsGeneralException tmsgenex)
                        {
                            throw new TmsBillingException(new StringBuffer("AuditReport:getPartialSettledOrder: TmsGeneralException. Finding NCB Roles. NCB ID :").append(ncbData.getNcbId()).append(": Details :").append(tmsgenex.toString()).toString());
                        }
                        catch (FinderException fndex)
                        {
                            LogHelper.getBillingLogger().log(Level.DEBUG, new StringBuffer("AuditReport:getPartialSettledOrder: FinderException. Finding NCB Roles. NCB ID :").append(ncbData.getNcbId()).append(": Details :").append(fndex.toString()).toString());
                        }
                        
                        // Same per-type address loop as in the NCB sections, with types that have
                        // no address skipped.
                        if(NcbAddressTypeType.enumerate() != null)
                        {
                            // Loop over address types
                            Enumeration ncbAddressTypeEnumeration = NcbAddressTypeType.enumerate();

                            while(ncbAddressTypeEnumeration.hasMoreElements())
                            {
                                NcbAddressTypeType currentNcbAddressTypeType = (NcbAddressTypeType)ncbAddressTypeEnumeration.nextElement();

                                int addressTypeId = currentNcbAddressTypeType.getType();
                                
                                try
                                {
                                    NCBAddressData ncbAddressData = EjbHelper.getNCBManager().findNcbAddressByType(ncbId, addressTypeId);
                                    
                                    Address ncbAddress = convertAddressTypeDataToReportAddress(ncbAddressData);
                                    
                                    partialSettledOrderNcb.addAddress(ncbAddress);
                                } 
                                catch (RemoteException rmiex)
                                {
                                    throw new TmsBillingException(new StringBuffer("AuditReport:getPartialSettledOrder: RemoteException. Finding NCB Addresses. NCB ID :").append(ncbData.getNcbId()).append(": Type :").append(currentNcbAddressTypeType.toString()).append(": Details :").append(rmiex.toString()).toString());
                                }
                                catch (TmsBillingException tmsblngex)
                                {
                                    throw new TmsBillingException(new StringBuffer("AuditReport:getPartialSettledOrder: TmsBillingException. Finding NCB Addresses. NCB ID :").append(ncbData.getNcbId()).append(": Type :").append(currentNcbAddressTypeType.toString()).append(": Details :").append(tmsblngex.toString()).toString());
                                }
                                catch (TmsGeneralException tmsgenex)
                                {
                                    throw new TmsBillingException(new StringBuffer("AuditReport:getPartialSettledOrder: TmsGeneralException. Finding NCB Addresses. NCB ID :").append(ncbData.getNcbId()).append(": Type :").append(currentNcbAddressTypeType.toString()).append(": Details :").append(tmsgenex.toString()).toString());
                                }
                                catch (FinderException fndex)
                                {
                                    LogHelper.getBillingLogger().log(Level.DEBUG, new StringBuffer("AuditReport:getPartialSettledOrder: FinderException. Finding NCB Addresses. NCB ID :").append(ncbData.getNcbId()).append(": Type :").append(currentNcbAddressTypeType.toString()).append(": Details :").append(fndex.toString()).toString());
                                }
                            }
                        }
                        
                        // Each order gets at most one Ncb: the NCB belonging to its account.
                        partialSettledOrder.addNcb(partialSettledOrderNcb);
                    }
                }
                
                if(partialSettledOrder != null)
                {
                    // The order is added whether or not it gained items, settlements or an Ncb.
                    tmsAuditReportToAddTo.addPartialSettledOrder(partialSettledOrder);
                }
            }
            
            return tmsAuditReportToAddTo;
        }
        
        
        // Unchanged report when the list finder raised FinderException.
        return tmsAuditReportToAddTo;
    }

    /**
     * Fills the non-rated item section. Each item from the service manager's finder is converted
     * and added, and the report object is returned. FinderException on the list is logged and
     * leaves the section empty.
     */
    private TmsAuditReport getNonRatedIems(TmsAuditReport tmsAuditReportToAddTo)
        throws TmsBillingException
    {
        ArrayList nonRatedItems = null;

        try
        {
            // Only the finder decides which items count as non-rated; nothing here filters the
            // results.
            nonRatedItems = EjbHelper.getServiceManager().findNonRatedItems();        
        } 
        catch (RemoteException rmiex)
        {
            throw new TmsBillingException(new StringBuffer("AuditReport:getNonRatedIems: RemoteException. Finding non rated items. : Details :").append(rmiex.toString()).toString());

        }
        catch (TmsBillingException tmsblngex)
        {
            throw new TmsBillingException(new StringBuffer("AuditReport:getNonRatedIems: TmsBillingException. Finding non rated items. : Details :").append(tmsblngex.toString()).toString());
        }
        catch (TmsGeneralException tmsgenex)
        {
            throw new TmsBillingException(new StringBuffer("AuditReport:getNonRatedIems: TmsGeneralException. Finding non rated items. : Details :").append(tmsgenex.toString()).toString());
        }
        catch (FinderException fndex)
        {
            // Logged at DEBUG; nonRatedItems stays null and the loop is skipped.
            LogHelper.getBillingLogger().log(Level.DEBUG, new StringBuffer("AuditReport:getNonRatedIems: FinderException. Finding non rated items. : Details :").append(fndex.toString()).toString());
        }
        
        if(nonRatedItems != null)
        {
            Iterator itemIter = nonRatedItems.iterator();
            
            while(itemIter.hasNext())
            {
                ItemData itemData = (ItemData)itemIter.next();
                
                // Each conversion makes two more lookups, one for the item and one for its
                // service. A failure in either, FinderException included, aborts the whole report.
                NonRatedItem nonRatedItem = convertItemDataToNonRatedItem(itemData);
            
                // The converter never returns null, so every listed item produces one entry.
                tmsAuditReportToAddTo.addNonRatedItem(nonRatedItem);
            }
            
            return tmsAuditReportToAddTo;
        }
        
        return tmsAuditReportToAddTo;
    }
        
    /**
     * Builds one NonRatedItem. Name, code and service code come from a fresh lookup of the item by
     * id, the service name from a lookup by that service code, and the cost from the passed
     * object's provider charge. Every lookup failure, including FinderException, becomes a
     * TmsBillingException.
     */
    private NonRatedItem convertItemDataToNonRatedItem(ItemData itemDataToConvert)
        throws TmsBillingException
    {
        NonRatedItem nonRatedItem = new NonRatedItem();
        
        // Only the id and the provider charge are read from the argument; the other item fields
        // come from the fetched copy.
        Integer itemId = itemDataToConvert.getItemId();
        // These defaults are replaced on success. Every catch below throws, so they never reach
        // the output.
        String itemName = "";
        String itemCode = "";
        String itemServiceCode = "";
        // Needs no initial value, because each catch after the service lookup throws and the
        // compiler can see it is assigned before use.
        String serviceName;

        try
        {
            ItemData itemData = EjbHelper.getServiceManager().findItemById(itemId);
            
            itemName = itemData.getName();
            itemCode = itemData.getCode();
            itemServiceCode = itemData.getServiceCode();
        } 
        catch (RemoteException rmiex)
        {
            // Messages from this method carry the prefix AuditReport:convertItemDataToItem, which
            // is the text to search the logs for.
            throw new TmsBillingException(new StringBuffer("AuditReport:convertItemDataToItem: RemoteException while finding Item ID :").append(itemId.intValue()).append(": Details :").append(rmiex.toString()).toString());
        }
        catch (TmsBillingException tmsbex)
        {
            throw new TmsBillingException(new StringBuffer("AuditReport:convertItemDataToItem: TmsBillingException while finding Item ID :").append(itemId.intValue()).append(": Details :").append(tmsbex.toString()).toString());
        }
        catch (TmsGeneralException tmsgex)
        {
            throw new TmsBillingException(new StringBuffer("AuditReport:convertItemDataToItem: TmsGeneralException while finding Item ID :").append(itemId.intValue()).append(": Details :").append(tmsgex.toString()).toString());
        }
        catch (FinderException fndex)
        {
            // Unlike the section lookups, a FinderException here is fatal and ends the report.
            throw new TmsBillingException(new StringBuffer("AuditReport:convertItemDataToItem: TmsGeneralException while finding Item ID :").append(itemId.intValue()).append(": Details :").append(fndex.toString()).toString());
        }
        
        try
        {
            // The service is found by the code read from the freshly fetched item, not from the
            // argument.
            ServiceData serviceData = EjbHelper.getServiceManager().findServiceByCode(itemServiceCode);
            
            serviceName = serviceData.getName();
        } 
        catch (RemoteException rmiex)
        {
            throw new TmsBillingException(new StringBuffer("AuditReport:convertItemDataToItem: RemoteException while finding Service Code :").append(itemServiceCode).append(": Details :").append(rmiex.toString()).toString());
        }
        catch (TmsBillingException tmsbex)
        {
            throw new TmsBillingException(new StringBuffer("AuditReport:convertItemDataToItem: TmsBillingException while finding Service Code :").append(itemServiceCode).append(": Details :").append(tmsbex.toString()).toString());
        }
        catch (TmsGeneralException tmsgex)
        {
            throw new TmsBillingException(new StringBuffer("AuditReport:convertItemDataToItem: TmsGeneralException while finding Service Code :").append(itemServiceCode).append(": Details :").append(tmsgex.toString()).toString());
        }
        catch (FinderException fndex)
        {
            throw new TmsBillingException(new StringBuffer("AuditReport:convertItemDataToItem: TmsGeneralException while finding Service Code :").append(itemServiceCode).append(": Details :").append(fndex.toString()).toString());
        }
        
        nonRatedItem.setName(itemName);
        nonRatedItem.setCode(itemCode);
        nonRatedItem.setServiceCode(itemServiceCode);
        nonRatedItem.setServiceName(serviceName);
        // The provider charge goes through FormatHelper.moneyFormat, which is the same formatting
        // used for the order and settlement amounts.
        nonRatedItem.setItemProviderCost(FormatHelper.moneyFormat(itemDataToConvert.getItemProviderCharge()));

        return nonRatedItem;
    }
    
    /**
     * Copies only the order's start, end and invoice dates. getPartialSettledOrder attaches the
     * items, settlements and Ncb afterwards.
     */
    private PartialSettledOrder convertOrderRequestDataToOrder(OrderRequestData orderRequestDataToConvert)
    {
        PartialSettledOrder order = new PartialSettledOrder();
        
        order.setStartDate(orderRequestDataToConvert.getStartDate());
        order.setEndDate(orderRequestDataToConvert.getEndDate());
        order.setInvoiceDate(orderRequestDataToConvert.getInvoiceDate());
        
        return order;
    }
    
    /**
     * Builds one OrderItem. Name, code and service code come from looking up the item by id, and
     * the service name from its service code. Quantity, costs, timestamps and service and delivery
     * details come from the order request item itself. Every lookup failure, FinderException
     * included, becomes a TmsBillingException.
     */
    private OrderItem convertOrderRequestItemDataToOrderItem(OrderRequestItemData orderRequestItemDataToConvert)
        throws TmsBillingException
    {
        OrderItem orderItem = new OrderItem();
        
        // The item id drives the item lookup; the rest of the passed object is copied after both
        // lookups succeed.
        Integer itemId = orderRequestItemDataToConvert.getItemId();
        String itemName = "";
        String itemCode = "";
        String itemServiceCode = "";
        // Left unassigned on purpose: every catch after the service lookup throws, so it is always
        // set before use.
        String serviceName;

        try
        {
            ItemData itemData = EjbHelper.getServiceManager().findItemById(itemId);
            
            itemName = itemData.getName();
            itemCode = itemData.getCode();
            itemServiceCode = itemData.getServiceCode();
        } 
        catch (RemoteException rmiex)
        {
            // Messages name this method and the item id or service code, so failures can be traced
            // to one order line.
            throw new TmsBillingException(new StringBuffer("AuditReport:convertOrderRequestItemDataToOrderItem: RemoteException while finding Item ID :").append(itemId.intValue()).append(": Details :").append(rmiex.toString()).toString());
        }
        catch (TmsBillingException tmsbex)
        {
            throw new TmsBillingException(new StringBuffer("AuditReport:convertOrderRequestItemDataToOrderItem: TmsBillingException while finding Item ID :").append(itemId.intValue()).append(": Details :").append(tmsbex.toString()).toString());
        }
        catch (TmsGeneralException tmsgex)
        {
            throw new TmsBillingException(new StringBuffer("AuditReport:convertOrderRequestItemDataToOrderItem: TmsGeneralException while finding Item ID :").append(itemId.intValue()).append(": Details :").append(tmsgex.toString()).toString());
        }
        catch (FinderException fndex)
        {
            // A FinderException here is fatal, unlike the order-level lookups in
            // getPartialSettledOrder.
            throw new TmsBillingException(new StringBuffer("AuditReport:convertOrderRequestItemDataToOrderItem: TmsGeneralException while finding Item ID :").append(itemId.intValue()).append(": Details :").append(fndex.toString()).toString());
        }
        
        try
        {
            // The service is found by the code read from the fetched item.
            ServiceData serviceData = EjbHelper.getServiceManager().findServiceByCode(itemServiceCode);
            
            serviceName = serviceData.getName();
        } 
        catch (RemoteException rmiex)
        {
            throw new TmsBillingException(new StringBuffer("AuditReport:convertOrderRequestItemDataToOrderItem: RemoteException while finding Service Code :").append(itemServiceCode).append(": Details :").append(rmiex.toString()).toString());
        }
        catch (TmsBillingException tmsbex)
        {
            throw new TmsBillingException(new StringBuffer("AuditReport:convertOrderRequestItemDataToOrderItem: TmsBillingException while finding Service Code :").append(itemServiceCode).append(": Details :").append(tmsbex.toString()).toString());
        }
        catch (TmsGeneralException tmsgex)
        {
            throw new TmsBillingException(new StringBuffer("AuditReport:convertOrderRequestItemDataToOrderItem: TmsGeneralException while finding Service Code :").append(itemServiceCode).append(": Details :").append(tmsgex.toString()).toString());
        }
        catch (FinderException fndex)
        {
            throw new TmsBillingException(new StringBuffer("AuditReport:convertOrderRequestItemDataToOrderItem: TmsGeneralException while finding Service Code :").append(itemServiceCode).append(": Details :").append(fndex.toString()).toString());
        }
        
        int itemQuantity = orderRequestItemDataToConvert.getQuantity();
        double ratingCost = orderRequestItemDataToConvert.getCost();
        // The invoice cost is the per-unit rating cost times the quantity. For example, a cost of
        // 2.5 and a quantity of 4 give 10.0, and a quantity of 0 gives 0.0. The product is
        // computed in double before formatting.
        double invoicedCost = ratingCost * itemQuantity;
        
        orderItem.setName(itemName);
        orderItem.setCode(itemCode);
        orderItem.setServiceCode(itemServiceCode);
        orderItem.setServiceName(serviceName);
        // The quantity is wrapped in an Integer for the report setter.
        orderItem.setQuantity(new Integer(itemQuantity));
        orderItem.setTransactionDateTime(orderRequestItemDataToConvert.getTimestamp());
        // Both the total and the unit cost are formatted with FormatHelper.moneyFormat, so they
        // follow the same money format as the other amounts.
        orderItem.setInvoiceCost(FormatHelper.moneyFormat(invoicedCost));
        orderItem.setRatingCost(FormatHelper.moneyFormat(ratingCost));
        // The service request and response, session id, reference, delivery and voucher fields are
        // copied unchanged from the order request item.
        orderItem.setServiceRequest(orderRequestItemDataToConvert.getServiceRequest());
        orderItem.setServiceResponse(orderRequestItemDataToConvert.getServiceResponse());
        orderItem.setServiceSessionId(orderRequestItemDataToConvert.getServiceSessionId());
        orderItem.setCustomerOnChargeRef(orderRequestItemDataToConvert.getCustomerOnChargeRef());
        orderItem.setDeliveryMethod(orderRequestItemDataToConvert.getDeliveryMethod());
        orderItem.setDeliveryTrackingRef(orderRequestItemDataToConvert.getDeliveryTrackingRef());
        orderItem.setVoucherPresented(orderRequestItemDataToConvert.getVoucherPresented());

        return orderItem;
    }
    
    /**
     * Builds one Settlement. The brand name is built by finding the settlement's brand links and
     * then looking up each brand by id through the general manager. All other fields are copied,
     * with the amount money-formatted. Every lookup failure, including FinderException, throws
     * TmsBillingException naming the settlement id.
     */
    private Settlement convertSettlementDataToSettlement(SettlementData settlementDataToConvert)
        throws TmsBillingException
    {
        Settlement settlement = new Settlement();
        
        // The settlement id keys the brand-link lookup and appears in every error message.
        Integer settlementId = settlementDataToConvert.getSettlementId();
        // Starts empty, and brand names are appended in the order the links are returned. A null
        // or empty link list leaves it empty.
        String settlementBrandName = "";
        
        try
        {
            ArrayList settlementBrands = EjbHelper.getOrderManager().findSettelmentBrands(settlementId);
            
            if(settlementBrands != null)
            {
                Iterator settlementBrandsIterator = settlementBrands.iterator();
                
                while(settlementBrandsIterator.hasNext())
                {
                    SettlementBrandData currentSettlementBrandData = (SettlementBrandData)settlementBrandsIterator.next();
                    
                    // One general manager lookup is made per linked brand. A FinderException for
                    // any single brand aborts the report.
                    BrandData brandData = EjbHelper.getGeneralManager().findBrandById(currentSettlementBrandData.getBrandId());
                    
                    // A space goes in only once the text is non-empty, so brands A, B and C give
                    // "A B C" with no leading or trailing space.
                    if(!settlementBrandName.equals(""))
                    {
                        settlementBrandName = new StringBuffer(settlementBrandName).append(" ").toString();
                    }
                    
                    // A new StringBuffer is made on every pass, and its result replaces the
                    // running text.
                    settlementBrandName = new StringBuffer(settlementBrandName).append(brandData.getName()).toString();
                }
            }
        } 
        catch (RemoteException rmiex)
        {
            throw new TmsBillingException(new StringBuffer("AuditReport:convertSettlementDataToSettlement: RemoteException while finding settlement brand name. Settlement ID :").append(settlementId).append(": Details :").append(rmiex.toString()).toString());
        }
        catch (TmsBillingException tmsbex)
        {
            throw new TmsBillingException(new StringBuffer("AuditReport:convertSettlementDataToSettlement: TmsBillingException while finding settlement brand name. Settlement ID :").append(settlementId).append(": Details :").append(tmsbex.toString()).toString());
        }
        catch (TmsGeneralException tmsgex)
        {
            throw new TmsBillingException(new StringBuffer("AuditReport:convertSettlementDataToSettlement: TmsGeneralException while finding settlement brand name. Settlement ID :").append(settlementId).append(": Details :").append(tmsgex.toString()).toString());
        }
        catch (FinderException fndex)
        {
            throw new TmsBillingException(new StringBuffer("AuditReport:convertSettlementDataToSettlement: TmsGeneralException while finding settlement brand name. Settlement ID :").append(settlementId).append(": Details :").append(fndex.toString()).toString());
        }
        
        // The amount uses FormatHelper.moneyFormat; the currency code, timestamp, receipt,
        // signature and completion reference are copied as-is.
        settlement.setAmount(FormatHelper.moneyFormat(settlementDataToConvert.getAmount()));
        settlement.setBrandName(settlementBrandName);
        settlement.setCurrencyCode(settlementDataToConvert.getCurrencyCode());
        settlement.setTransactionDateTime(settlementDataToConvert.getTimeStamp());
        settlement.setReceipt(settlementDataToConvert.getReceipt());
        settlement.setSignature(settlementDataToConvert.getSignature());
        settlement.setCompletionRef(settlementDataToConvert.getCompletionRef());
        
        return settlement;
    }

    /**
     * Copies an NCB's type, name parts, active flag, login name and one-off flag into an
     * NcbNoAccount. It makes no lookups; roles and addresses are added by the caller.
     */
    private NcbNoAccount convertNCBDataToNcbNoAccount(NCBData ncbDataToConvert)
    {
        NcbNoAccount ncb = new NcbNoAccount();
        
        // A stored type id must be a valid index into TmsConst.NCB_TYPE. That entry is parsed by
        // NcbTypeType.valueOf and turned back into text, so it must be a value NcbTypeType
        // recognises.
        if(ncbDataToConvert.getNcbTypeId() != null)
        {
            ncb.setNcbType(NcbTypeType.valueOf(TmsConst.NCB_TYPE[ncbDataToConvert.getNcbTypeId().intValue()]).toString());
        }
        else
        {
            // A missing type id falls back to the entry at NcbTypeType.CUSTOMER_TYPE, so every NCB
            // in the report has a type.
            ncb.setNcbType(NcbTypeType.valueOf(TmsConst.NCB_TYPE[NcbTypeType.CUSTOMER_TYPE]).toString());        
        }
        
        ncb.setNamePrefix(ncbDataToConvert.getNamePrefix());
        ncb.setName(ncbDataToConvert.getName());
        ncb.setNameLast(ncbDataToConvert.getNameLast());
        ncb.setNameSuffix(ncbDataToConvert.getNameSuffix());
        // Both flags are wrapped in Boolean objects for the report setters.
        ncb.setActive(new Boolean(ncbDataToConvert.getActive()));
        ncb.setLoginName(ncbDataToConvert.getLoginName());
        ncb.setOneOff(new Boolean(ncbDataToConvert.getOneOff()));
        
        return ncb;
    }

    /**
     * Same field mapping as convertNCBDataToNcbNoAccount, but it fills the NcbNoBillingAddress
     * type. A field added to one of these converters is not picked up by the others.
     */
    private NcbNoBillingAddress convertNCBDataToNcbNoBillingAddress(NCBData ncbDataToConvert)
    {
        NcbNoBillingAddress ncb = new NcbNoBillingAddress();

        // Type text comes from TmsConst.NCB_TYPE through NcbTypeType.valueOf, with the index taken
        // from the stored type id.
        if(ncbDataToConvert.getNcbTypeId() != null)
        {
            ncb.setNcbType(NcbTypeType.valueOf(TmsConst.NCB_TYPE[ncbDataToConvert.getNcbTypeId().intValue()]).toString());
        }
        else
        {
            // A null type id falls back to the CUSTOMER_TYPE entry.
            ncb.setNcbType(NcbTypeType.valueOf(TmsConst.NCB_TYPE[NcbTypeType.CUSTOMER_TYPE]).toString());        
        }
        
        ncb.setNamePrefix(ncbDataToConvert.getNamePrefix());
        ncb.setName(ncbDataToConvert.getName());
        ncb.setNameLast(ncbDataToConvert.getNameLast());
        ncb.setNameSuffix(ncbDataToConvert.getNameSuffix());
        ncb.setActive(new Boolean(ncbDataToConvert.getActive()));
        ncb.setLoginName(ncbDataToConvert.getLoginName());
        ncb.setOneOff(new Boolean(ncbDataToConvert.getOneOff()));

        return ncb;
    }

    /**
     * Copies one stored NCB address into the report Address type, turning the numeric type into
     * text. The address type id must be non-null and a valid index into TmsConst.NCB_ADDRESS_TYPE,
     * or the unboxing or array access throws.
     */
    private Address convertAddressTypeDataToReportAddress(NCBAddressData ncbAddressDataToConvert)
    {
        Address addressToReturn = new Address();
        
        // The type id is the same number the loop passed to findNcbAddressByType, so the text here
        // names the type the address was found under.
        addressToReturn.setAddressType(TmsConst.NCB_ADDRESS_TYPE[ncbAddressDataToConvert.getAddressTypeId().intValue()]);
        // The street, city, region, postal, country, phone, fax and email fields are copied
        // unchanged, nulls included.
        addressToReturn.setStreetLine1(ncbAddressDataToConvert.getStreetLine1());
        addressToReturn.setStreetLine2(ncbAddressDataToConvert.getStreetLine2());
        addressToReturn.setStreetLine3(ncbAddressDataToConvert.getStreetLine3());
        addressToReturn.setCity(ncbAddressDataToConvert.getCity());
        addressToReturn.setStateProv(ncbAddressDataToConvert.getStateProv());
        addressToReturn.setPostalCode(ncbAddressDataToConvert.getPostalCode());
        addressToReturn.setCountryCode(ncbAddressDataToConvert.getCountryCode());
        addressToReturn.setPhoneNumber(ncbAddressDataToConvert.getPhoneNumber());
        addressToReturn.setFaxNumber(ncbAddressDataToConvert.getFaxNumber());
        addressToReturn.setEmail(ncbAddressDataToConvert.getEmail());

        return addressToReturn;
    }

    /**
     * Fills the Ncb type used inside a partially settled order, with the same type fallback and
     * fields as the other two NCB converters. Roles and addresses are added by
     * getPartialSettledOrder.
     */
    private Ncb convertNCBDataToNcb(NCBData ncbDataToConvert)
    {
        Ncb ncb = new Ncb();
        
        // The type id indexes TmsConst.NCB_TYPE and round-trips through NcbTypeType.valueOf, as in
        // the other converters.
        if(ncbDataToConvert.getNcbTypeId() != null)
        {
            ncb.setNcbType(NcbTypeType.valueOf(TmsConst.NCB_TYPE[ncbDataToConvert.getNcbTypeId().intValue()]).toString());
        }
        else
        {
            // A null type id falls back to the CUSTOMER_TYPE entry.
            ncb.setNcbType(NcbTypeType.valueOf(TmsConst.NCB_TYPE[NcbTypeType.CUSTOMER_TYPE]).toString());        
        }
        
        ncb.setNamePrefix(ncbDataToConvert.getNamePrefix());
        ncb.setName(ncbDataToConvert.getName());
        ncb.setNameLast(ncbDataToConvert.getNameLast());
        ncb.setNameSuffix(ncbDataToConvert.getNameSuffix());
        // The flags are wrapped in Boolean objects, matching the other NCB report types.
        ncb.setActive(new Boolean(ncbDataToConvert.getActive()));
        ncb.setLoginName(ncbDataToConvert.getLoginName());
        ncb.setOneOff(new Boolean(ncbDataToConvert.getOneOff()));
        
        return ncb;
    }
    
}
