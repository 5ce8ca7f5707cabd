/*
 * Builds a settlement report as an XML string from billing data fetched through the EjbHelper
 * managers. getReportXmlString either loads every NCB and keeps those whose joined name contains
 * the name filter, or loads one NCB by ID through findNcb. createNcb then expands each kept NCB
 * with its roles, the addresses found for each address type, its current order request and, if
 * requested, its child NCBs built recursively. createOrder applies the invoice-date,
 * timestamp-range and delivery-tracking filters to the order and its items, and attaches
 * settlements with their brand names. The constructor fixes the filters, and all later methods
 * read them; the finished TmsSettlementReport is marshalled through XmlHelper.
 */
package nz.co.k.tms.billing.report;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.Iterator;

import javax.ejb.FinderException;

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
import nz.co.k.tms.xml.report.settlement.Address;
import nz.co.k.tms.xml.report.settlement.ChildNcb;
import nz.co.k.tms.xml.report.settlement.Ncb;
import nz.co.k.tms.xml.report.settlement.Order;
import nz.co.k.tms.xml.report.settlement.OrderItem;
import nz.co.k.tms.xml.report.settlement.Role;
import nz.co.k.tms.xml.report.settlement.Settlement;
import nz.co.k.tms.xml.report.settlement.TmsSettlementReport;
import nz.co.k.tms.xml.types.NcbAddressTypeType;
import nz.co.k.tms.xml.types.NcbTypeType;

import org.apache.log4j.Level;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;

/**
 * Each instance holds one fixed set of filters. The constructor sets every field and no method
 * changes them afterwards, so getReportXmlString builds the report from the same criteria each
 * time it is called.
 */
public class SettlementReport {

    // *********************************************************************************************************************
    // Private Data

    private Integer     dataFilterNcbId;
    /**
     * When non-null, an NCB is kept only if its joined prefix, name, last name and suffix contain
     * this text, ignoring case. An NCB whose joined name is empty is dropped whenever this filter
     * is set.
     */
    private String      dataFilterName;
    /**
     * When non-null, an order item is kept only if its delivery tracking ref contains this text,
     * ignoring case. Items with a null ref are dropped.
     */
    private String      dataFilterDeliveryTrackingRef;
    /**
     * When non-null, an order is kept only if its invoice date is exactly equal under
     * Date.compareTo, so the time part must match as well.
     */
    private Date        dataFilterInvoiceDate;
    /**
     * Inclusive lower bound on order item timestamps. An item stamped exactly at this instant
     * gives compareTo 0, which is not below 0, so the item is kept.
     */
    private Date        dataFilterStartDate;
    /**
     * Inclusive upper bound on order item timestamps, checked the same way as the start date. A
     * null value leaves that side of the range open.
     */
    private Date        dataFilterEndDate;
    /**
     * When true, createNcb looks up each NCB's children and nests them, and each child is built
     * the same way, so the whole descendant tree is included.
     */
    private boolean     dataFilterIncludeChildrenNcb;

    // *********************************************************************************************************************
    // Constructors
    public SettlementReport(
            Integer reportNcbId
            , String ncbName
            , String deliveryTrackingRef
            , Date invoiceDate
            , Date startDateTime
            , Date endDateTime
            , boolean includeChildrenNcb
    ){
        // A null in any object parameter means that filter is not applied. The ID decides whether
        // getReportXmlString scans all NCBs or loads a single one.
        this.dataFilterNcbId = reportNcbId;
        this.dataFilterName = ncbName;
        this.dataFilterDeliveryTrackingRef = deliveryTrackingRef;
        this.dataFilterInvoiceDate = invoiceDate;
        this.dataFilterStartDate = startDateTime;
        this.dataFilterEndDate = endDateTime;
        this.dataFilterIncludeChildrenNcb = includeChildrenNcb;
    }

