/*
 * Builds an XML royalty report from order request items, filtered by service code, item code,
 * service request text and a timestamp range. getReportXmlString requires at least one of the
 * three text filters, has getOrderItems fill a new TmsRoyaltyReport, and marshals the result
 * through XmlHelper. getOrderItems uses the code filters to choose which items to scan, then
 * gathers each item's order request items from the order manager. It drops entries outside the
 * date range or without the service request text, and turns each remaining entry into an OrderItem
 * with convertOrderRequestItemDataToOrderItem. The filters are set only in the constructor and
 * both steps read them, so one instance always reports on the same criteria.
 */
package nz.co.k.tms.billing.report;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import javax.ejb.FinderException;

import nz.co.k.tms.billing.ejb.ItemData;
import nz.co.k.tms.billing.ejb.OrderRequestItemData;
import nz.co.k.tms.billing.ejb.ServiceData;
import nz.co.k.tms.exception.TmsBillingException;
import nz.co.k.tms.exception.TmsGeneralException;
import nz.co.k.tms.exception.TmsNoResultException;
import nz.co.k.tms.utility.EjbHelper;
import nz.co.k.tms.utility.FormatHelper;
import nz.co.k.tms.utility.LogHelper;
import nz.co.k.tms.utility.XmlHelper;
import nz.co.k.tms.xml.report.royalty.OrderItem;
import nz.co.k.tms.xml.report.royalty.TmsRoyaltyReport;

import org.apache.log4j.Level;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;

public class RoyaltyReport 
{   
    /**
     * Any filter may be null, which means that filter is not applied; only the three text filters
     * count toward the check in getReportXmlString.
     */
    private String dataFilterServiceCode;
    private String dataFilterItemCode;
    private String dataFilterServiceRequest;
    private Date dataFilterStartDate;
    private Date dataFilterEndDate;
    
    /**
     * Stores the filters as given without checking them; validation happens only when
     * getReportXmlString runs, and either date bound may be null on its own.
     */
    public RoyaltyReport(String serviceCode, String itemCode, String serviceRequest, Date startDateTime, Date endDateTime) 
    {
        this.dataFilterServiceCode = serviceCode;
        this.dataFilterItemCode = itemCode;
        this.dataFilterServiceRequest = serviceRequest;
        this.dataFilterStartDate = startDateTime;
        this.dataFilterEndDate = endDateTime;
    }

    public String getReportXmlString() throws TmsBillingException, TmsNoResultException  
    {
        // Date bounds alone are not enough: with all three text filters null the report is refused
        // before any lookup, so it never scans every item by date only.
        if(dataFilterServiceCode == null && dataFilterItemCode == null && dataFilterServiceRequest == null)
        {
            throw new TmsBillingException("RoyaltyReport:getReportXmlString: Royalty report failed. Could not find the Royalty details as the required filters are all null.");
        }
        
        TmsRoyaltyReport tmsRoyaltyReport = new TmsRoyaltyReport();
        // getOrderItems adds to the report it is given and returns that same object.
        tmsRoyaltyReport = getOrderItems(tmsRoyaltyReport);
        
        // An empty result is reported as TmsNoResultException instead of being marshalled, so
        // callers never receive XML with no OrderItem entries.
        if(tmsRoyaltyReport.getOrderItemCount() == 0)
        {
            throw new TmsNoResultException("Could not find any royalty report details.");
        }
        
        // Castor marshal and validation failures are logged to the billing logger and rethrown as
        // TmsBillingException carrying the cause text, so callers only handle the two declared Tms
        // exceptions.
        try
        {
            return XmlHelper.marshalTmsRoyaltyReportMessage(tmsRoyaltyReport);
        }
        catch (MarshalException me)
        {
            LogHelper.getBillingLogger().log(Level.ERROR, "RoyaltyReport:getReportXmlString: MarshalException. Details :" + me.toString());
            
            throw new TmsBillingException("RoyaltyReport:getReportXmlString: MarshalException." + "Details :" + me.toString());
        }
        catch (ValidationException ve)
        {
            LogHelper.getBillingLogger().log(Level.ERROR, "RoyaltyReport:getReportXmlString: ValidationException. Details :" + ve.toString());
            
            throw new TmsBillingException("RoyaltyReport:getReportXmlString: ValidationException. Details :" + ve.toString());
        }
    }

