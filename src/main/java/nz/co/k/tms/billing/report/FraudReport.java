/*
 * Builds an XML fraud report of NCB records and their current orders, narrowed by the filter
 * values that the constructor stores in fields. getReportXmlString either scans every NCB or looks
 * up one through findNcb, then hands each NCB that passes the name filter to createNcb. createNcb
 * attaches the current order from createOrder, plus roles and one address per address type.
 * createOrder applies the credit-card filter, adds the order items that fall inside the date
 * window, and adds every settlement. An NCB is left out of the report when its order is null or
 * the card filter rejects that order; the finished tree is then marshalled by XmlHelper.
 */
package nz.co.k.tms.billing.report;

import java.io.UnsupportedEncodingException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.Iterator;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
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
import nz.co.k.tms.utility.security.SecurityHelper;
import nz.co.k.tms.xml.report.fraud.Address;
import nz.co.k.tms.xml.report.fraud.Ncb;
import nz.co.k.tms.xml.report.fraud.Order;
import nz.co.k.tms.xml.report.fraud.OrderItem;
import nz.co.k.tms.xml.report.fraud.Role;
import nz.co.k.tms.xml.report.fraud.Settlement;
import nz.co.k.tms.xml.report.fraud.TmsFraudReport;
import nz.co.k.tms.xml.types.NcbAddressTypeType;
import nz.co.k.tms.xml.types.NcbTypeType;

import org.apache.log4j.Level;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;

/**
 *
 * Fraud report of NCBs and their order details.
 *
 */
public class FraudReport {

	/**
	 * Read only by getReportXmlString, where null selects the scan over all NCBs and any other
	 * value selects a single lookup through findNcb.
	 */
	private Integer dataFilterNcbId;
	/**
	 * Applied in both getReportXmlString and findNcb as a case-insensitive substring test against
	 * the NCB's assembled full name; an NCB with no name parts never passes once this is set.
	 */
	private String dataFilterName;
	/**
	 * Checked in createOrder as a case-insensitive substring of the decrypted authorization card
	 * number on the order's account; a failed match removes the whole NCB from the report, not
	 * just the order.
	 */
	private String dataFilterCreditCard;
	/**
	 * Together with the end date, this bounds only order item timestamps, inclusively at both
	 * ends; NCBs, orders and settlements are never filtered by date.
	 */
	private Date dataFilterStartDate;
	private Date dataFilterEndDate;

	/**
	 * @param reportNcbId ID of NCB to search. NULL any.
	 * @param ncbName Name of NCB to search. NULL any.
	 * @param creditCard Credit card number to search. NULL any.
	 * @param startDateTime Start date and time of period to filter usages. NULL any.
	 * @param endDateTime End date and time of period to filter usages. NULL any.
	 */
	public FraudReport(
		Integer reportNcbId,
		String ncbName,
		String creditCard,
		Date startDateTime,
		Date endDateTime) {
		dataFilterNcbId = reportNcbId;
		dataFilterName = ncbName;
		dataFilterCreditCard = creditCard;
		dataFilterStartDate = startDateTime;
		dataFilterEndDate = endDateTime;
	}