    /*
     * Exceptions:  Check what you throw to make sure that it is correct and if not, then the wrong exceptions get passed to
     * the user
     */
    public String getReportXmlString() throws TmsBillingException, TmsNoResultException{

        // Root element that collects the NCBs. It is marshalled only if at least one NCB is added
        // to it.
        TmsSettlementReport tmsSettlementReport = new TmsSettlementReport();

/***************************************************Find the NCB**************************************************************/

        //If we don't have an NCB ID then we need to find all the NCBs that fit the criteria and add them to the report.
        if (dataFilterNcbId == null ){

            // Any failure in the lookup ends the whole report. A FinderException means there are
            // no NCBs and becomes TmsNoResultException. Remote and general failures become
            // TmsBillingException, with the cause's text in the message.
            ArrayList ncbsFound = null;
            try {
                ncbsFound = EjbHelper.getNCBManager().findAllNcb(true);
            } catch (FinderException fndex) {
                throw new TmsNoResultException("Could not find any NCBs.");
            } catch (RemoteException rmiex) {
                throw new TmsBillingException("SettlementReport:findAllNcb: RemoteException. Finding all NCB. Details :" + rmiex.toString());
            } catch (TmsGeneralException tmsgenex) {
                throw new TmsBillingException("SettlementReport:findAllNcb: TmsGeneralException. Finding all NCB.  Details :" + tmsgenex.toString());
            }


            //========================================
            if (ncbsFound != null){

                // Each element of the list is cast to NCBData below, so the list must contain only
                // NCBData objects.
                Iterator ncbsFoundIterator = ncbsFound.iterator();

                while (ncbsFoundIterator.hasNext()){

                    // The name filter and createNcb both work on this record. An NCB that fails
                    // the filter is skipped before any role, address or order lookup is made for
                    // it.
                    NCBData currentNcbData = (NCBData) ncbsFoundIterator.next();

                    //------Apply the name filter------
                    if (dataFilterName != null){
                        // The name parts are joined with single spaces and null parts are skipped.
                        // For example, prefix "Dr", a null name and last name "Smith" give "Dr
                        // Smith". The filter "smi" matches that name because both sides are
                        // lower-cased before indexOf.
                        String ncbFullName = "";

                        //Join all the name strings together into one string
                        if (currentNcbData.getNamePrefix() != null){
                            // The prefix is added without a leading space. Every later part is
                            // preceded by a space, which the trim below removes when the prefix is
                            // null.
                            ncbFullName = ncbFullName + currentNcbData.getNamePrefix();
                        }
                        if (currentNcbData.getName() != null){
                            ncbFullName = ncbFullName + " " + currentNcbData.getName();
                        }
                        if (currentNcbData.getNameLast() != null){
                            ncbFullName = ncbFullName + " " + currentNcbData.getNameLast();
                        }
                        if (currentNcbData.getNameSuffix() != null){
                            ncbFullName = ncbFullName + " " + currentNcbData.getNameSuffix();
                        }

                        // Trimming turns a name built only from skipped parts into "", which the
                        // next check rejects. With a null prefix, " Ann" becomes "Ann".
                        ncbFullName = ncbFullName.trim();

                        //Now apply the filter
                        if (ncbFullName.equals("") || (ncbFullName.toLowerCase().indexOf(dataFilterName.toLowerCase()) == -1)){
                            // A rejected NCB leaves nothing in the report, and its roles, orders
                            // and children are never fetched.
                            continue; //Continue to the next NCB
                        }
                    }
                    //------Apply the name filter------

                    //Create the NCB for the report
                    Ncb ncb = createNcb(currentNcbData);

                    //If a NCB is not created then don't add it to the report
                    if (ncb == null){
                        // Only a non-null Ncb returned by createNcb is added to the report.
                        continue;
                    }

                    //Add the NCB to the report
                    tmsSettlementReport.addNcb(ncb);

                }
            }
        }
        else // Find the details of the single NCB
        {

            // A null result covers two cases: the ID matched nothing, or the NCB failed the name
            // filter. Both are reported to the caller as TmsNoResultException.
            Ncb ncb = findNcb(dataFilterNcbId);

            if (ncb == null){
                throw new TmsNoResultException("Could not find a NCB with the ID :" + dataFilterNcbId);
            }

            //Add the NCB to the report
            tmsSettlementReport.addNcb(ncb);

        }

/***************************************************Output the report*********************************************************/

        if (tmsSettlementReport.getNcbCount() > 0){
            //There are some NCB values

            //return the XML document that has been built
            try {
                // Castor MarshalException and ValidationException are logged at ERROR on the
                // billing logger. Each is then rethrown as TmsBillingException, so callers only
                // see the billing exception types.
                return XmlHelper.marshalTmsSettlementReportMessage(tmsSettlementReport);
            } catch (MarshalException me) {
                LogHelper.getBillingLogger().log(Level.ERROR, "SettlementReport:getReportXmlString: MarshalException. Details :" + me.toString());
                throw new TmsBillingException("SettlementReport:getReportXmlString: MarshalException.Details :" + me.toString());
            } catch (ValidationException ve) {
                LogHelper.getBillingLogger().log(Level.ERROR, "SettlementReport:getReportXmlString: ValidationException. Details :" + ve.toString());
                throw new TmsBillingException("SettlementReport:getReportXmlString: ValidationException. Details :" + ve.toString());
            }
        }

        // This is reached only when no NCB was added, for example when the name filter rejected
        // every NCB. Order and item filters do not remove an NCB, so an NCB with no matching
        // orders still counts and appears in the report.
        throw new TmsNoResultException("Could not find any settlement report details.");

    }

