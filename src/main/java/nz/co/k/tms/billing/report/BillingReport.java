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
import nz.co.k.tms.xml.report.billing.Address;
import nz.co.k.tms.xml.report.billing.ChildNcb;
import nz.co.k.tms.xml.report.billing.Ncb;
import nz.co.k.tms.xml.report.billing.Order;
import nz.co.k.tms.xml.report.billing.OrderItem;
import nz.co.k.tms.xml.report.billing.Role;
import nz.co.k.tms.xml.report.billing.Settlement;
import nz.co.k.tms.xml.report.billing.TmsBillingReport;
import nz.co.k.tms.xml.types.NcbAddressTypeType;
import nz.co.k.tms.xml.types.NcbTypeType;

import org.apache.log4j.Level;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;

/**
 * This class provides methods to find and generate billing reports for 
 * NCBs.<br> 
 * The billing report details data is passed into the constructor 
 * and the method called to generate the report is 
 * - getReportXmlString().<br> 
 * 
 */
public class BillingReport 
{
	private Integer dataFilterNcbId;
	private String dataFilterLoginName;
	private String dataFilterCustomerOnChargeRef;
	private String dataFilterServiceCode;
	private Date dataFilterInvoiceDate;
	private Date dataFilterStartDate;
	private Date dataFilterEndDate;
	private boolean dataFilterIncludeChildrenNcb;
	
		
	/**
	 * A null invoice date, start or end date, on-charge ref or service code disables that filter.
	 * These filters apply only to orders, order items and settlements, never to which NCBs appear.
	 */
	public BillingReport(Integer reportNcbId, String loginName, String customerOnChargeRef, String serviceCode, Date invoiceDate, Date startDateTime, Date endDateTime, boolean includeChildrenNcb)
	{
		this.dataFilterNcbId = reportNcbId;
		this.dataFilterLoginName = loginName;
		this.dataFilterCustomerOnChargeRef = customerOnChargeRef;
		this.dataFilterServiceCode = serviceCode;
		this.dataFilterInvoiceDate = invoiceDate;
		this.dataFilterStartDate = startDateTime;
		this.dataFilterEndDate = endDateTime;
		this.dataFilterIncludeChildrenNcb = includeChildrenNcb;
	}
	
	/**
	 * This method generates a Billing Report XML formatted string.<br>
	 * The NCB and data filters used are the ones passed to the constructor.
	 * @return Returns the billing report XML formatted string for the specified NCB and data filters.
	 * @throws TmsBillingException
	 * @throws TmsNoResultException
	 */
	public String getReportXmlString() throws TmsBillingException, TmsNoResultException
	{
		String resultXmlStr = "";
		Ncb resultNcb = null;
		
		// At least one of NCB ID and login name is required. When both are given, the ID is used
		// and the login name is ignored.
		if(this.dataFilterNcbId == null && this.dataFilterLoginName == null)
		{
			throw new TmsBillingException("Billing report failed. Could not find the NCB details as the required filters are all null.");
		}

		// Get the NCB details
		resultNcb = findNcb(this.dataFilterNcbId, this.dataFilterLoginName);
		// findNcb returns null, rather than throwing, when the manager returns no NCB, so both
		// paths end up as TmsNoResultException.
		if(resultNcb == null)
		{
			if(this.dataFilterNcbId != null)
			{
				throw new TmsNoResultException(new StringBuffer("Could not find a NCB with the ID :").append( this.dataFilterNcbId ).toString());
			}
			else
			{
				throw new TmsNoResultException(new StringBuffer("Could not find a NCB with the Login Name :").append( this.dataFilterLoginName ).toString());
			}
		}

		// Convert the result to XML
		TmsBillingReport tmsBillingReport = new TmsBillingReport();
		// The report always holds exactly one top-level Ncb; any children are nested inside it.
		tmsBillingReport.addNcb(resultNcb);

		
		try
		{
			// Marshalling and validation failures are logged at ERROR and rethrown as
			// TmsBillingException, so callers only see billing or no-result exceptions.
			resultXmlStr = XmlHelper.marshalTmsBillingReportMessage( tmsBillingReport );
		}
		catch( MarshalException me )
		{	
			LogHelper.getBillingLogger().log(Level.ERROR, new StringBuffer("BillingReport:getReportXmlString: MarshalException. Details :").append( me.toString() ).toString());
			throw new TmsBillingException(new StringBuffer("BillingReport:getReportXmlString: MarshalException.Details :").append( me.toString() ).toString());						
		}
		catch( ValidationException ve )
		{
			LogHelper.getBillingLogger().log(Level.ERROR, new StringBuffer("BillingReport:getReportXmlString: ValidationException. Details :").append( ve.toString() ).toString());
			throw new TmsBillingException(new StringBuffer("BillingReport:getReportXmlString: ValidationException. Details :").append( ve.toString() ).toString());						
		}
		
		return resultXmlStr;	
	}
		