    /**
     * Fills the given report with one OrderItem for each order request item that passes every
     * filter, in the order the items and then their order request items were returned. Lookup
     * failures are rethrown as TmsBillingException, except FinderException, which means nothing
     * matched.
     */
    private TmsRoyaltyReport getOrderItems(TmsRoyaltyReport tmsRoyaltyReportToAddTo) throws TmsBillingException, TmsNoResultException 
    {
        ArrayList orderItemsFound = new ArrayList();
        ArrayList itemsFound = new ArrayList();
        
        try 
        {
            // Item selection: with both codes, one item is found by code within the service; with
            // one code, the service manager's list for that code is used; with neither code, only
            // the service request filter is set, and every item from findAllItems is scanned.
            if(dataFilterServiceCode != null && dataFilterItemCode != null)
            {
                ItemData itemFound = EjbHelper.getServiceManager().findItemByCodeAndServiceCode(dataFilterItemCode, dataFilterServiceCode, true);
                itemsFound.add(itemFound);
            }
            else if(dataFilterServiceCode != null && dataFilterItemCode == null)
            {
                itemsFound = EjbHelper.getServiceManager().findItemByServiceCode(dataFilterServiceCode, true);
            }
            else if(dataFilterServiceCode == null && dataFilterItemCode != null)
            {
                itemsFound = EjbHelper.getServiceManager().findItemByItemCode(dataFilterItemCode, true);
            }
            else
            {
                itemsFound = EjbHelper.getServiceManager().findAllItems();
            }
            
            if(itemsFound.size() > 0)
            {
                Iterator itemsFoundIterator = itemsFound.iterator();
                
                while(itemsFoundIterator.hasNext())
                {
                    ItemData currentItemData = (ItemData)itemsFoundIterator.next();
                    
                    // Each item costs one order manager call; a null list is skipped, and all
                    // order request items are pooled before filtering.
                    ArrayList orderRequestItemsFound = EjbHelper.getOrderManager().findOrderRequestItemByItemId(currentItemData.getItemId());
                    if(orderRequestItemsFound != null)
                    {
                        orderItemsFound.addAll(orderRequestItemsFound);
                    }
                }
                
                if(orderItemsFound.size() > 0) 
                {
                    Iterator orderItemsFoundIterator = orderItemsFound.iterator();                  
                    while(orderItemsFoundIterator.hasNext())
                    {
                        OrderRequestItemData currentOrderRequestItemData = (OrderRequestItemData)orderItemsFoundIterator.next();
                        
                        // Both bounds are inclusive: a timestamp equal to the start or the end is
                        // kept, and a null bound leaves that side open.
                        if(dataFilterStartDate != null && currentOrderRequestItemData.getTimestamp().compareTo(dataFilterStartDate) < 0)
                        {
                            continue;
                        }
                        
                        if(dataFilterEndDate != null && currentOrderRequestItemData.getTimestamp().compareTo(dataFilterEndDate) > 0)
                        {
                            continue;
                        }
                        
                        // Case-insensitive substring match: filter "abc" keeps a service request
                        // "XABCY" but drops "AB C"; when the filter is set, entries with a null
                        // service request are dropped.
                        if(dataFilterServiceRequest != null && (currentOrderRequestItemData.getServiceRequest() == null || currentOrderRequestItemData.getServiceRequest().toLowerCase().indexOf(dataFilterServiceRequest.toLowerCase()) == -1))
                        {
                            continue;
                        }
                        
                        OrderItem currentOrderItem = convertOrderRequestItemDataToOrderItem(currentOrderRequestItemData);
                        if(currentOrderItem != null)
                        {
                            // Entries are added as they pass, so a conversion failure part way
                            // through throws away the whole report through the exception.
                            tmsRoyaltyReportToAddTo.addOrderItem(currentOrderItem);
                        }                           
                    }
                }
            }
            
            return tmsRoyaltyReportToAddTo;
        } 
        catch (RemoteException rmiex)
        {
            // The message names both code filters, whichever were set, to identify the failing
            // query; the cause is kept only as text.
            throw new TmsBillingException("RoyaltyReport:getOrderItems: RemoteException while finding order request items ItemCode :" + dataFilterItemCode 
                                            + " ServiceCode " + dataFilterServiceCode 
                                            + ": Details :" + rmiex.toString());
        }
        catch (TmsBillingException tmsbex)
        {
            throw new TmsBillingException("RoyaltyReport:getOrderItems: TmsBillingException while finding order request items ItemCode :" + dataFilterItemCode
                                            + " ServiceCode " + dataFilterServiceCode 
                                            + ": Details :" + tmsbex.toString());
        }
        catch (TmsGeneralException tmsgex)
        {
            throw new TmsBillingException("RoyaltyReport:getOrderItems: TmsGeneralException while finding order request items ItemCode :" + dataFilterItemCode 
                                            + " ServiceCode " + dataFilterServiceCode 
                                            + ": Details :" + tmsgex.toString());
        }   
        catch (FinderException fndex)
        {
            // FinderException is treated as no data rather than an error: it becomes
            // TmsNoResultException listing only the code filters that were set, and it is not
            // logged.
            String errorDescription = "Could not find any order items for the filters.";
            if(dataFilterServiceCode != null)
            {
                errorDescription += " Serivce Code :" + dataFilterServiceCode;
            }
            if(dataFilterItemCode != null)
            {
                errorDescription += " Item Code :" + dataFilterItemCode;
            }
            //NO NEED TO LOG
            throw new TmsNoResultException(errorDescription);
        }
    }