    //Finds and creates a NCB with the ID provided
    private Ncb findNcb(Integer filterNcbId) throws TmsBillingException, TmsNoResultException{

        // This stays null when filterNcbId is null, and the method then returns null without a
        // lookup. getReportXmlString only calls it with a non-null ID.
        NCBData currentNcbData = null;

        try {
            // A lookup that finds nothing raises FinderException, which is turned into
            // TmsNoResultException, instead of returning a value.
            if (filterNcbId != null ){
                currentNcbData = EjbHelper.getNCBManager().findNcbById(filterNcbId.intValue(), true);
            }
        } catch (FinderException fndex) {
            throw new TmsNoResultException("Could not find a NCB with the ID :" + dataFilterNcbId);
        } catch (RemoteException rmiex) {
            throw new TmsBillingException("SettlementReport:findNcb: RemoteException. Finding NCB NCB ID :" + filterNcbId + ": Details :" + rmiex.toString());
        } catch (TmsGeneralException tmsgenex) {
            throw new TmsBillingException("SettlementReport:findNcb: TmsGeneralException. Finding NCB NCB ID :" + filterNcbId + ": Details :" + tmsgenex.toString());
        }

        //If a NCB has been found then we need to check the NCB's suitability for the report
        if (currentNcbData == null){
            // With no record to filter or expand, the caller decides how to report the missing
            // NCB.
            return null;
        }

        //------Apply the name filter------
        String ncbFullName = "";

        //Join all the name strings together into one string
        if (currentNcbData.getNamePrefix() != null){
            // The name is joined the same way as in the list path of getReportXmlString. If the
            // joining rule changes, both copies must change together so the two modes filter
            // alike.
            ncbFullName = ncbFullName + currentNcbData.getNamePrefix();
        }
        if (currentNcbData.getName() != null){
            ncbFullName = ncbFullName + " " + currentNcbData.getName();
        }
        if (currentNcbData.getNameLast() != null){
            ncbFullName = ncbFullName + " " + currentNcbData.getNameLast();
        }
        if (currentNcbData.getNameSuffix() != null){
            ncbFullName = ncbFullName + " " + currentNcbData.getNameSuffix();
        }

        ncbFullName = ncbFullName.trim();

        //Now apply the filter, if one was given
        if (dataFilterName != null && (ncbFullName.equals("") || (ncbFullName.toLowerCase().indexOf(dataFilterName.toLowerCase()) == -1))){
            // Unlike the list path, the filter test here is a single condition. When no name
            // filter is set, an NCB with an empty name still passes.
            return null;
        }
        //------Apply the name filter------

        //Create the NCB for the report
        return createNcb(currentNcbData);

    }