	/**
	 * Finds a NCB details.<br>
	 * The NCB's NCB ID is the first choice filter field to use to find the NCB.<br> If it is not provided, 
	 * then the NCB Login Name is used to find the NCB.
	 * @param filterNcbId NCB's NCB ID
	 * @param filterLoginName NCB's Login Name
	 * @return The Billing info Ncb for the NCB specified.
	 * @throws TmsBillingException Indicates an issue to carry out the call to find the NCB details.
	 * @throws TmsNoResultException Indicates that a NCB couldn't be found with the 
	 * filter details provided us being used.<br>
	 */
	private Ncb findNcb(Integer filterNcbId, String filterLoginName) throws TmsBillingException, TmsNoResultException
	{
		NCBData resultNcbData = null;
		try
		{
			// The ID takes precedence over the login name, matching the order of the checks in
			// getReportXmlString.
			if(filterNcbId != null)
			{
				resultNcbData = EjbHelper.getNCBManager().findNcbById(filterNcbId.intValue());
			}
			else if(filterLoginName != null)
			{
				resultNcbData = EjbHelper.getNCBManager().findNcbByLoginName(filterLoginName, true);
			}
		}
		catch( FinderException fndex )
		{
			// Not-found becomes TmsNoResultException, not TmsBillingException, so callers can tell
			// a missing NCB apart from a failed lookup.
			if(this.dataFilterNcbId != null)
			{
				throw new TmsNoResultException(new StringBuffer("Could not find a NCB with the ID :").append( filterNcbId ).toString());
			}
			else
			{
				throw new TmsNoResultException(new StringBuffer("Could not find a NCB with the Login Name :").append( filterLoginName ).toString());
			}
		}
		catch( RemoteException rmiex )
		{
			throw new TmsBillingException(new StringBuffer("BillingReport:findNcb: RemoteException. Finding NCB NCB ID :").append( filterNcbId ).append(": Login :").append( filterLoginName ).append(": Details :").append( rmiex.toString() ).toString());									
		}
		catch( TmsGeneralException tmsgenex )
		{
			throw new TmsBillingException(new StringBuffer("BillingReport:findNcb: TmsGeneralException. Finding NCB NCB ID :").append( filterNcbId ).append(": Login :").append( filterLoginName ).append(": Details :").append( tmsgenex.toString() ).toString());									
		}
		
		if(resultNcbData == null)
		{
			return null;
		}
		
		
		return createNcb(resultNcbData);
	}