	/**
	 * @return XML string with all details that match the filter (set during construction).
	 * @throws TmsBillingException Error retrieving data.
	 * @throws TmsNoResultException No data found that matches the filter.
	 */
	public String getReportXmlString() throws TmsBillingException, TmsNoResultException {
		// Root of the report; each matching NCB is appended in the order the manager returns it,
		// and an empty root at the end turns into TmsNoResultException.
		TmsFraudReport tmsFraudReport = new TmsFraudReport();
		if (dataFilterNcbId == null) {
			// Add all NCBs.
			ArrayList ncbsFound = null;
			try {
				// A FinderException here means there are no NCBs at all and becomes
				// TmsNoResultException; remote and general failures become TmsBillingException.
				ncbsFound = (EjbHelper.getNCBManager()).findAllNcb(true);
			} catch (FinderException fndex) {
				throw new TmsNoResultException("Could not find any NCBs.");
			} catch (RemoteException rmiex) {
				throw new TmsBillingException(
					"FraudReport:findAllNcb: RemoteException. Finding all NCB. Details :" 
					+ rmiex.toString());
			} catch (TmsGeneralException tmsgenex) {
				throw new TmsBillingException(
					"FraudReport:findAllNcb: TmsGeneralException. Finding all NCB. "
					+ " Details :" + tmsgenex.toString());
			}
			// Filter the NCBs found by name.
			if (ncbsFound != null) {
				Iterator ncbsFoundIterator = ncbsFound.iterator();
				while (ncbsFoundIterator.hasNext()) {
					NCBData currentNcbData = (NCBData) ncbsFoundIterator.next();
					if (dataFilterName != null) {
						// Assembles the full name by joining the parts that are present with
						// single spaces. For example, prefix "Dr", name null and last name "Smith"
						// give "Dr Smith", and a filter of "smi" then matches.
						String ncbFullName = "";
						if (currentNcbData.getNamePrefix() != null) {
							ncbFullName += currentNcbData.getNamePrefix();
						}
						if (currentNcbData.getName() != null) {
							ncbFullName += (" " + currentNcbData.getName());
						}
						if (currentNcbData.getNameLast() != null) {
							ncbFullName += (" " + currentNcbData.getNameLast());
						}
						if (currentNcbData.getNameSuffix() != null) {
							ncbFullName += (" " + currentNcbData.getNameSuffix());
						}
						// The trim drops the leading space that appears when the prefix is null,
						// so name "Ann" alone becomes "Ann" rather than " Ann".
						ncbFullName = ncbFullName.trim();
						if (
							ncbFullName.equals("") ||
							// Check if the name contains the search name.
							ncbFullName.toLowerCase().indexOf(dataFilterName.toLowerCase()) == -1) {
							continue;
						}
					}
					// createNcb returns null when the NCB's current order is null or fails the
					// card filter; such NCBs are skipped rather than reported empty.
					Ncb ncb = createNcb(currentNcbData);
					if (ncb == null) {
						continue;
					} else {
						tmsFraudReport.addNcb(ncb);
					}
				}
			}
		} else {
			// Only this NCB if name matches.
			Ncb ncb = findNcb(dataFilterNcbId);
			if (ncb == null) {
				throw new TmsNoResultException(
					"Could not find a NCB with the ID :" + dataFilterNcbId);
			}
			tmsFraudReport.addNcb(ncb);
		}
		// Check that there is some details
		if (tmsFraudReport.getNcbCount() <= 0) {
			throw new TmsNoResultException("Could not find any fraud report details.");
		}
		try {
			// Marshalling and validation failures are logged at ERROR and rethrown as
			// TmsBillingException, so callers see only the two declared exception types.
			return XmlHelper.marshalTmsFraudReportMessage(tmsFraudReport);
		} catch (MarshalException me) {
			LogHelper.getBillingLogger().log(
				Level.ERROR,
				"FraudReport:getReportXmlString: MarshalException. Details :" 
				+ me.toString());
			throw new TmsBillingException(
				"FraudReport:getReportXmlString: MarshalException."
				+ "Details :" + me.toString());
		} catch (ValidationException ve) {
			LogHelper.getBillingLogger().log(
				Level.ERROR,
				"FraudReport:getReportXmlString: ValidationException. Details :" 
				+ ve.toString());
			throw new TmsBillingException(
				"FraudReport:getReportXmlString: ValidationException. Details :" 
				+ ve.toString());
		}
	}