    //Create a NCB for the report to use.
    private Ncb createNcb(NCBData ncbData) throws TmsBillingException{

        // This ID drives the role, address, order and child lookups below. It is passed as an
        // Integer except in findNcbChildren, which takes its int value.
        Integer ncbId = ncbData.getNcbId();

        //Add the core details to the NCB
        Ncb ncb = convertNCBDataToNcb(ncbData);

        //---------Roles------------

        try {
            // A FinderException from this lookup means the NCB has no roles. It is logged at DEBUG
            // and the NCB is still built. Any other failure aborts the report.
            ArrayList rolesForNcb = EjbHelper.getNCBManager().findNcbRoleByNcb(ncbId);

            if (rolesForNcb != null){

                Iterator rolesForNcbIterator = rolesForNcb.iterator();

                if (rolesForNcbIterator != null){
                    while (rolesForNcbIterator.hasNext()){
                        NCBRoleData roleData = (NCBRoleData) rolesForNcbIterator.next();
                        Role role = new Role();
                        // Only the role string from NCBRoleData is carried into the report Role.
                        role.setDescription(roleData.getRole());

                        //Add role to report
                        ncb.addRole(role);
                    }
                }
            }
       } catch (RemoteException rmiex) {
            // Checked exceptions from the lookup are rewrapped as TmsBillingException with the NCB
            // ID added. This includes a TmsBillingException raised by the manager, which gains the
            // extra context.
            throw new TmsBillingException("SettlementReport:createNcb: RemoteException. Finding NCB Roles. NCB ID :" + ncbData.getNcbId() + ": Details :" + rmiex.toString());
        } catch (TmsBillingException tmsblngex) {
            throw new TmsBillingException("SettlementReport:createNcb: TmsBillingException. Finding NCB Roles. NCB ID :" + ncbData.getNcbId() + ": Details :" + tmsblngex.toString());
        } catch (TmsGeneralException tmsgenex) {
            throw new TmsBillingException("SettlementReport:createNcb: TmsGeneralException. Finding NCB Roles. NCB ID :" + ncbData.getNcbId() + ": Details :" + tmsgenex.toString());
        } catch (FinderException fndex){
            // This is the only catch here that does not end the report. Building continues with
            // whatever roles were added before the lookup failed.
            LogHelper.getBillingLogger().log(Level.DEBUG, "SettlementReport:createNcb: FinderException. Finding NCB Roles. NCB ID :" + ncbData.getNcbId() + ": Details :" + fndex.toString());
        }

        //------------Addresses--------------

        if (NcbAddressTypeType.enumerate() != null){
            // The NCB gets one lookup for each value of NcbAddressTypeType, so at most one address
            // per type, added in the order the enumeration yields the types.
            Enumeration ncbAddressTypeEnumeration = NcbAddressTypeType.enumerate();


            while (ncbAddressTypeEnumeration.hasMoreElements()){
                NcbAddressTypeType currentNcbAddressTypeType = (NcbAddressTypeType) ncbAddressTypeEnumeration.nextElement();

                // findNcbAddressByType takes this int type code, and TmsConst.NCB_ADDRESS_TYPE is
                // later indexed by the address type ID stored on the record that comes back.
                int addressTypeId = currentNcbAddressTypeType.getType();

                try {

                    // When an NCB has no address of the current type, this throws FinderException.
                    // That is logged at DEBUG and the loop moves on to the next type.
                    NCBAddressData ncbAddressData =
                            EjbHelper.getNCBManager().findNcbAddressByType(ncbId, addressTypeId);

                    //Add the address to the report
                    Address ncbAddress = convertAddressTypeDataToReportAddress(ncbAddressData);
                    // An address is added only after it has been found and converted, so a missing
                    // type leaves no empty Address element.
                    ncb.addAddress(ncbAddress);



                } catch (RemoteException rmiex) {
                    // Remote and general failures end the whole report. The message records the
                    // address type being looked up as well as the NCB ID.
                    throw new TmsBillingException("SettlementReport:createNcb: RemoteException. Finding NCB Addresses. NCB ID :" + ncbData.getNcbId() + ": Type :" + currentNcbAddressTypeType.toString() + ": Details :" + rmiex.toString());
                } catch (TmsBillingException tmsblngex) {
                    throw new TmsBillingException("SettlementReport:createNcb: TmsBillingException. Finding NCB Addresses. NCB ID :" + ncbData.getNcbId() + ": Type :" + currentNcbAddressTypeType.toString() + ": Details :" + tmsblngex.toString());
                } catch (TmsGeneralException tmsgenex) {
                    throw new TmsBillingException("SettlementReport:createNcb: TmsGeneralException. Finding NCB Addresses. NCB ID :" + ncbData.getNcbId() + ": Type :" + currentNcbAddressTypeType.toString() + ": Details :" + tmsgenex.toString());
                } catch (FinderException fndex){
                    LogHelper.getBillingLogger().log(Level.DEBUG, "SettlementReport:createNcb: FinderException. Finding NCB Addresses. NCB ID :" + ncbData.getNcbId() + ": Type :" + currentNcbAddressTypeType.toString() + ": Details :" + fndex.toString());
                }
            }
        }

        //----------------------Order Requests---------------------

        try {
            // Only the single request returned by findCurrentOrderRequestByNcb is reported. The
            // NCB's other order requests are never fetched.
            OrderRequestData orderRequest =
                    EjbHelper.getOrderManager().findCurrentOrderRequestByNcb(ncbId);

            // createOrder returns null when there is no request or the invoice-date filter rejects
            // it. The NCB is still kept in the report, but without an order.
            Order order = createOrder(orderRequest);
            //If the order has been created due to passing the filters
            if (order != null){
                //Add the order to the report
                ncb.addOrder(order);
            }

        } catch (RemoteException rmiex) {
            throw new TmsBillingException("SettlementReport:createNcb: RemoteException. Finding Order requests. NCB ID :" + ncbData.getNcbId() + ": Details :" + rmiex.toString());
        } catch (TmsBillingException tmsblngex) {
            throw new TmsBillingException("SettlementReport:createNcb: TmsBillingException. Finding Order requests. NCB ID :" + ncbData.getNcbId() + ": Details :" + tmsblngex.toString());
        } catch (TmsGeneralException tmsgenex) {
            throw new TmsBillingException("SettlementReport:createNcb: TmsGeneralException. Finding Order requests. NCB ID :" + ncbData.getNcbId() + ": Details :" + tmsgenex.toString());
        } catch (FinderException fndex){
            // A FinderException here means the NCB has no current order request. It is logged at
            // DEBUG and the NCB stays in the report without an order.
            LogHelper.getBillingLogger().log(Level.DEBUG, "SettlementReport:createNcb: FinderException. Finding Order requests. NCB ID :" + ncbData.getNcbId() + ": Details :" + fndex.toString());
        }

        //----------------------NCBs Children---------------------
        if (dataFilterIncludeChildrenNcb){
            // This stays null if the lookup throws FinderException, and the null check below then
            // skips the children.
            ArrayList ncbChildren = null;

            //Find any Children the NCB may have
            try {
                // Children are looked up by the parent's int ID. A FinderException is logged at
                // DEBUG and treated as having no children.
                ncbChildren = EjbHelper.getNCBManager().findNcbChildren(ncbId.intValue());
            } catch (RemoteException rmiex) {
                throw new TmsBillingException("SettlementReport:createNcb: RemoteException. Finding NCB Chidren. NCB ID :" + ncbData.getNcbId() + ": Details :" + rmiex.toString());
            } catch (TmsBillingException tmsblngex) {
                throw new TmsBillingException("SettlementReport:createNcb: TmsBillingException. Finding NCB Chidren. NCB ID :" + ncbData.getNcbId() + ": Details :" + tmsblngex.toString());
            } catch (TmsGeneralException tmsgenex) {
                throw new TmsBillingException("SettlementReport:createNcb: TmsGeneralException. Finding NCB Chidren. NCB ID :" + ncbData.getNcbId() + ": Details :" + tmsgenex.toString());
            } catch (FinderException fndex){
                LogHelper.getBillingLogger().log(Level.DEBUG, "SettlementReport:createNcb: FinderException. Finding NCB Chidren. NCB ID :" + ncbData.getNcbId() + ": Details :" + fndex.toString());
            }

            //If there are Children then create them.
            if (!((ncbChildren == null) || (ncbChildren.size() == 0))){

                //Cycle through the NCB Children data and create the NCBs
                Iterator childrenIterator = ncbChildren.iterator();

                while (childrenIterator.hasNext()){
                    NCBData currentNcbChildData = (NCBData) childrenIterator.next();
                    // The recursive call applies the same filters and roles, address, order and
                    // children logic to each child, but not the name filter. Recursion stops at
                    // NCBs for which findNcbChildren returns nothing.
                    Ncb childNcbCreated = createNcb(currentNcbChildData);
                    // The fully built child Ncb has its fields, including nested roles, addresses,
                    // order and grandchildren, copied into the ChildNcb element the parent Ncb
                    // accepts.
                    ChildNcb childNcb = convertNcbtoChildNcb(childNcbCreated);
                    //Add the new child Ncb to the parent Ncb
                    ncb.addChildNcb(childNcb);
                }

                // Both exits return the same Ncb, with or without children attached.
                return ncb;

            }
        }

        return ncb;
    }