	/**
	 * The method creates the billing report NCB details and the child NCB details along with the roles they 
	 * belong to.
	 * @param ncbData Ncb data used to populate the billing report Ncb.
	 * @return Billing report Ncb with all the populated data for this Ncb.
	 * @throws TmsBillingException
	 */
	private Ncb createNcb(NCBData ncbData) throws TmsBillingException
	{
		Ncb resultNcb = null;
		Integer ncbId;
		ArrayList ncbChildren;
		
		
		
		// The NCB ID keys the role, address, order and child lookups below.
		ncbId = ncbData.getNcbId();
		resultNcb = convertNCBDataToNcb(ncbData);

		

		// Now get the NCB role details and add
		ArrayList rolesForNcb = null;		
		try
		{
			// A FinderException here means the NCB is reported without roles, and it is only
			// logged at DEBUG. Remote and general failures abort the whole report.
			rolesForNcb = EjbHelper.getNCBManager().findNcbRoleByNcb(ncbId);		
			if(rolesForNcb != null)
			{
				Iterator rolesForNcbIterator = rolesForNcb.iterator();
				if(rolesForNcbIterator != null) 
				{
					while(rolesForNcbIterator.hasNext())
					{
						NCBRoleData currentRole = (NCBRoleData)rolesForNcbIterator.next();
						Role reportRole = new Role();
						reportRole.setDescription(currentRole.getRole());
						
						resultNcb.addRole(reportRole);
					}
				}
			}
		}
		catch( RemoteException rmiex )
		{
			throw new TmsBillingException(new StringBuffer("BillingReport:createNcb: RemoteException. Finding NCB Roles. NCB ID :").append( ncbData.getNcbId() ).append(": Details :").append( rmiex.toString() ).toString());
		}
		catch( TmsBillingException tmsblngex )
		{
			throw new TmsBillingException(new StringBuffer("BillingReport:createNcb: TmsBillingException. Finding NCB Roles. NCB ID :").append( ncbData.getNcbId() ).append(": Details :").append( tmsblngex.toString() ).toString());
		}
		catch( TmsGeneralException tmsgenex )
		{
			throw new TmsBillingException(new StringBuffer("BillingReport:createNcb: TmsGeneralException. Finding NCB Roles. NCB ID :").append( ncbData.getNcbId() ).append(": Details :").append( tmsgenex.toString() ).toString());
		}
		catch( FinderException fndex )
		{
			LogHelper.getBillingLogger().log(Level.DEBUG, new StringBuffer("BillingReport:createNcb: FinderException. Finding NCB Roles. NCB ID :").append( ncbData.getNcbId() ).append(": Details :").append( fndex.toString() ).toString());
		}

		// Now get the NCB Address details and add
		if( NcbAddressTypeType.enumerate() != null )
		{
			Enumeration ncbAddressTypeEnumeration = NcbAddressTypeType.enumerate();
			while(ncbAddressTypeEnumeration.hasMoreElements())
			{
				NcbAddressTypeType currentNcbAddressTypeType = (NcbAddressTypeType)ncbAddressTypeEnumeration.nextElement();
				int addressTypeId = currentNcbAddressTypeType.getType();
				NCBAddressData resultNcbAddressData = null;
				try
				{					
					resultNcbAddressData = EjbHelper.getNCBManager().findNcbAddressByType(ncbId,addressTypeId);
					
					// Create the report address
					Address reportAddress = convertAddressTypeDataToReportAddress( resultNcbAddressData );
					resultNcb.addAddress(reportAddress);
				}
				catch( RemoteException rmiex )
				{
					throw new TmsBillingException(new StringBuffer("BillingReport:createNcb: RemoteException. Finding NCB Addresses. NCB ID :").append( ncbData.getNcbId() ).append(": Type :").append(currentNcbAddressTypeType.toString()).append(": Details :").append( rmiex.toString() ).toString());
				}
				catch( TmsBillingException tmsblngex )
				{
					throw new TmsBillingException(new StringBuffer("BillingReport:createNcb: TmsBillingException. Finding NCB Addresses. NCB ID :").append( ncbData.getNcbId() ).append(": Type :").append(currentNcbAddressTypeType.toString()).append(": Details :").append( tmsblngex.toString() ).toString());
				}
				catch( TmsGeneralException tmsgenex )
				{
					throw new TmsBillingException(new StringBuffer("BillingReport:createNcb: TmsGeneralException. Finding NCB Addresses. NCB ID :").append( ncbData.getNcbId() ).append(": Type :").append(currentNcbAddressTypeType.toString()).append(": Details :").append( tmsgenex.toString() ).toString());
				}
				catch( FinderException fndex )
				{
					LogHelper.getBillingLogger().log(Level.DEBUG, new StringBuffer("BillingReport:createNcb: FinderException. Finding NCB Addresses. NCB ID :").append( ncbData.getNcbId() ).append(": Type :").append(currentNcbAddressTypeType.toString()).append(": Details :").append( fndex.toString() ).toString());
				}
			}
		}
		
		// Now get the Order Requests for the Ncb details and add
		try
		{
			// Only the order request returned as current is reported, so each NCB has at most one
			// order. A FinderException leaves the NCB without an order.
			OrderRequestData resultOrderRequestData = EjbHelper.getOrderManager().findCurrentOrderRequestByNcb( ncbId );
				
			// Create the report order data					
			Order reportOrder = createOrder( resultOrderRequestData );
			// createOrder returns null both when there is no order request and when the invoice
			// date filter excludes it.
			if(reportOrder != null)
			{
				resultNcb.addOrder( reportOrder );
			}		
		}
		catch( RemoteException rmiex )
		{
			throw new TmsBillingException(new StringBuffer("BillingReport:createNcb: RemoteException. Finding Order requests. NCB ID :").append( ncbData.getNcbId() ).append(": Details :").append( rmiex.toString() ).toString());
		}
		catch( TmsBillingException tmsblngex )
		{
			throw new TmsBillingException(new StringBuffer("BillingReport:createNcb: TmsBillingException. Finding Order requests. NCB ID :").append( ncbData.getNcbId() ).append(": Details :").append( tmsblngex.toString() ).toString());
		}
		catch( TmsGeneralException tmsgenex )
		{
			throw new TmsBillingException(new StringBuffer("BillingReport:createNcb: TmsGeneralException. Finding Order requests. NCB ID :").append( ncbData.getNcbId() ).append(": Details :").append( tmsgenex.toString() ).toString());
		}
		catch( FinderException fndex )
		{
			LogHelper.getBillingLogger().log(Level.DEBUG, new StringBuffer("BillingReport:createNcb: FinderException. Finding Order requests. NCB ID :").append( ncbData.getNcbId() ).append(": Details :").append( fndex.toString() ).toString());
		}			

		// Now detrimine if add child NCB details and add
		if(this.dataFilterIncludeChildrenNcb == true)
		{		
			ncbChildren = null;
			try
			{
				ncbChildren = EjbHelper.getNCBManager().findNcbChildren(ncbId.intValue(),true);
			}
			catch( RemoteException rmiex )
			{
				throw new TmsBillingException(new StringBuffer("BillingReport:createNcb: RemoteException. Finding NCB Chidren. NCB ID :").append( ncbData.getNcbId() ).append(": Details :").append( rmiex.toString() ).toString());
			}
			catch( TmsBillingException tmsblngex )
			{
				throw new TmsBillingException(new StringBuffer("BillingReport:createNcb: TmsBillingException. Finding NCB Chidren. NCB ID :").append( ncbData.getNcbId() ).append(": Details :").append( tmsblngex.toString() ).toString());
			}
			catch( TmsGeneralException tmsgenex )
			{
				throw new TmsBillingException(new StringBuffer("BillingReport:createNcb: TmsGeneralException. Finding NCB Chidren. NCB ID :").append( ncbData.getNcbId() ).append(": Details :").append( tmsgenex.toString() ).toString());
			}
			catch( FinderException fndex )
			{
				LogHelper.getBillingLogger().log(Level.DEBUG, new StringBuffer("BillingReport:createNcb: FinderException. Finding NCB Chidren. NCB ID :").append( ncbData.getNcbId() ).append(": Details :").append( fndex.toString() ).toString());
			}
			
			if((ncbChildren != null) && (ncbChildren.size() != 0))
			{
				Iterator childrenIterator = ncbChildren.iterator();
				while(childrenIterator.hasNext())
				{
					NCBData currentNcbChildData = (NCBData)childrenIterator.next();
					// The child is built as a full Ncb and then copied, because the report schema
					// yields separate Ncb and ChildNcb classes.
					Ncb childNcb = createNcb(currentNcbChildData);
					resultNcb.addChildNcb(convertNcbtoChildNcb(childNcb));
				}
			}	
		}

		return resultNcb;
	}
	