	/**
	 * @return Ncb with all details found and matching the filter.
	 * @throws TmsBillingException Error retrieving data.
	 * @throws TmsNoResultException No NCB found with the given ID.
	 */
	private Ncb findNcb(Integer filterNcbId) throws TmsBillingException, TmsNoResultException {
		// Repeats the name rule used in getReportXmlString, so a change to how the full name is
		// built or compared must be made in both places. A null id skips the lookup and returns
		// null; the only caller passes a non-null id.
		NCBData currentNcbData = null;
		try {
			if (filterNcbId != null) {
				currentNcbData = (EjbHelper.getNCBManager()).findNcbById(
					filterNcbId.intValue(), true);
			}
		} catch (FinderException fndex) {
			// Unlike the other lookup failures, a missing NCB becomes TmsNoResultException, which
			// getReportXmlString lets pass through unchanged.
			throw new TmsNoResultException("Could not find a NCB with the ID :" + filterNcbId);
		} catch (RemoteException rmiex) {
			throw new TmsBillingException(
				"FraudReport:findNcb: RemoteException. Finding NCB NCB ID :" + filterNcbId + 
				": Details :" + rmiex.toString());
		} catch (TmsGeneralException tmsgenex) {
			throw new TmsBillingException(
				"FraudReport:findNcb: TmsGeneralException. Finding NCB NCB ID :" + filterNcbId + 
				": Details :" + tmsgenex.toString());
		}
		if (currentNcbData == null) {
			return null;
		}
		// Name filter
		if (dataFilterName != null) {
			String ncbFullName = "";
			if (currentNcbData.getNamePrefix() != null) {
				ncbFullName += currentNcbData.getNamePrefix();
			}
			if (currentNcbData.getName() != null) {
				ncbFullName += (" " + currentNcbData.getName());
			}
			if (currentNcbData.getNameLast() != null) {
				ncbFullName += (" " + currentNcbData.getNameLast());
			}
			if (currentNcbData.getNameSuffix() != null) {
				ncbFullName += (" " + currentNcbData.getNameSuffix());
			}
			ncbFullName = ncbFullName.trim();
			if (
				ncbFullName.equals("") ||
				// Check if the name contains the search name.
				ncbFullName.toLowerCase().indexOf( dataFilterName.toLowerCase()) == -1) {
				return null;
			}
		}
		return createNcb(currentNcbData);
	}
	
	/**
	 * @param ncbData:NCBData to process.
	 * @return Ncb object containing all order applicable order details
	 * @throws TmsBillingException
	 */
	private Ncb createNcb(NCBData ncbData)
		throws TmsBillingException {
			
		// The Ncb is built first, then the order, roles and addresses are attached in that order.
		// Returning null once the order is null abandons the partly built Ncb before any role or
		// address lookup is made.
		Integer ncbId = ncbData.getNcbId();
		// Write Ncb details.
		Ncb ncb = this.convertNCBDataToNcb(ncbData);
		// Find Order Request details.
		try{
			// A null current order drops the NCB, whereas a FinderException is only logged at
			// DEBUG and keeps the NCB in the report with no order attached.
			OrderRequestData orderRequest = (EjbHelper.getOrderManager()).findCurrentOrderRequestByNcb(ncbId);
			Order order = this.createOrder(orderRequest);
			if (order == null) {
				return null;
			} else {
				ncb.addOrder(order);
			}
		} catch (RemoteException rmiex) {
			throw new TmsBillingException(
				"FraudReport:createNcb: RemoteException. Finding Order requests. NCB ID :" + ncbData.getNcbId() +
				": Details :" + rmiex.toString());
		} catch (TmsBillingException tmsblngex) {
			// createOrder runs inside this try, so any TmsBillingException it raises is rewrapped
			// here with this method's prefix; nested messages therefore stack.
			throw new TmsBillingException(
				"FraudReport:createNcb: TmsBillingException. Finding Order requests. NCB ID :" + ncbData.getNcbId() +
				": Details :" + tmsblngex.toString());
		} catch (TmsGeneralException tmsgenex) {
			throw new TmsBillingException(
				"FraudReport:createNcb: TmsGeneralException. Finding Order requests. NCB ID :" + ncbData.getNcbId() +
				": Details :" + tmsgenex.toString());
		} catch (FinderException fndex) {
			LogHelper.getBillingLogger().log(
				Level.DEBUG,
				"FraudReport:createNcb: FinderException. Finding Order requests. NCB ID :" + ncbData.getNcbId() +
				": Details :" + fndex.toString());
		}
		// Find NCB Role details.
		try{
			// Each role's text is copied into a new Role; a FinderException means the NCB has no
			// roles and is only logged, leaving the Ncb without roles.
			ArrayList rolesForNcb = (EjbHelper.getNCBManager()).findNcbRoleByNcb(ncbId);
			if (rolesForNcb != null) {
				Iterator rolesForNcbIterator = rolesForNcb.iterator();
				if (rolesForNcbIterator != null) {
					while (rolesForNcbIterator.hasNext()) {
						NCBRoleData roleData = (NCBRoleData) rolesForNcbIterator.next();
						Role role = new Role();
						role.setDescription(roleData.getRole());
						ncb.addRole(role);	
					}
				}
			}
		} catch (RemoteException rmiex) {
			throw new TmsBillingException(
				"FraudReport:createNcb: RemoteException. Finding NCB Roles. NCB ID :" + ncbData.getNcbId() +
				": Details :" + rmiex.toString());
		} catch (TmsBillingException tmsblngex) {
			throw new TmsBillingException(
				"FraudReport:createNcb: TmsBillingException. Finding NCB Roles. NCB ID :" + ncbData.getNcbId() +
				": Details :" + tmsblngex.toString());
		} catch (TmsGeneralException tmsgenex) {
			throw new TmsBillingException(
				"FraudReport:createNcb: TmsGeneralException. Finding NCB Roles. NCB ID :" + ncbData.getNcbId() +
				": Details :" + tmsgenex.toString());
		} catch (FinderException fndex) {
			LogHelper.getBillingLogger().log(
				Level.DEBUG,
				"FraudReport:createNcb: FinderException. Finding NCB Roles. NCB ID :" + ncbData.getNcbId() +
				": Details :" + fndex.toString());
		}
		// Find and write NCB Address.
		if (NcbAddressTypeType.enumerate() != null) {
			Enumeration ncbAddressTypeEnumeration = NcbAddressTypeType.enumerate();
			while (ncbAddressTypeEnumeration.hasMoreElements()) {
				NcbAddressTypeType currentNcbAddressTypeType = (NcbAddressTypeType) ncbAddressTypeEnumeration.nextElement();
				int addressTypeId = currentNcbAddressTypeType.getType();
				try {
					NCBAddressData ncbAddressData = (EjbHelper.getNCBManager()).findNcbAddressByType(ncbId, addressTypeId);
					Address ncbAddress = this.convertAddressTypeDataToReportAddress(ncbAddressData);
					ncb.addAddress(ncbAddress);
				} catch (RemoteException rmiex) {
					throw new TmsBillingException(
						"FraudReport:createNcb: RemoteException. Finding NCB Addresses. NCB ID :" + ncbData.getNcbId() +
						": Type :" + currentNcbAddressTypeType.toString() +
						": Details :" + rmiex.toString());
				} catch (TmsBillingException tmsblngex) {
					throw new TmsBillingException(
						"FraudReport:createNcb: TmsBillingException. Finding NCB Addresses. NCB ID :" + ncbData.getNcbId() +
						": Type :" + currentNcbAddressTypeType.toString() +
						": Details :" + tmsblngex.toString());
				} catch (TmsGeneralException tmsgenex) {
					throw new TmsBillingException(
						"FraudReport:createNcb: TmsGeneralException. Finding NCB Addresses. NCB ID :" + ncbData.getNcbId() +
						": Type :" + currentNcbAddressTypeType.toString() +
						": Details :" + tmsgenex.toString());
				} catch (FinderException fndex) {
					LogHelper.getBillingLogger().log(
						Level.DEBUG,
						"FraudReport:createNcb: FinderException. Finding NCB Addresses. NCB ID :" + ncbData.getNcbId() +
						": Type :" + currentNcbAddressTypeType.toString() +
						": Details :" + fndex.toString());
				}
			}
		}
		return ncb;
	}
	