    //Creates a NCB Order for the Ncb provided
    private Order createOrder(OrderRequestData orderRequest) throws TmsBillingException{

        // A null request is passed straight in from findCurrentOrderRequestByNcb. Returning null
        // here makes createNcb leave the order out.
        if (orderRequest == null){
            return null;
        }

        // This ID keys both the item lookup and the settlement lookup below.
        Integer orderRequestId = orderRequest.getOrderRequestId();

        //Filter Order by invoice date
        if ((dataFilterInvoiceDate != null) && ((orderRequest.getInvoiceDate() == null) || (orderRequest.getInvoiceDate().compareTo(dataFilterInvoiceDate) != 0))){
            // When the invoice-date filter is set, an order with a null invoice date, or any
            // invoice date that differs from the filter, is dropped along with all its items and
            // settlements.
            return null;
        }

        // Only the order's dates are copied here. Items and settlements are added to this same
        // object below.
        Order order = convertOrderRequestDataToOrder(orderRequest);

        //*********************Order Items********************

        ArrayList orderRequestItems = null;

        try {
            // A FinderException means the order has no items and is ignored, leaving the list
            // null. Remote and general failures end the report.
            orderRequestItems = EjbHelper.getOrderManager().findOrderRequestItemByOrderRequestId(orderRequestId);
        } catch (RemoteException rmiex) {
            throw new TmsBillingException("SettlementReport:createOrder: RemoteException while finding order items for Oreder Request ID :" + orderRequestId.intValue() + ": Details :" + rmiex.toString());
        } catch (TmsGeneralException tmsge) {
            throw new TmsBillingException("SettlementReport:createOrder: TmsGeneralException while finding order items for Oreder Request ID :" + orderRequestId.intValue() + ": Details :" + tmsge.toString());
        } catch (FinderException fdx){
            //Do Nothing.  There may be no order request items for this order
        }

        //Create the Report order Items
        if (orderRequestItems != null){

            Iterator orderItemIterator = orderRequestItems.iterator();

            while (orderItemIterator.hasNext()){

                // Each element of the list is cast to OrderRequestItemData, so the list must hold
                // only that type.
                OrderRequestItemData orderRequestItem = (OrderRequestItemData) orderItemIterator.next();

                //-----Make sure that the order Item has passed the set criteria for being added to the report------

                //Filter by Start and End dates
                if ((dataFilterStartDate != null && (orderRequestItem.getTimestamp().compareTo(dataFilterStartDate) < 0)) ||
                        (dataFilterEndDate != null && (orderRequestItem.getTimestamp().compareTo(dataFilterEndDate)) > 0)){
                    // getTimestamp is dereferenced only when a bound is set, so items need a
                    // timestamp whenever a start or end date filter is in use. Items outside the
                    // range are skipped, but the order itself is kept even if no items remain.
                    continue;
                }

                //Filter by the Delivery Tracking Ref If it is filled out
                if ((dataFilterDeliveryTrackingRef != null) && (orderRequestItem.getDeliveryTrackingRef() == null || orderRequestItem.getDeliveryTrackingRef().toLowerCase().indexOf(dataFilterDeliveryTrackingRef.toLowerCase()) == -1)){
                    // The tracking ref match is a case-insensitive substring test. For example,
                    // filter "ab" matches the ref "XABY". Items with a null ref are skipped while
                    // this filter is set.
                    continue;
                }

                //------Everything is okay. So create it for the report ------
                OrderItem orderItem = convertOrderRequestItemDataToOrderItem(orderRequestItem);

                //Add the Item to the Order
                order.addOrderItem(orderItem);

            }
        }

        //*********************Settlements********************

        ArrayList settlements = null;

        try {
            // Settlements are not filtered. Every settlement returned for the order is reported,
            // whatever the date or tracking-ref filters are.
            settlements = EjbHelper.getOrderManager().findSettlementByOrderRequestId(orderRequestId);
        } catch (RemoteException rmiex) {
            throw new TmsBillingException("SettlementReport:createOrder: RemoteException while finding settlements for Order Request ID :" + orderRequestId.intValue() + ": Details :" + rmiex.toString());
        } catch (TmsGeneralException tmsge) {
            throw new TmsBillingException("SettlementReport:createOrder: TmsGeneralException while finding settlements for Order Request ID :" + orderRequestId.intValue() + ": Details :" + tmsge.toString());
        } catch (FinderException fdx){
            //Do Nothing.  There may be no settlement items for this order
        }

        if (settlements != null){
            Iterator settlementIterator = settlements.iterator();

            while (settlementIterator.hasNext()){
                // Each settlement is converted with its own brand lookups. A failure in any of
                // them ends the report.
                SettlementData settlementData = (SettlementData) settlementIterator.next();

                // Settlements are added in the order the manager lists them.
                Settlement settlement = convertSettlementDataToSettlement(settlementData);
                order.addSettlement(settlement);
            }

            // Both exits return the same order, with or without settlements.
            return order;
        }

        return order;
    }