    /**
     * Builds the report entry for one order request item. It looks up the item by ID for its name,
     * code and service code, then the service by that code for its name. It copies quantity,
     * timestamp, service request, service response and voucher from the order data and prices the
     * entry. Each call makes two service manager lookups, and any failure, including not found,
     * aborts the whole report with TmsBillingException.
     */
    private OrderItem convertOrderRequestItemDataToOrderItem(OrderRequestItemData orderRequestItemDataToConvert) 
    throws TmsBillingException
    {    
        OrderItem orderItem = new OrderItem();
        
        //Find the item data
        Integer itemId = orderRequestItemDataToConvert.getItemId();
        // The empty defaults only let these be assigned outside the try blocks; each is
        // overwritten by a lookup or the method throws first.
        String itemName = "";
        String itemCode = "";
        String itemServiceCode = "";
        String serviceName = "";
        
        try
        {
            ItemData itemData = EjbHelper.getServiceManager().findItemById(itemId);
            itemName = itemData.getName();
            itemCode = itemData.getCode();
            itemServiceCode = itemData.getServiceCode();
        }
        catch (RemoteException rmiex)
        {
            throw new TmsBillingException("RoyaltyReport:convertOrderRequestItemDataToOrderItem: RemoteException while finding Item ID :" + itemId.intValue() 
                    + ": Details :" + rmiex.toString());
        }
        catch (TmsBillingException tmsbex)
        {
            throw new TmsBillingException("RoyaltyReport:convertOrderRequestItemDataToOrderItem: TmsBillingException while finding Item ID :" + itemId.intValue() 
                    + ": Details :" + tmsbex.toString());
        }
        catch (TmsGeneralException tmsgex)
        {
            throw new TmsBillingException("RoyaltyReport:convertOrderRequestItemDataToOrderItem: TmsGeneralException while finding Item ID :" + itemId.intValue() 
                    + ": Details :" + tmsgex.toString());
        }   
        catch (FinderException fndex)
        {
            throw new TmsBillingException("RoyaltyReport:convertOrderRequestItemDataToOrderItem: TmsGeneralException while finding Item ID :" + itemId.intValue() 
                    + ": Details :" + fndex.toString());
        }
        
        // The service is looked up by the item's own service code, not by the service code filter,
        // so the service name is filled even when that filter is null.
        try
        {
            //Find the Service data
            ServiceData serviceData = EjbHelper.getServiceManager().findServiceByCode(itemServiceCode);
            serviceName = serviceData.getName();
        }
        catch (RemoteException rmiex)
        {
            throw new TmsBillingException("RoyaltyReport:convertOrderRequestItemDataToOrderItem: RemoteException while finding Service Code :" + itemServiceCode 
                    + ": Details :" + rmiex.toString());
        }
        catch (TmsBillingException tmsbex)
        {
            throw new TmsBillingException("RoyaltyReport:convertOrderRequestItemDataToOrderItem: TmsBillingException while finding Service Code :" + itemServiceCode 
                    + ": Details :" + tmsbex.toString());
        }
        catch (TmsGeneralException tmsgex)
        {
            throw new TmsBillingException("RoyaltyReport:convertOrderRequestItemDataToOrderItem: TmsGeneralException while finding Service Code :" + itemServiceCode 
                    + ": Details :" + tmsgex.toString());
        }   
        catch (FinderException fndex)
        {
            throw new TmsBillingException("RoyaltyReport:convertOrderRequestItemDataToOrderItem: TmsGeneralException while finding Service Code :" + itemServiceCode 
                    + ": Details :" + fndex.toString());
        }
        
        //Calculate quantity charge
        int itemQuantity = orderRequestItemDataToConvert.getQuantity();
        // Invoice cost is the rating cost times the quantity: a cost of 2.5 and a quantity of 4
        // give 10.0; both costs are formatted with FormatHelper.moneyFormat before being set.
        double ratingCost = orderRequestItemDataToConvert.getCost();
        double invoicedCost = (ratingCost * itemQuantity);
        
        orderItem.setName(itemName);
        orderItem.setCode(itemCode);
        orderItem.setServiceCode(itemServiceCode);
        orderItem.setServiceName(serviceName);
        orderItem.setQuantity(new Integer(itemQuantity));
        orderItem.setTransactionDateTime(orderRequestItemDataToConvert.getTimestamp());
        orderItem.setInvoiceCost(FormatHelper.moneyFormat(invoicedCost));
        orderItem.setRatingCost(FormatHelper.moneyFormat(ratingCost));
        orderItem.setServiceRequest(orderRequestItemDataToConvert.getServiceRequest());
        orderItem.setServiceResponse(orderRequestItemDataToConvert.getServiceResponse());
        orderItem.setVoucherPresented(orderRequestItemDataToConvert.getVoucherPresented());
        
        return orderItem;
    }
}