	/**
	 * Creates order with the order details and the order items.
	 * @param orderRequestData Order Request's information
	 * @return Billing report order with the Order information.
	 * @throws TmsBillingException
	 */
	private Order createOrder(OrderRequestData orderRequestData) throws TmsBillingException
	{
		if(orderRequestData == null)
		{
			return null;
		}
		
		Order orderResult;
		Integer orderRequestId = orderRequestData.getOrderRequestId();
		
		// Check if we need to filter for a specific invoice date
		if( this.dataFilterInvoiceDate != null )
		{
			// Filter for a specific invoice date. Filter it out for not equal
			if( (orderRequestData.getInvoiceDate() == null) ||
				(orderRequestData.getInvoiceDate().compareTo(this.dataFilterInvoiceDate) != 0) )
			{
				return null;
			}
		}
		

		// Convert the data to a report order format.
		orderResult = convertOrderRequestDataToOrder(orderRequestData);
					
		// Now get the order request items
		ArrayList orderItems = null;
		
		try
		{
	    	orderItems = EjbHelper.getOrderManager().findOrderRequestItemByOrderRequestId(orderRequestId);
		}
		catch( RemoteException rmiex )
		{
			throw new TmsBillingException(new StringBuffer("BillingReport:createOrder: RemoteException while finding order items for Oreder Request ID :").append( orderRequestId.intValue()  ).append(": Details :").append(rmiex.toString()).toString());
		}
		catch(TmsGeneralException tmsge)
		{
			throw new TmsBillingException(new StringBuffer("BillingReport:createOrder: TmsGeneralException while finding order items for Oreder Request ID :").append( orderRequestId.intValue()  ).append(": Details :").append(tmsge.toString()).toString());
		}
		catch(FinderException fndex)
		{
			// With no items found the order is still returned, possibly carrying settlements only.
			orderItems = null;
		}
									
					
		// Check if we need to strip out order items.
		if(orderItems != null)
		{
			Iterator orderItemIterator = orderItems.iterator();
			while( orderItemIterator.hasNext() )
			{
				OrderRequestItemData currentOrderItem = (OrderRequestItemData)orderItemIterator.next();
				
				// Check if the order item needs to be stripped out from having a time stamp not between the report time range
				if(	(this.dataFilterStartDate != null && currentOrderItem.getTimestamp().compareTo(this.dataFilterStartDate) < 0) ||
					(this.dataFilterEndDate != null && currentOrderItem.getTimestamp().compareTo(this.dataFilterEndDate) > 0) )
				{
					continue;			
				}		
	
				
				// Check if we need to filter for a specific customer on-charge reference number
				if(this.dataFilterCustomerOnChargeRef != null)
				{
					// Filter for a specific customer on-charge ref. Filter it out for not equal
					if( (currentOrderItem.getCustomerOnChargeRef() == null) ||
				 		(currentOrderItem.getCustomerOnChargeRef().toLowerCase().indexOf(this.dataFilterCustomerOnChargeRef.toLowerCase()) == -1) )
					{
						continue;						
					}
				}
				
				
				// Convert the order item to a report order item.
				OrderItem reportOrderItem = convertOrderRequestItemDataToOrderItem(currentOrderItem);

				// Check if we need to filter for a specific service code
				if(this.dataFilterServiceCode != null)
				{
					// Filter for a specific Service Code. Filter it out for not equal
					if( (reportOrderItem.getServiceCode() == null) ||
				 		(reportOrderItem.getServiceCode().toLowerCase().indexOf(this.dataFilterServiceCode.toLowerCase()) == -1) )
					{
						continue;						
					}
				}
	
				
				orderResult.addOrderItem(reportOrderItem);																		
			}			
		}
					

		// Now get the settlements for the order
		ArrayList settlements = null;
		// Settlements are not subject to the date range, on-charge ref or service code filters.
		// Every settlement of the order is added, even if all its items were filtered out.
		try
		{
	    	settlements = EjbHelper.getOrderManager().findSettlementByOrderRequestId(orderRequestId);
		}
		catch( RemoteException rmiex )
		{
			throw new TmsBillingException(new StringBuffer("BillingReport:createOrder: RemoteException while finding settlements for Order Request ID :").append( orderRequestId.intValue()  ).append(": Details :").append(rmiex.toString()).toString());
		}
		catch(TmsGeneralException tmsge)
		{
			throw new TmsBillingException(new StringBuffer("BillingReport:createOrder: TmsGeneralException while finding settlements for Order Request ID :").append( orderRequestId.intValue()  ).append(": Details :").append(tmsge.toString()).toString());
		}
		catch(FinderException fndex)
		{
			settlements = null;
		}

		// Check if we need to add settlement and add settlements to order.
		if(settlements != null)
		{
			Iterator settlementIterator = settlements.iterator();
			while( settlementIterator.hasNext() )
			{
				SettlementData currentSettlement = (SettlementData)settlementIterator.next();

				// Convert the settlement to a report settlement.
				Settlement reportSettlement = convertSettlementDataToSettlement(currentSettlement);
					
				orderResult.addSettlement(reportSettlement);
			}			
		}
		
		return orderResult;
	}
	