    //***************************************************************************************************************************
    //********************************************Converters********************************************************

    private ChildNcb convertNcbtoChildNcb(Ncb ncbToConvert){

        // Copies every field of an already built Ncb, including its nested collections, into a
        // ChildNcb element so it can be nested under a parent Ncb.
        ChildNcb childNcbToReturn = new ChildNcb();

        childNcbToReturn.setNcbType(ncbToConvert.getNcbType());
        childNcbToReturn.setNamePrefix(ncbToConvert.getNamePrefix());
        childNcbToReturn.setName(ncbToConvert.getName());
        childNcbToReturn.setNameLast(ncbToConvert.getNameLast());
        childNcbToReturn.setNameSuffix(ncbToConvert.getNameSuffix());
        childNcbToReturn.setActive(ncbToConvert.getActive());
        childNcbToReturn.setLoginName(ncbToConvert.getLoginName());
        childNcbToReturn.setOneOff(ncbToConvert.getOneOff());
        childNcbToReturn.setRole(ncbToConvert.getRole());
        childNcbToReturn.setAddress(ncbToConvert.getAddress());
        childNcbToReturn.setOrder(ncbToConvert.getOrder());
        childNcbToReturn.setChildNcb(ncbToConvert.getChildNcb());

        return childNcbToReturn;
    }