	/**
	 * @param OrderRequestData to process
	 * @return Order object with containing all order applicable order details.
	 * @throws TmsBillingException
	 */
	private Order createOrder(OrderRequestData orderRequest)
		throws TmsBillingException {
			
		// A null order propagates as null, and createNcb then leaves the NCB out of the report.
		if (orderRequest == null) {
			return null;
		}
		Integer orderRequestId = orderRequest.getOrderRequestId();
		// Card filter outcomes: if the account is missing (FinderException) or null, no filter is
		// applied and the order is kept. A decryption failure leaves the card number null and
		// rejects the order, and so does a card number without the search text. For example,
		// filter "1234" against a decrypted number ending in "1234" keeps the order.
		if (dataFilterCreditCard != null) {
			// Get the order's credit card number and do credit card filter.
			try {
				AccountData orderRequestAccount =
					(EjbHelper.getAccountManager()).findAccountById(orderRequest.getAccountId());
				if (orderRequestAccount != null) {
					String authCardNumber = null;
					try{
						// The three decryption exceptions are logged and swallowed, so
						// authCardNumber stays null and the null check below rejects the order.
						authCardNumber = SecurityHelper.decrypt(orderRequestAccount.getAuthorizationCardNumber());
					} catch(BadPaddingException bpex){
					LogHelper.getBuyLineLogger().log(Level.ERROR, 
						"ProcessTransactionSettlement: BadPaddingException " +
						  bpex.getMessage());
					} catch (IllegalBlockSizeException ibsex){
					   LogHelper.getBuyLineLogger().log(Level.ERROR, 
						"ProcessTransactionSettlement: IllegalBlockSizeException " +
						  ibsex.getMessage());
					}catch (UnsupportedEncodingException ueex){
					   LogHelper.getBuyLineLogger().log(Level.ERROR, 
						"ProcessTransactionSettlement: UnsupportedEncodingException " +
						  ueex.getMessage());
					}
					// Returning null here removes the NCB from the report through createNcb, not
					// only this order.
					if (
						// Check if the card number contains the search card number.
						authCardNumber == null || authCardNumber.toLowerCase().indexOf(dataFilterCreditCard.toLowerCase()) == -1) {
						return null;
					}
				}
			} catch (RemoteException rmiex) {
				throw new TmsBillingException(
					"UsageReport:createOrder: RemoteException while finding order items for Order Request ID :"
					+ orderRequestId.intValue() + ": Details :" + rmiex.toString());
			} catch (TmsGeneralException tmsge) {
				throw new TmsBillingException(
					"UsageReport:createOrder: TmsGeneralException while finding order items for Oreder Request ID :"
					+ orderRequestId.intValue() + ": Details :" + tmsge.toString());
			} catch (FinderException e) {
				// Account not found, no card filter applied.
			}
		}
		// The Order is built only after the card filter has passed, so rejected orders never
		// trigger the item or settlement lookups.
		Order order = this.convertOrderRequestDataToOrder(orderRequest);
		// Write item information and add to the order.
		ArrayList orderRequestItems = null;
		try {
			// A FinderException means the order has no items; the order is still kept and still
			// receives its settlements.
			orderRequestItems = (EjbHelper.getOrderManager()).findOrderRequestItemByOrderRequestId(orderRequestId);
		} catch (RemoteException rmiex) {
			throw new TmsBillingException(
				"UsageReport:createOrder: RemoteException while finding order items for Oreder Request ID :"
				+ orderRequestId.intValue() + ": Details :" + rmiex.toString());
		} catch (TmsGeneralException tmsge) {
			throw new TmsBillingException(
				"UsageReport:createOrder: TmsGeneralException while finding order items for Oreder Request ID :"
				+ orderRequestId.intValue() + ": Details :" + tmsge.toString());
		} catch (FinderException e) {
			// Order without Line Items
		}
		if (orderRequestItems != null) {
			Iterator orderItemIterator = orderRequestItems.iterator();
			while (orderItemIterator.hasNext()) {
				OrderRequestItemData orderRequestItem = (OrderRequestItemData) orderItemIterator.next();
				// Items strictly before the start or strictly after the end are skipped. A
				// timestamp equal to either bound compares as 0 and is kept. getTimestamp must be
				// non-null whenever either bound is set. An order whose items are all skipped is
				// still reported.
				if (
					((dataFilterStartDate != null) && 
						(orderRequestItem.getTimestamp().compareTo(dataFilterStartDate) < 0)) ||
					((dataFilterEndDate != null) && 
						(orderRequestItem.getTimestamp().compareTo(dataFilterEndDate) > 0))) {
					continue;
				}
				OrderItem orderItem = this.convertOrderRequestItemDataToOrderItem(orderRequestItem);
				order.addOrderItem(orderItem);
			}
		}
		// Write settlement information and add to the order.
		ArrayList settlements = null;
		try {
			// Every settlement returned is added; the date window is not applied to settlements.
			settlements = (EjbHelper.getOrderManager()).findSettlementByOrderRequestId(orderRequestId);
		} catch (RemoteException rmiex) {
			throw new TmsBillingException(
				"UsageReport:createOrder: RemoteException while finding settlements for Order Request ID :"
				+ orderRequestId.intValue() + ": Details :" + rmiex.toString());
		} catch (TmsGeneralException tmsge) {
			throw new TmsBillingException(
				"UsageReport:createOrder: TmsGeneralException while finding settlements for Order Request ID :"
				+ orderRequestId.intValue() + ": Details :" + tmsge.toString());
		} catch (FinderException e) {
			// Order without settlements
		}
		if (settlements != null) {
			Iterator settlementIterator = settlements.iterator();
			while (settlementIterator.hasNext()) {
				SettlementData settlementData = (SettlementData) settlementIterator.next();
				Settlement settlement = this.convertSettlementDataToSettlement(settlementData);
				order.addSettlement(settlement);
			}
		}
		return order;
	}
	