	/**
	 * Convert a NCB to a child NCB. This is because castor generates two classes, Ncb and ChildNcb
	 * from the tmsbillingReport XML schema.
	 * @param ncbToConvert The NCB to be converted to a child NCB
	 * @return Return's a child NCB for a NCB.
	 */
	private ChildNcb convertNcbtoChildNcb(Ncb ncbToConvert)
	{
		ChildNcb childNcbToReturn;

		childNcbToReturn = new ChildNcb();
		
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
	 * Convert a Address Type data to a report Address.
	 * @param ncbAddressDataToConvert Address to convert to a report address. See TMS EJB NCBAddressData.
	 * @return Billing report address
	 */
	private Address convertAddressTypeDataToReportAddress(NCBAddressData ncbAddressDataToConvert)
	{
		Address addressToReturn = new Address();
		// The address type id is used as an index into TmsConst.NCB_ADDRESS_TYPE, so it must lie
		// within that array's bounds.
		addressToReturn.setAddressType(TmsConst.NCB_ADDRESS_TYPE[ncbAddressDataToConvert.getAddressTypeId().intValue()]);
		addressToReturn.setStreetLine1(ncbAddressDataToConvert.getStreetLine1() );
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
	 * Converts an Order Request to a report Order.
	 * @param orderRequestDataToConvert The Order Request to convert to a report order.
	 * @return The report Order.
	 */
	private Order convertOrderRequestDataToOrder(OrderRequestData orderRequestDataToConvert)
	{
		Order returnOrder = new Order();

		// Set the order deatils
		returnOrder.setStartDate(orderRequestDataToConvert.getStartDate());
		returnOrder.setEndDate(orderRequestDataToConvert.getEndDate());
		returnOrder.setInvoiceDate(orderRequestDataToConvert.getInvoiceDate());
		
		return returnOrder;
	}
	
	/**
	 * Converts a Order Request Item to a report Order Item.
	 * @param orderRequestItemDataToConvert The order request item to convert to a report order item.
	 * @return The report Order item.
	 * @throws TmsBillingException
	 */
	private OrderItem convertOrderRequestItemDataToOrderItem(OrderRequestItemData orderRequestItemDataToConvert) throws TmsBillingException
	{
		ItemData resultItemData;
		ServiceData resultServiceData;
		OrderItem itemToReturn = new OrderItem();
		// The item ID drives the item lookup, and the item's service code then drives the service
		// lookup.
		Integer itemId = orderRequestItemDataToConvert.getItemId();
		
		String itemName = "";
		String itemCode = "";
		String itemServiceCode = "";
		String serviceName = "";
		
		// Get the Item Details
		try
		{
			resultItemData = EjbHelper.getServiceManager().findItemById(itemId);
			itemName = resultItemData.getName();
			itemCode = resultItemData.getCode();
			itemServiceCode = resultItemData.getServiceCode();			
		}
		catch(RemoteException rmiex)
		{
			throw new TmsBillingException(new StringBuffer("BillingReport:convertOrderRequestItemDataToOrderItem: RemoteException while finding Item ID :").append( itemId.intValue()  ).append(": Details :").append( rmiex.toString() ).toString());									
		}
		catch(TmsBillingException tmsbex)
		{
			throw new TmsBillingException(new StringBuffer("BillingReport:convertOrderRequestItemDataToOrderItem: TmsBillingException while finding Item ID :").append( itemId.intValue()  ).append(": Details :").append( tmsbex.toString() ).toString());
		}
		catch(TmsGeneralException tmsgex)
		{
			throw new TmsBillingException(new StringBuffer("BillingReport:convertOrderRequestItemDataToOrderItem: TmsGeneralException while finding Item ID :").append( itemId.intValue()  ).append(": Details :").append( tmsgex.toString() ).toString());
		}
		catch(FinderException fndex)
		{
			// Unlike roles, addresses and orders, a missing item is fatal here. One order item
			// that refers to an unknown item fails the whole report.
			throw new TmsBillingException(new StringBuffer("BillingReport:convertOrderRequestItemDataToOrderItem: TmsGeneralException while finding Item ID :").append( itemId.intValue()  ).append(": Details :").append( fndex.toString() ).toString());									
		}
		
		// Get the Service Details
		try	
		{
			resultServiceData = EjbHelper.getServiceManager().findServiceByCode(itemServiceCode);
			serviceName = resultServiceData.getName();			
		}
		catch(RemoteException rmiex)
		{
			throw new TmsBillingException(new StringBuffer("BillingReport:convertOrderRequestItemDataToOrderItem: RemoteException while finding Service Code :").append( itemServiceCode ).append(": Details :").append( rmiex.toString() ).toString());									
		}
		catch(TmsBillingException tmsbex)
		{
			throw new TmsBillingException(new StringBuffer("BillingReport:convertOrderRequestItemDataToOrderItem: TmsBillingException while finding Service Code :").append( itemServiceCode  ).append(": Details :").append( tmsbex.toString() ).toString());
		}
		catch(TmsGeneralException tmsgex)
		{
			throw new TmsBillingException(new StringBuffer("BillingReport:convertOrderRequestItemDataToOrderItem: TmsGeneralException while finding Service Code :").append( itemServiceCode  ).append(": Details :").append( tmsgex.toString() ).toString());
		}
		catch(FinderException fndex)
		{
			// A missing service is also fatal for the whole report.
			throw new TmsBillingException(new StringBuffer("BillingReport:convertOrderRequestItemDataToOrderItem: TmsGeneralException while finding Service Code :").append( itemServiceCode  ).append(": Details :").append( fndex.toString() ).toString());									
		}
		
		// Get the costs
		// The Order Request Item cost is rating the cost for the obe item.
		// Now calculate the invoice cost. The invoice cost is rating the cost multiplied by the
		// quantity purchased of the item.
		int itemQuantity = orderRequestItemDataToConvert.getQuantity();
		double ratingCost = orderRequestItemDataToConvert.getCost();
		double invoicedCost = ratingCost * itemQuantity;
			
		itemToReturn.setName(itemName);
		itemToReturn.setCode(itemCode);
		itemToReturn.setServiceCode(itemServiceCode);
		itemToReturn.setServiceName(serviceName);
		itemToReturn.setQuantity(new Integer(itemQuantity));
		itemToReturn.setTransactionDateTime(orderRequestItemDataToConvert.getTimestamp());
		itemToReturn.setInvoiceCost(FormatHelper.moneyFormat(invoicedCost));
		itemToReturn.setRatingCost(FormatHelper.moneyFormat(ratingCost));			
		itemToReturn.setServiceRequest(orderRequestItemDataToConvert.getServiceRequest());
		itemToReturn.setServiceResponse(orderRequestItemDataToConvert.getServiceResponse());
		itemToReturn.setServiceSessionId(orderRequestItemDataToConvert.getServiceSessionId());
		itemToReturn.setCustomerOnChargeRef(orderRequestItemDataToConvert.getCustomerOnChargeRef());
		itemToReturn.setDeliveryMethod(orderRequestItemDataToConvert.getDeliveryMethod());
		itemToReturn.setDeliveryTrackingRef(orderRequestItemDataToConvert.getDeliveryTrackingRef());
		itemToReturn.setVoucherPresented(orderRequestItemDataToConvert.getVoucherPresented());
		
		
		return itemToReturn;
	}
	
	/**
	 * Converts a Settlement to a report Settlement.
	 * @param settlementDataToConvert The settlement to convert to a report settlement.
	 * @return The report Settlement.
	 * @throws TmsBillingException
	 */
	private Settlement convertSettlementDataToSettlement(SettlementData settlementDataToConvert) throws TmsBillingException
	{
		Settlement returnSettlement = new Settlement();
		Integer settlementId = settlementDataToConvert.getSettlementId();
		// Brand names are joined with single spaces in the order the settlement brands are
		// returned. For example, brands "A" and "B" give "A B". The value stays empty when there
		// are no brands. Each brand costs one remote lookup.
		String settlementBrandName = "";
		
		// Find the settlement brand names
		try
		{
	    	ArrayList settelmentBrands = EjbHelper.getOrderManager().findSettelmentBrands(settlementId);

			if(settelmentBrands != null)
			{
				Iterator settelmentBrandsIterator = settelmentBrands.iterator();
				while(settelmentBrandsIterator.hasNext())
				{
					SettlementBrandData currentSettlementBrandData = (SettlementBrandData)settelmentBrandsIterator.next();
					BrandData brandData = EjbHelper.getGeneralManager().findBrandById(currentSettlementBrandData.getBrandId());
					
					// Separate brand names with a space
					if(!settlementBrandName.equals(""))
					{
						settlementBrandName += " ";
					}
					settlementBrandName += brandData.getName();				
				}
			}			
		}
		catch(RemoteException rmiex)
		{
			throw new TmsBillingException(new StringBuffer("BillingReport:convertSettlementDataToSettlement: RemoteException while finding settlement brand name. Settlement ID :").append(settlementId).append(": Details :").append( rmiex.toString() ).toString());									
		}
		catch(TmsBillingException tmsbex)
		{
			throw new TmsBillingException(new StringBuffer("BillingReport:convertSettlementDataToSettlement: TmsBillingException while finding settlement brand name. Settlement ID :").append(settlementId).append(": Details :").append( tmsbex.toString() ).toString());
		}
		catch(TmsGeneralException tmsgex)
		{
			throw new TmsBillingException(new StringBuffer("BillingReport:convertSettlementDataToSettlement: TmsGeneralException while finding settlement brand name. Settlement ID :").append(settlementId).append(": Details :").append( tmsgex.toString() ).toString());
		}
		catch(FinderException fndex)
		{
			// A missing settlement or brand fails the whole report rather than leaving the brand
			// name blank.
			throw new TmsBillingException(new StringBuffer("BillingReport:convertSettlementDataToSettlement: TmsGeneralException while finding settlement brand name. Settlement ID :").append(settlementId).append(": Details :").append( fndex.toString() ).toString());									
		}

		// Set the settlement details
		returnSettlement.setAmount(FormatHelper.moneyFormat(settlementDataToConvert.getAmount()));
		returnSettlement.setBrandName(settlementBrandName);
		returnSettlement.setCurrencyCode(settlementDataToConvert.getCurrencyCode());
		returnSettlement.setTransactionDateTime(settlementDataToConvert.getTimeStamp());
		returnSettlement.setReceipt(settlementDataToConvert.getReceipt());
		returnSettlement.setSignature(settlementDataToConvert.getSignature());
		returnSettlement.setCompletionRef(settlementDataToConvert.getCompletionRef());
		
		return returnSettlement;		
	}
	
	/**
	 * Converts a NCB to a report NCB.
	 * @param ncbDataToConvert The NCB to convert to a report NCB.
	 * @return The report NCB.
	 */
	private Ncb convertNCBDataToNcb(NCBData ncbDataToConvert)
	{
		Ncb ncb = new Ncb();

		// Get the NCB type
		if(ncbDataToConvert.getNcbTypeId() != null)
		{
			// The type id indexes TmsConst.NCB_TYPE, and the entry must be a value
			// NcbTypeType.valueOf accepts. An NCB with no type id is reported as the customer
			// type.
			ncb.setNcbType(NcbTypeType.valueOf(TmsConst.NCB_TYPE[ncbDataToConvert.getNcbTypeId().intValue()]).toString());
		}
		else
		{
			ncb.setNcbType(NcbTypeType.valueOf(TmsConst.NCB_TYPE[NcbTypeType.CUSTOMER_TYPE]).toString());
		}

		ncb.setNamePrefix(ncbDataToConvert.getNamePrefix());
		ncb.setName(ncbDataToConvert.getName());
		ncb.setNameLast(ncbDataToConvert.getNameLast());
		ncb.setNameSuffix(ncbDataToConvert.getNameSuffix());
		// The primitive flags are boxed because the report classes take Boolean.
		ncb.setActive(new Boolean(ncbDataToConvert.getActive()));
		ncb.setLoginName(ncbDataToConvert.getLoginName());
		ncb.setOneOff(new Boolean(ncbDataToConvert.getOneOff()));

		return ncb;
	}

	/**
	 * Converts a NCB to a report Child NCB. The method will create a child NCB based on a NCB passed in to the method.
	 * @param ncbDataToConvert The NCB details to create a Child NCB.
	 * @return Returns a report Child NCB based on the NCB data passed in as a parameter.
	 */
	private ChildNcb convertNCBDataToChildNcb(NCBData ncbDataToConvert)
	{
		ChildNcb ncb = new ChildNcb();

		// Get the NCB type
		if(ncbDataToConvert.getNcbTypeId() != null)
		{
			// This uses the same type mapping and customer default as convertNCBDataToNcb, so the
			// two must change together.
			ncb.setNcbType(NcbTypeType.valueOf(TmsConst.NCB_TYPE[ncbDataToConvert.getNcbTypeId().intValue()]).toString());
		}
		else
		{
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

}