    /**
     * The address type label comes from the TmsConst.NCB_ADDRESS_TYPE array, indexed by the
     * record's address type ID. That ID must be non-null and a valid index into the array.
     */
    private Address convertAddressTypeDataToReportAddress(NCBAddressData ncbAddressDataToConvert){

        Address addressToReturn = new Address();

        // The other address fields are copied one to one from the record.
        addressToReturn.setAddressType(nz.co.k.tms.utility.TmsConst.NCB_ADDRESS_TYPE[ncbAddressDataToConvert.getAddressTypeId().intValue()]);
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
     * Only the start, end and invoice dates are copied. createOrder adds the items and settlements
     * afterwards.
     */
    private Order convertOrderRequestDataToOrder(OrderRequestData orderRequestDataToConvert){
        Order order = new Order();

        order.setStartDate(orderRequestDataToConvert.getStartDate());
        order.setEndDate(orderRequestDataToConvert.getEndDate());
        order.setInvoiceDate(orderRequestDataToConvert.getInvoiceDate());

        return order;
    }

    /**
     * Builds one OrderItem in two steps: it looks up the item by ID, then looks up the service by
     * the item's service code. Any failure in either lookup, including a FinderException, ends the
     * whole report.
     */
    private OrderItem convertOrderRequestItemDataToOrderItem(OrderRequestItemData orderRequestItemDataToConvert) throws TmsBillingException{

        OrderItem orderItem = new OrderItem();

        //find the Item details by item ID
        Integer itemId = orderRequestItemDataToConvert.getItemId();

        // These empty defaults are only placeholders. Each one is either overwritten by a
        // successful lookup or the method throws before they are used.
        String itemName = "";
        String itemCode = "";
        String itemServiceCode = "";
        String serviceName = "";

        try {
            ItemData itemData = EjbHelper.getServiceManager().findItemById(itemId);

            itemName = itemData.getName();
            itemCode = itemData.getCode();
            itemServiceCode = itemData.getServiceCode();

        } catch (RemoteException rmiex) {
            throw new TmsBillingException("SettlementReport:convertOrderRequestItemDataToOrderItem: RemoteException while finding Item ID :" + itemId.intValue() + ": Details :" + rmiex.toString());
        } catch (TmsBillingException tmsbex) {
            throw new TmsBillingException("SettlementReport:convertOrderRequestItemDataToOrderItem: TmsBillingException while finding Item ID :" + itemId.intValue() + ": Details :" + tmsbex.toString());
        } catch (TmsGeneralException tmsgex){
            throw new TmsBillingException("SettlementReport:convertOrderRequestItemDataToOrderItem: TmsGeneralException while finding Item ID :" + itemId.intValue() + ": Details :" + tmsgex.toString());
        } catch (FinderException fndex) {
            throw new TmsBillingException("SettlementReport:convertOrderRequestItemDataToOrderItem: TmsGeneralException while finding Item ID :" + itemId.intValue() + ": Details :" + fndex.toString());
        }

        //find the service details by the service code
        try {
            // The service lookup depends on itemServiceCode taken from the item record above, so
            // the item lookup must run first.
            ServiceData serviceData = EjbHelper.getServiceManager().findServiceByCode(itemServiceCode);

            serviceName = serviceData.getName();

        } catch (RemoteException rmiex) {
            throw new TmsBillingException("SettlementReport:convertOrderRequestItemDataToOrderItem: RemoteException while finding Service Code :" + itemServiceCode + ": Details :" + rmiex.toString());
        } catch (TmsBillingException tmsbex) {
            throw new TmsBillingException("SettlementReport:convertOrderRequestItemDataToOrderItem: TmsBillingException while finding Service Code :" + itemServiceCode + ": Details :" + tmsbex.toString());
        } catch (TmsGeneralException tmsgex){
            throw new TmsBillingException("SettlementReport:convertOrderRequestItemDataToOrderItem: TmsGeneralException while finding Service Code :" + itemServiceCode + ": Details :" + tmsgex.toString());
        } catch (FinderException fndex) {
            throw new TmsBillingException("SettlementReport:convertOrderRequestItemDataToOrderItem: TmsGeneralException while finding Service Code :" + itemServiceCode + ": Details :" + fndex.toString());
        }

        //The invoiced cost is the rating cost multiplied by the quantity
        int itemQuantity = orderRequestItemDataToConvert.getQuantity();
        // The rating cost is the unit price, and the invoiced cost is that price times the
        // quantity. For example, 2.5 × 4 = 10.0, and both values go through
        // FormatHelper.moneyFormat.
        double ratingCost = orderRequestItemDataToConvert.getCost();
        double invoicedCost = ratingCost * itemQuantity;

        orderItem.setName(itemName);
        orderItem.setCode(itemCode);
        orderItem.setServiceCode(itemServiceCode);
        orderItem.setServiceName(serviceName);
        // The quantity is stored in the report as an Integer wrapper around the primitive count.
        orderItem.setQuantity(new Integer(itemQuantity));
        orderItem.setTransactionDateTime(orderRequestItemDataToConvert.getTimestamp());
        orderItem.setInvoiceCost(FormatHelper.moneyFormat(invoicedCost));
        orderItem.setRatingCost(FormatHelper.moneyFormat(ratingCost));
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
     * Builds one report Settlement. Its brand name is made by joining the names of every brand
     * linked to the settlement, and any lookup failure, including not found, is rethrown as
     * TmsBillingException.
     */
    private Settlement convertSettlementDataToSettlement(SettlementData settlementDataToConvert) throws TmsBillingException{

        Settlement settlement = new Settlement();

        Integer settlementId = settlementDataToConvert.getSettlementId();

        // When the settlement has no brands, or the brand list is null, the brand name stays
        // empty.
        String settlementBrandName = "";

        try {
            //Find all the ID numbers of the brands attached to this settlement
            ArrayList settlementBrands = EjbHelper.getOrderManager().findSettelmentBrands(settlementId);

            if (settlementBrands != null){
                Iterator settlementBrandsIterator = settlementBrands.iterator();

                //Find the name of each brand
                while (settlementBrandsIterator.hasNext()){

                    //Find the brand Name
                    SettlementBrandData currentSettlementBrandData = (SettlementBrandData) settlementBrandsIterator.next();
                    // One brand lookup is made for each linked brand ID. A missing brand throws
                    // FinderException, which ends the report.
                    BrandData brandData = EjbHelper.getGeneralManager().findBrandById(currentSettlementBrandData.getBrandId());

                    //If this is not the first brand name in the list then add a space
                    if (!settlementBrandName.equals("")){
                        // A space is inserted only between names, so brands "A" and "B" give "A B"
                        // with no leading or trailing space.
                        settlementBrandName = settlementBrandName + " ";
                    }

                    //Add the brand Name
                    settlementBrandName = settlementBrandName + brandData.getName();
                }
            }

        } catch (RemoteException rmiex) {
            throw new TmsBillingException("SettlementReport:convertSettlementDataToSettlement: RemoteException while finding settlement brand name. Settlement ID :" + settlementId + ": Details :" + rmiex.toString());
        } catch (TmsBillingException tmsbex) {
            throw new TmsBillingException("SettlementReport:convertSettlementDataToSettlement: TmsBillingException while finding settlement brand name. Settlement ID :" + settlementId + ": Details :" + tmsbex.toString());
        } catch (TmsGeneralException tmsgex){
            throw new TmsBillingException("SettlementReport:convertSettlementDataToSettlement: TmsGeneralException while finding settlement brand name. Settlement ID :" + settlementId + ": Details :" + tmsgex.toString());
        } catch (FinderException fndex) {
            throw new TmsBillingException("SettlementReport:convertSettlementDataToSettlement: TmsGeneralException while finding settlement brand name. Settlement ID :" + settlementId + ": Details :" + fndex.toString());
        }

        // The amount goes through FormatHelper.moneyFormat, as item costs do. The brand name
        // joined above is set next.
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
     * Maps the record's core fields into a new report Ncb. The type text comes from
     * TmsConst.NCB_TYPE indexed by type ID, and that text is passed through NcbTypeType.valueOf
     * and back to a string.
     */
    private Ncb convertNCBDataToNcb(NCBData ncbDataToConvert){

        Ncb ncb = new Ncb();

        if (ncbDataToConvert.getNcbTypeId() != null ){
            ncb.setNcbType(NcbTypeType.valueOf(nz.co.k.tms.utility.TmsConst.NCB_TYPE[ncbDataToConvert.getNcbTypeId().intValue()]).toString());
        }
        else {
            // When the record has no type ID, the type falls back to the entry at the
            // NcbTypeType.CUSTOMER_TYPE index.
            ncb.setNcbType(NcbTypeType.valueOf(nz.co.k.tms.utility.TmsConst.NCB_TYPE[NcbTypeType.CUSTOMER_TYPE]).toString());
        }

        ncb.setNamePrefix(ncbDataToConvert.getNamePrefix());
        ncb.setName(ncbDataToConvert.getName());
        ncb.setNameLast(ncbDataToConvert.getNameLast());
        ncb.setNameSuffix(ncbDataToConvert.getNameSuffix());
        // The active and one-off flags are wrapped in Boolean objects for the report setters.
        ncb.setActive(new Boolean(ncbDataToConvert.getActive()));
        ncb.setLoginName(ncbDataToConvert.getLoginName());
        ncb.setOneOff(new Boolean(ncbDataToConvert.getOneOff()));

        return ncb;
    }

    /**
     * Uses the same field mapping and type fallback as convertNCBDataToNcb, but produces a
     * ChildNcb directly from the record, with no roles, addresses, order or children.
     */
    private ChildNcb convertNCBDataToChildNcb(NCBData ncbDataToConvert){

        ChildNcb ncb = new ChildNcb();

        if (ncbDataToConvert.getNcbTypeId() != null ){
            ncb.setNcbType(NcbTypeType.valueOf(nz.co.k.tms.utility.TmsConst.NCB_TYPE[ncbDataToConvert.getNcbTypeId().intValue()]).toString());
        }
        else {
            ncb.setNcbType(NcbTypeType.valueOf(nz.co.k.tms.utility.TmsConst.NCB_TYPE[NcbTypeType.CUSTOMER_TYPE]).toString());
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
}