	/**
	 * @param NCBAddressData to covert to an Address.
	 * @return Converted Address.
	 */
	private Address convertAddressTypeDataToReportAddress(
			NCBAddressData ncbAddressDataToConvert) {
		// The type label is taken by indexing NCB_ADDRESS_TYPE with the address type id, so that
		// id must be a valid index into the array; the remaining fields are copied one to one.
		Address addressToReturn = new Address();
		addressToReturn.setAddressType(TmsConst.NCB_ADDRESS_TYPE[ncbAddressDataToConvert.getAddressTypeId().intValue()]);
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
		 * @param OrderRequestData to conver to an Order.
		 * @return Converted Order.
		 */
		private Order convertOrderRequestDataToOrder(
			OrderRequestData orderRequestDataToConvert) {
			// Only the three order dates are copied; createOrder adds items and settlements to
			// this object afterwards.
			Order order = new Order();
			order.setStartDate(orderRequestDataToConvert.getStartDate());
			order.setEndDate(orderRequestDataToConvert.getEndDate());
			order.setInvoiceDate(orderRequestDataToConvert.getInvoiceDate());
			return order;
		}

	
	/**
	 * @param OrderRequestItemData to conver to an OrderItem.
	 * @return Converted OrderItem.
	 */
	private OrderItem convertOrderRequestItemDataToOrderItem(
		OrderRequestItemData orderRequestItemDataToConvert) 
		throws TmsBillingException {
		// Makes two chained lookups: the item by id gives the name, code and service code, and
		// that service code then finds the service name. Any failure in either lookup,
		// FinderException included, throws TmsBillingException, so one missing item or service
		// aborts the whole report.
		OrderItem orderItem = new OrderItem();
		
		// Find item details.
		Integer itemId = orderRequestItemDataToConvert.getItemId();
		String itemName = "";
		String itemCode  = "";
		String itemServiceCode = "";
		String serviceName = "";
		try{
			ItemData itemData = (EjbHelper.getServiceManager() ).findItemById(itemId);
			itemName = itemData.getName();
			itemCode = itemData.getCode();
			itemServiceCode = itemData.getServiceCode();
		} catch (RemoteException rmiex) {
			throw new TmsBillingException(
				"UsageReport:convertOrderRequestItemDataToOrderItem: RemoteException while finding Item ID :"
				+ itemId.intValue() + ": Details :" + rmiex.toString());
		} catch (TmsBillingException tmsbex) {
			throw new TmsBillingException(
				"UsageReport:convertOrderRequestItemDataToOrderItem: TmsBillingException while finding Item ID :"
				+ itemId.intValue() + ": Details :" + tmsbex.toString());
		} catch (TmsGeneralException tmsgex) {
			throw new TmsBillingException(
				"UsageReport:convertOrderRequestItemDataToOrderItem: TmsGeneralException while finding Item ID :"
				+ itemId.intValue() + ": Details :" + tmsgex.toString());
		} catch (FinderException fndex) {
			throw new TmsBillingException(
				"UsageReport:convertOrderRequestItemDataToOrderItem: TmsGeneralException while finding Item ID :"
				+ itemId.intValue() + ": Details :" + fndex.toString());
		}
		try{
			ServiceData serviceData = (EjbHelper.getServiceManager()).findServiceByCode(itemServiceCode);
			serviceName = serviceData.getName();
		} catch (RemoteException rmiex) {
			throw new TmsBillingException(
				"UsageReport:convertOrderRequestItemDataToOrderItem: RemoteException while finding Service Code :"
				+ itemServiceCode + ": Details :" + rmiex.toString());
		} catch (TmsBillingException tmsbex) {
			throw new TmsBillingException(
				"UsageReport:convertOrderRequestItemDataToOrderItem: TmsBillingException while finding Service Code :"
				+ itemServiceCode + ": Details :" + tmsbex.toString());
		} catch (TmsGeneralException tmsgex) {
			throw new TmsBillingException(
				"UsageReport:convertOrderRequestItemDataToOrderItem: TmsGeneralException while finding Service Code :"
				+ itemServiceCode + ": Details :" + tmsgex.toString());
		} catch (FinderException fndex) {
			throw new TmsBillingException(
				"UsageReport:convertOrderRequestItemDataToOrderItem: TmsGeneralException while finding Service Code :"
				+ itemServiceCode + ": Details :" + fndex.toString());
		}

		// Calculate values.
		int itemQuantity = orderRequestItemDataToConvert.getQuantity();
		double ratingCost = orderRequestItemDataToConvert.getCost();
		// The invoiced cost is the per-unit rating cost times the quantity; for example, 2.50 × 4
		// gives 10.0. Both values are passed through FormatHelper.moneyFormat before being stored.
		double invoicedCost = ratingCost * itemQuantity;
	
		// Write item details
		orderItem.setName(itemName); 
		orderItem.setCode(itemCode);
		orderItem.setServiceCode(itemServiceCode);
		orderItem.setServiceName(serviceName);
		orderItem.setQuantity(new Integer(itemQuantity));
		orderItem.setTransactionDateTime(orderRequestItemDataToConvert.getTimestamp());
		orderItem.setInvoiceCost(FormatHelper.moneyFormat(invoicedCost));
		orderItem.setRatingCost(FormatHelper.moneyFormat(ratingCost));
		// ServiceRequest Details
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
	 * @param SettlementData to conver to an Settlement.
	 * @return Converted Settlement.
	 */
	private Settlement convertSettlementDataToSettlement(
		SettlementData settlementDataToConvert) 
		throws TmsBillingException {
		// Builds the brand name by looking up each brand linked to the settlement and joining the
		// brand names; a missing settlement-brand link or brand throws and aborts the whole
		// report.
		Settlement settlement = new Settlement();
	
		// Find Brand Details.
		Integer settlementId = settlementDataToConvert.getSettlementId();
		String settlementBrandName = "";
		try {
			ArrayList settlementBrands = (EjbHelper.getOrderManager()).findSettelmentBrands(settlementId);
			if (settlementBrands != null) {
				Iterator settlementBrandsIterator = settlementBrands.iterator();
				while (settlementBrandsIterator.hasNext()) {
					SettlementBrandData currentSettlementBrandData = (SettlementBrandData) settlementBrandsIterator.next();
					BrandData brandData = (EjbHelper.getGeneralManager()).findBrandById(
						currentSettlementBrandData.getBrandId());
					// The separator is added only once the name already holds text, so brands "A"
					// and "B" give "A B" with no leading space.
					if (!settlementBrandName.equals("")) {
						settlementBrandName += " ";
					}
					settlementBrandName += brandData.getName();  
				}
			}
		} catch (RemoteException rmiex) {
			throw new TmsBillingException(
				"UsageReport:convertSettlementDataToSettlement: RemoteException while finding settlement brand name. Settlement ID :"
				+ settlementId + ": Details :" + rmiex.toString());
		} catch (TmsBillingException tmsbex) {
			throw new TmsBillingException(
				"UsageReport:convertSettlementDataToSettlement: TmsBillingException while finding settlement brand name. Settlement ID :"
				+ settlementId + ": Details :" + tmsbex.toString());
		} catch (TmsGeneralException tmsgex) {
			throw new TmsBillingException(
				"UsageReport:convertSettlementDataToSettlement: TmsGeneralException while finding settlement brand name. Settlement ID :"
				+ settlementId + ": Details :" + tmsgex.toString());
		} catch (FinderException fndex) {
			throw new TmsBillingException(
				"UsageReport:convertSettlementDataToSettlement: TmsGeneralException while finding settlement brand name. Settlement ID :"
				+ settlementId + ": Details :" + fndex.toString());
		}
	
		// Write Settlement details.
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
	 * @param NCBData to conver to an Ncb.
	 * @return Converted Ncb.
	 */
	private Ncb convertNCBDataToNcb(NCBData ncbDataToConvert) {
		// The type label is found by indexing NCB_TYPE with the NCB type id and passing the result
		// through NcbTypeType.valueOf; a null type id uses the CUSTOMER_TYPE index instead. The
		// name parts, login and flags are copied, and the active and one-off flags are boxed as
		// Boolean.
		Ncb ncb = new Ncb();
		if (ncbDataToConvert.getNcbTypeId() != null) {
			ncb.setNcbType(NcbTypeType.valueOf(TmsConst.NCB_TYPE[ncbDataToConvert.getNcbTypeId().intValue()]).toString());
		} else {
			// No type set, use the default type.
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
