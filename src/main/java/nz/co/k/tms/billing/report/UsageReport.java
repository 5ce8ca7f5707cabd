/*
 * Builds a usage report as an XML string for one NCB, or for every root NCB, from data fetched
 * through the EjbHelper managers. getReportXmlString picks the starting NCBs. createNcb turns each
 * one into a report Ncb by attaching filtered orders, recursing into child NCBs when asked, and
 * then adding roles and addresses. createOrder filters order items and attaches settlements, and
 * the convert methods copy data rows into the Castor-marshallable report types. The constructor's
 * filters are shared state read by getReportXmlString, createNcb and createOrder, where a null
 * filter switches that check off. Lookup failures are rewrapped as TmsBillingException with
 * context, while a FinderException on optional data means none was found.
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
import nz.co.k.tms.xml.report.usage.Address;
import nz.co.k.tms.xml.report.usage.ChildNcb;
import nz.co.k.tms.xml.report.usage.Ncb;
import nz.co.k.tms.xml.report.usage.Order;
import nz.co.k.tms.xml.report.usage.OrderItem;
import nz.co.k.tms.xml.report.usage.Role;
import nz.co.k.tms.xml.report.usage.Settlement;
import nz.co.k.tms.xml.report.usage.TmsUsageReport;
import nz.co.k.tms.xml.types.NcbAddressTypeType;
import nz.co.k.tms.xml.types.NcbTypeType;

import org.apache.log4j.Level;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;

/**
 * Holds one report request, so use a new instance per set of filters; getReportXmlString can
 * switch child inclusion on, and it then stays on for any later call on the same object.
 */
public class UsageReport {

	// Filters to apply to data
	private Integer dataFilterNcbId;
	/**
	 * Used only when dataFilterNcbId is null, because findNcb tries the NCB ID first.
	 */
	private String dataFilterLoginName;
	/**
	 * Matched ignoring case as a substring of each order item's customer on-charge reference.
	 */
	private String dataFilterCustomerOnChargeRef;
	/**
	 * Matched ignoring case as a substring of the service code taken from the item record during
	 * conversion, not from the order request item row.
	 */
	private String dataFilterServiceCode;
	/**
	 * Matched exactly against the order's invoice date through Date.compareTo, so the time part
	 * must agree as well as the day.
	 */
	private Date dataFilterInvoiceDate;
	/**
	 * Together with the end date, this forms inclusive bounds on each order item's timestamp, so
	 * an item stamped exactly at either bound is kept.
	 */
	private Date dataFilterStartDate;
	private Date dataFilterEndDate;

	/**
	 * Decides whether createNcb recurses into child NCBs; it is forced to true when the report
	 * covers all root NCBs.
	 */
	private boolean dataFilterIncludeChildrenNcb = false;

	/**
	 * Each argument may be null to switch its filter off; passing null for both the NCB ID and the
	 * login name asks for every root NCB.
	 */
	public UsageReport(Integer reportNcbId, String loginName,
		String customerOnChargeRef, String serviceCode, Date invoiceDate,
		Date startDateTime, Date endDateTime, boolean includeChildrenNcb) {

		super();
		dataFilterNcbId = reportNcbId;
		dataFilterLoginName = loginName;
		dataFilterCustomerOnChargeRef = customerOnChargeRef;
		dataFilterServiceCode = serviceCode;

		dataFilterInvoiceDate = invoiceDate;
		dataFilterStartDate = startDateTime;
		dataFilterEndDate = endDateTime;
		dataFilterIncludeChildrenNcb = includeChildrenNcb;

	}

	/**
	 * Builds the whole report tree and marshals it through XmlHelper. Throws TmsNoResultException
	 * when nothing survives the filters, and TmsBillingException on a lookup or marshalling
	 * failure.
	 */
	public String getReportXmlString() throws TmsBillingException,
		TmsNoResultException {

		TmsUsageReport tmsUsageReport = new TmsUsageReport();

		// If we have been given a blank NCB ID to work with then get them all
		// else just lookup the one we have
		if (dataFilterNcbId == null && dataFilterLoginName == null) {
			ArrayList ncbsFound = null;
			try {
				// Only root NCBs are fetched here; their descendants are reached by recursion in
				// createNcb.
				ncbsFound = EjbHelper.getNCBManager().findAllRootNcb(true);
				// Overwrites the constructor's choice before any createNcb call, so descendants of
				// every root are included in an all-NCB report.
				dataFilterIncludeChildrenNcb = true;
			} catch (FinderException fndex) {
				// With no root NCBs at all there is nothing to report, so this is treated as a
				// no-result case rather than a billing error.
				throw new TmsNoResultException(
					"Could not find any NCBs."
				);
			} catch (RemoteException rmiex) {
				throw new TmsBillingException(
					"UsageReport:findAllNcb: RemoteException. Finding all NCB."
						+" Details :"+rmiex.toString()
				);
			} catch (TmsGeneralException tmsgenex) {
				throw new TmsBillingException(
					"UsageReport:findAllNcb: TmsGeneralException. Finding all NCB. "
						+" Details :"+tmsgenex.toString()
				);
			}

			// Create NCB(s) from data found
			if (ncbsFound != null) {
				Iterator ncbsFoundIterator = ncbsFound.iterator();
				while (ncbsFoundIterator.hasNext()) {
					NCBData currentNcbData = (NCBData)ncbsFoundIterator.next();
					// createNcb returns null for an NCB left with neither orders nor children
					// after filtering, which the null check below skips.
					Ncb ncb = createNcb(currentNcbData);

					// Stop blank NCBs being added
					if (ncb != null && (ncb.getOrderCount() > 0 || ncb.getChildNcbCount() > 0)) {

						tmsUsageReport.addNcb(ncb);
						LogHelper.getBillingLogger().log(Level.DEBUG,
							"UsageReport:getReportXmlString: Finding all NCB. "
								+"NCB ID :" 
								+currentNcbData.getNcbId()
								+": "
								+"Added"
						);

					}

				}
			}
		} else {

			LogHelper.getBillingLogger().log(Level.DEBUG,
				"UsageReport:getReportXmlString: "
					+"Finding NCB by. NCB ID :" +this.dataFilterNcbId
					+": Or Login Name :"+this.dataFilterLoginName
					+":"
			);
			// Looks up by ID when one is given, otherwise by login name. A null result covers both
			// a missing record and a record whose NCB had nothing left after filtering, and both
			// are reported as not found.
			Ncb ncb = findNcb(
				this.dataFilterNcbId, this.dataFilterLoginName
			);
			// The message names the ID when one was given, otherwise the login name.
			if (ncb == null) {
				if (this.dataFilterNcbId != null) {
					throw new TmsNoResultException(
						"Could not find a NCB with the ID :"
							+this.dataFilterNcbId
					);
				} else {
					throw new TmsNoResultException(
						"Could not find a NCB with the Login Name :"
							+this.dataFilterLoginName
					);
				}
			}

			// Stop blank NCBs being added
			if (ncb.getOrderCount() > 0 || ncb.getChildNcbCount() > 0) {

				tmsUsageReport.addNcb(ncb);
				LogHelper.getBillingLogger().log(Level.DEBUG,
					"UsageReport:getReportXmlString: "
						+"NCB Added"
				);

			}
		}

		// If we have no NCBs left throw an no results exception
		if (tmsUsageReport.getNcbCount() <= 0) {
			// Reached when every candidate NCB was dropped, for example when all root NCBs were
			// found but the service code filter removed every order item.
			throw new TmsNoResultException(
				"Could not find any usage report details."
			);

		// More than zero generate message
		} else {
			LogHelper.getBillingLogger().log(Level.DEBUG,
				"UsageReport:getReportXmlString: "
					+"Number of NCBs found :"+tmsUsageReport.getNcbCount()
					+":"
			);

			// Castor marshalling and validation errors are logged at ERROR level and rethrown as
			// TmsBillingException, so callers handle a single failure type.
			try {
				return XmlHelper.marshalTmsUsageReportMessage(tmsUsageReport);
			} catch (MarshalException me) {
				LogHelper.getBillingLogger().log(Level.ERROR,
					"UsageReport:getReportXmlString: "
						+"MarshalException. Details :"+me.toString()
				);
				throw new TmsBillingException(
					"UsageReport:getReportXmlString: "
						+"MarshalException."
						+"Details :"+me.toString()
				);
			} catch(ValidationException ve) {
				LogHelper.getBillingLogger().log(Level.ERROR,
					"UsageReport:getReportXmlString: "
					+"ValidationException. Details :"+ve.toString()
				);
				throw new TmsBillingException(
					"UsageReport:getReportXmlString: "
						+"ValidationException. Details :"+ve.toString()
				);
			}
		}

	}

	/**
	 * Returns the report Ncb for the given ID or login name, with the ID taking precedence.
	 * Returns null when both are null, or when createNcb finds nothing to report for the NCB.
	 */
	private Ncb findNcb(Integer filterNcbId, String filterLoginName)
		throws TmsBillingException, TmsNoResultException {

		NCBData ncbData = null;
		try {
			if (filterNcbId != null) {
				ncbData = EjbHelper.getNCBManager().findNcbById(
					filterNcbId.intValue(), true
				);
			} else if (filterLoginName != null) {
				ncbData = EjbHelper.getNCBManager().findNcbByLoginName(
					filterLoginName
				);
			}
		} catch (FinderException fndex) {
			// A missing record is a no-result case, and the message names the key the report was
			// asked for.
			if (this.dataFilterNcbId != null) {
				throw new TmsNoResultException(
					"Could not find a NCB with the ID :"
						+filterNcbId
				);
			} else {
				throw new TmsNoResultException(
					"Could not find a NCB with the Login Name :"
						+filterLoginName
				);
			}
		} catch (RemoteException rmiex) {
			throw new TmsBillingException(
				"UsageReport:findNcb: RemoteException. Finding NCB "
					+"NCB ID :" +filterNcbId
					+": Login :"+filterLoginName
					+": Details :"+rmiex.toString()
			);
		} catch (TmsGeneralException tmsgenex) {
			throw new TmsBillingException(
				"UsageReport:findNcb: TmsGeneralException. Finding NCB "
					+"NCB ID :" +filterNcbId
					+": Login :"+filterLoginName
					+": Details :"+tmsgenex.toString()
			);
		}

		// If we found some NCB data then return a reference to an NCB object
		if (ncbData != null) {

			// Create the NCB from found data
			return createNcb(ncbData);

		}

		// Reached when neither key was given, or when the lookup returned no data.
		return null;

	}

	/**
	 * Converts one NCB row into a report Ncb and fills it in a fixed order: orders, then child
	 * NCBs, then an emptiness check, then roles and addresses. Because the emptiness check comes
	 * first, roles and addresses are looked up only for NCBs that will appear in the report.
	 */
	private Ncb createNcb(NCBData ncbData) throws TmsBillingException {

		Integer ncbId = ncbData.getNcbId();

		// Turn the NCB data to something marshallable
		Ncb ncb = this.convertNCBDataToNcb(ncbData);

		// Get all the orders for this NCB and attach them
		try {

			// Find all orders for this NCB
			ArrayList orderRequests = EjbHelper.getOrderManager()
				.findOrderRequestByNcb(ncbId);
			if (orderRequests != null) {

				Iterator orderRequestsIterator = orderRequests.iterator();
				while (orderRequestsIterator.hasNext()) {

					OrderRequestData currentOrderRequestData = 
						(OrderRequestData) orderRequestsIterator.next();
					// createOrder returns null for orders removed by the filters. Skipping them
					// keeps the order count to kept orders only, which the emptiness check below
					// relies on.
					Order order = createOrder(currentOrderRequestData);

					// Stop blank orders being added
					if (order != null) {

						ncb.addOrder(order);
						LogHelper.getBillingLogger().log(Level.DEBUG,
							"UsageReport:createNcb: "
								+"Order Added"
						);

					}

				}
			}
		} catch (RemoteException rmiex) {
			throw new TmsBillingException(
				"UsageReport:createNcb: RemoteException. "
				+"Finding Order requests. "
					+"NCB ID :" +ncbData.getNcbId()
					+": Details :"+rmiex.toString()
			);
		} catch (TmsBillingException tmsblngex) {
			// createOrder throws TmsBillingException, so failures from item, service or settlement
			// lookups are rewrapped here with this NCB's ID added.
			throw new TmsBillingException(
				"UsageReport:createNcb: TmsBillingException. "
					+"Finding Order requests. "
					+"NCB ID :" +ncbData.getNcbId()
					+": Details :"+tmsblngex.toString()
			);
		} catch (TmsGeneralException tmsgenex) {
			throw new TmsBillingException(
				"UsageReport:createNcb: TmsGeneralException. "
					+"Finding Order requests. "
					+"NCB ID :" +ncbData.getNcbId()
					+": Details :"+tmsgenex.toString()
			);
		} catch (FinderException fndex) {
			// This is ok, just some NCB's might not have orders
			LogHelper.getBillingLogger().log(Level.DEBUG,
				"UsageReport:createNcb: FinderException. "
				+"Finding Order requests. "
					+"NCB ID :" +ncbData.getNcbId()
					+": Details :"+fndex.toString()
			);
		}

		// If we are to include children then perform recursive calls on them
		if (this.dataFilterIncludeChildrenNcb) {

			// Stays null if the children lookup throws FinderException, and the size check below
			// treats that as having no children.
			ArrayList ncbChildren = null;

			// Get all the child NCBs for this NCB
			try {
				ncbChildren = EjbHelper.getNCBManager().findNcbChildren(
					ncbId.intValue()
				);
			} catch (RemoteException rmiex) {
				throw new TmsBillingException(
					"UsageReport:createNcb: RemoteException. "
					+"Finding NCB Chidren. "
						+"NCB ID :" +ncbData.getNcbId()
						+": Details :"+rmiex.toString()
				);
			} catch (TmsBillingException tmsblngex) {
				throw new TmsBillingException(
					"UsageReport:createNcb: TmsBillingException. "
					+"Finding NCB Chidren. "
						+"NCB ID :" +ncbData.getNcbId()
						+": Details :"+tmsblngex.toString()
				);
			} catch (TmsGeneralException tmsgenex) {
				throw new TmsBillingException(
					"UsageReport:createNcb: TmsGeneralException. "
					+"Finding NCB Chidren. "
						+"NCB ID :" +ncbData.getNcbId()
						+": Details :"+tmsgenex.toString()
				);
			} catch (FinderException fndex) {
				// This is ok, just some NCB's might not have children
				LogHelper.getBillingLogger().log(Level.DEBUG,
					"UsageReport:createNcb: FinderException. "
					+"Finding NCB Chidren. "
						+"NCB ID :" +ncbData.getNcbId()
						+": Details :"+fndex.toString()
				);
			}

			// If we have children then populate the child object
			if (ncbChildren != null && ncbChildren.size() != 0) {
	
				LogHelper.getBillingLogger().log(Level.DEBUG,
					"UsageReport:createNcb: "
					+"Children found :"+ncbChildren.size()
					+": for NCB ID :" +ncbId
					+":"
				);
				Iterator childrenIterator = ncbChildren.iterator();
				while (childrenIterator.hasNext()) {
	
						NCBData currentNcbChildData =
							(NCBData) childrenIterator.next();

						// Recursion follows the NCB hierarchy depth first, using the same filters
						// at every level. A child with nothing to report comes back null and is
						// not attached. A failure inside a child propagates from this call without
						// this NCB's ID added.
						Ncb childNcbCreated = this.createNcb(currentNcbChildData);
						if (childNcbCreated != null) {
	
						// Attach the child NCB to the parent
						ncb.addChildNcb(this.convertNcbtoChildNcb(childNcbCreated));
	
					}
				}
			}
		}

		// Don't bother doing the rest if this NCB has no orders and no
		// children attached to it
		if (ncb.getOrderCount() <= 0 && ncb.getChildNcbCount() <= 0) {
			// For example, an NCB whose orders all fail the invoice date filter, and which has no
			// surviving children, returns here, and its parent leaves it out.
			return null;
		}

		// Get all roles for this NCB and attach them
		try {

			// Find all roles for this NCB
			ArrayList rolesForNcb =
				EjbHelper.getNCBManager().findNcbRoleByNcb(ncbId);

			// If we found roles build the details up
			if (rolesForNcb != null) {

				Iterator rolesForNcbIterator = rolesForNcb.iterator();
				if (rolesForNcbIterator != null) {

					while (rolesForNcbIterator.hasNext()) {

						// Create Marshalable versions of the DB row
						NCBRoleData roleData = (NCBRoleData)rolesForNcbIterator.next();
						// Each role row becomes a Role that carries only the role description.
						Role role = new Role();
						role.setDescription(roleData.getRole());

						ncb.addRole(role);
	
						LogHelper.getBillingLogger().log(Level.DEBUG,
							"UsageReport:createNcb: "
								+"Role :"+role
								+": for NCB ID :"+ncbId
								+": Added"
						);
	
					}
				}
			}
		} catch (RemoteException rmiex) {
			throw new TmsBillingException(
				"UsageReport:createNcb: RemoteException. "
				+"Finding NCB Roles. "
					+"NCB ID :" +ncbData.getNcbId()
					+": Details :"+rmiex.toString()
			);
		} catch (TmsBillingException tmsblngex) {
			throw new TmsBillingException(
				"UsageReport:createNcb: TmsBillingException. "
				+"Finding NCB Roles. "
					+"NCB ID :" +ncbData.getNcbId()
					+": Details :"+tmsblngex.toString()
			);
		} catch (TmsGeneralException tmsgenex) {
			throw new TmsBillingException(
				"UsageReport:createNcb: TmsGeneralException. "
				+"Finding NCB Roles. "
					+"NCB ID :" +ncbData.getNcbId()
					+": Details :"+tmsgenex.toString()
			);
		} catch (FinderException fndex) {
			// This is ok, just some NCB's might not have roles
			LogHelper.getBillingLogger().log(Level.DEBUG,
				"UsageReport:createNcb: FinderException. "
				+"Finding NCB Roles. "
					+"NCB ID :" +ncbData.getNcbId()
					+": Details :"+fndex.toString()
			);
		}

		// Get all Addresses for this NCB and attach them
		int addressTypeId = -1;
		Address ncbAddress = null;
		NCBAddressData ncbAddressData = null;

		// Check types and get addresses based on these
		if (NcbAddressTypeType.enumerate() != null) {
			// Makes one lookup per address type defined in NcbAddressTypeType, so an NCB gets at
			// most one address of each type. A FinderException for a type just means that address
			// is absent.
			Enumeration ncbAddressTypeEnumeration = NcbAddressTypeType.enumerate();

			// For all the NCB Addresstypes defined get any matching NCB data
			while (ncbAddressTypeEnumeration.hasMoreElements()) {

				NcbAddressTypeType currentNcbAddressTypeType =
					(NcbAddressTypeType) ncbAddressTypeEnumeration.nextElement();
				addressTypeId = currentNcbAddressTypeType.getType();

				try {
					ncbAddressData =
						EjbHelper.getNCBManager().findNcbAddressByType(
							ncbId, addressTypeId
					);
					// The conversion indexes TmsConst.NCB_ADDRESS_TYPE by the row's type ID, so
					// that ID must be a valid index into that array.
					ncbAddress = this.convertAddressTypeDataToReportAddress(ncbAddressData);

					// Add this address to the NCB
					ncb.addAddress(ncbAddress);

					LogHelper.getBillingLogger().log(Level.DEBUG,
						"UsageReport:createNcb: Adding address :"
							+ncbAddress.getAddressType()
							+": for NCB ID :"+ncbId
							+":"
					);
				} catch (RemoteException rmiex) {
					throw new TmsBillingException(
						"UsageReport:createNcb: RemoteException. "
						+"Finding NCB Addresses. "
							+"NCB ID :" +ncbData.getNcbId()
							+": Type :"+currentNcbAddressTypeType.toString()
							+": Details :"+rmiex.toString()
					);
				} catch (TmsBillingException tmsblngex) {
					throw new TmsBillingException(
						"UsageReport:createNcb: TmsBillingException. "
						+"Finding NCB Addresses. "
							+"NCB ID :" +ncbData.getNcbId()
							+": Type :"+currentNcbAddressTypeType.toString()
							+": Details :"+tmsblngex.toString()
					);
				} catch (TmsGeneralException tmsgenex) {
					throw new TmsBillingException(
						"UsageReport:createNcb: TmsGeneralException. "
						+"Finding NCB Addresses. "
							+"NCB ID :" +ncbData.getNcbId()
							+": Type :"+currentNcbAddressTypeType.toString()
							+": Details :"+tmsgenex.toString()
					);
				} catch (FinderException fndex) {
					// This is ok, just some NCB's might not have an address of this type
					LogHelper.getBillingLogger().log(Level.DEBUG,
						"UsageReport:createNcb: FinderException. "
						+"Finding NCB Addresses. "
							+"NCB ID :" +ncbData.getNcbId()
							+": Type :"+currentNcbAddressTypeType.toString()
							+": Details :"+fndex.toString()
					);
				}
			}
		}

		// Return the NCB we have created
		return ncb;

	}

	/**
	 * Returns the report Order for one order request, or null in three cases: the request is null,
	 * it fails the invoice date filter, or some filter is set and no order item survives. Items
	 * are filtered one by one, while settlements are attached whatever the filters.
	 */
	private Order createOrder(OrderRequestData orderRequest)
		throws TmsBillingException {

		if ( orderRequest == null) {
			return null;
		}

		Integer orderRequestId = orderRequest.getOrderRequestId();

		// See if this order should be ruled out because it does not match Invoice Date
		if (this.dataFilterInvoiceDate != null
			&& (orderRequest.getInvoiceDate() == null
				|| !(orderRequest.getInvoiceDate().compareTo(
					this.dataFilterInvoiceDate) == 0))) {
			// Checked before any item lookup, so an excluded order costs no further queries. When
			// an invoice date filter is set, an order with no invoice date is always excluded.
			return null;
		}

		// Create a marshallable version of the order
		Order order = convertOrderRequestDataToOrder(orderRequest);

		// Get the items for this order and add them
		ArrayList orderRequestItems = null;
		// A FinderException is treated as an order with no items; the list then stays null and the
		// loop below is skipped.
		try {
			orderRequestItems = EjbHelper.getOrderManager()
				.findOrderRequestItemByOrderRequestId(orderRequestId);
		} catch (RemoteException rmiex) {
			throw new TmsBillingException(
				"UsageReport:createOrder: RemoteException while finding order "
					+"items for Oreder Request ID :"+orderRequestId.intValue()
					+": Details :"+rmiex.toString()
			);
		} catch (TmsGeneralException tmsge) {
			throw new TmsBillingException(
				"UsageReport:createOrder: TmsGeneralException while finding order "
					+"items for Oreder Request ID :"+orderRequestId.intValue()
					+": Details :"+tmsge.toString()
			);
		} catch (FinderException fndex) {
			// Just means that there are no order items for this order request
		}

		if (orderRequestItems != null) {

			// Create objects marshallable versions of these items
			Iterator orderItemIterator = orderRequestItems.iterator();
			while (orderItemIterator.hasNext()) {
				OrderRequestItemData orderRequestItem =
					(OrderRequestItemData) orderItemIterator.next();
				
				LogHelper.getBillingLogger().log(Level.DEBUG,
					"UsageReport:createNcb: Current Order Request Item :"+orderRequestItem
					+":"
					+" for Order Request ID :" +orderRequestId+":"
				);

				// Go to the next item if this timstamp is outside the filter range
				if ((this.dataFilterStartDate != null
					) && (
					orderRequestItem.getTimestamp()
						.compareTo(this.dataFilterStartDate) < 0)
						|| (this.dataFilterEndDate != null
						&& orderRequestItem.getTimestamp()
							.compareTo(this.dataFilterEndDate) > 0)) {	

					// Reached when the start filter is set and the timestamp is earlier than it,
					// or when the end filter is set and the timestamp is later than it. Because &&
					// binds tighter than ||, each bound is tested only when its filter is set. For
					// example, with a start of 1 March and no end, an item stamped 28 February is
					// skipped.
					continue;

				}

				// Check if the customer on charge ref met filter
				if (this.dataFilterCustomerOnChargeRef != null
					&& (orderRequestItem.getCustomerOnChargeRef() == null
					|| !(orderRequestItem.getCustomerOnChargeRef()
							.toLowerCase().indexOf(
							this.dataFilterCustomerOnChargeRef.toLowerCase()) != -1))) {

					// Skipped when the filter is set and the item's reference is null or does not
					// contain the filter text, ignoring case. For example, the filter "abc" keeps
					// the reference "XABCY".
					continue;

				}

				// The conversion performs the item and service lookups. The service code filter
				// has to come after it because the code is taken from the item record.
				OrderItem orderItem =
					convertOrderRequestItemDataToOrderItem(orderRequestItem);

				// Write the order item only if service code meets filter requirements
				if (this.dataFilterServiceCode == null
					|| !(orderItem.getServiceCode() == null
					|| !(orderItem.getServiceCode().toLowerCase().indexOf(
							this.dataFilterServiceCode.toLowerCase()) != -1))) {

					// Added when there is no service code filter, or when the item's service code
					// is non-null and contains the filter text, ignoring case. For example, the
					// filter "SMS" matches the code "bulk-sms".
					order.addOrderItem(orderItem);
					LogHelper.getBillingLogger().log(Level.DEBUG,
						"UsageReport:createNcb: Added Order Request Item "
					);

				}
			}
		}
		

		// Get the settlements for this order and add them
		ArrayList settlements = null;
		// Settlements are not filtered: every settlement found for the request is attached, and a
		// FinderException means there are none.
		try {
			settlements = EjbHelper.getOrderManager()
				.findSettlementByOrderRequestId(
					orderRequestId);
		} catch (RemoteException rmiex) {
			throw new TmsBillingException(
				"UsageReport:createOrder: RemoteException while finding settlements "
					+"for Order Request ID :"+orderRequestId.intValue()
					+": Details :"+rmiex.toString()
			);
		} catch (TmsGeneralException tmsge) {
			throw new TmsBillingException(
				"UsageReport:createOrder: TmsGeneralException while finding settlements "
					+"for Order Request ID :"+orderRequestId.intValue()
					+": Details :"+tmsge.toString()
			);
		} catch (FinderException fndex) {
			// Just means that there are no settlements for this order request
		}

		if (settlements != null) {

			// Create objects marshallable versions of these items
			Iterator settlementIterator = settlements.iterator();
			while (settlementIterator.hasNext()) {
	
				SettlementData settlementData =
					(SettlementData) settlementIterator.next();
				Settlement settlement =
					convertSettlementDataToSettlement(settlementData);
				order.addSettlement(settlement);

			}
		}

		// Don't bother returning this order if it has nothing in it
		if ((this.dataFilterCustomerOnChargeRef == null) &&
			(this.dataFilterServiceCode == null) &&
			(this.dataFilterInvoiceDate == null) &&
			(this.dataFilterStartDate == null) &&
			(this.dataFilterEndDate == null) ||
			(order.getOrderItemCount() > 0)) {

			// Because && binds tighter than ||, the order is kept when no filter at all is set,
			// even with zero items, or when at least one item survived. For example, with only an
			// invoice date filter, a matching order with no items still returns null.
			return order;

		}

		return null;

	}

	/**
	 * Turns a finished Ncb into the ChildNcb type used for nesting. Its roles, addresses, orders
	 * and own children are set on the result, so deeper descendants stay nested beneath it.
	 */
	private ChildNcb convertNcbtoChildNcb(Ncb ncbToConvert) {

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
	 * Maps an address row to a report Address; the type name comes from TmsConst.NCB_ADDRESS_TYPE,
	 * indexed by the row's type ID.
	 */
	private Address convertAddressTypeDataToReportAddress(NCBAddressData ncbAddressDataToConvert){

		Address addressToReturn = new Address();

		addressToReturn.setAddressType(
			TmsConst.NCB_ADDRESS_TYPE[ncbAddressDataToConvert.getAddressTypeId().intValue()]
		);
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
	 * Copies only the dates; createOrder adds the order items and settlements afterwards.
	 */
	private Order convertOrderRequestDataToOrder(OrderRequestData orderRequestDataToConvert) {

		Order order = new Order();

		order.setStartDate(orderRequestDataToConvert.getStartDate());
		order.setEndDate(orderRequestDataToConvert.getEndDate());
		order.setInvoiceDate(orderRequestDataToConvert.getInvoiceDate());

		return order;

	}

	/**
	 * Fills an OrderItem from a request item plus two lookups: the item record by item ID for its
	 * name, code and service code, then the service by that code for its name. Unlike the optional
	 * lookups elsewhere, a FinderException here is a failure, so a missing item or service aborts
	 * the whole report.
	 */
	private OrderItem convertOrderRequestItemDataToOrderItem(OrderRequestItemData orderRequestItemDataToConvert)
		throws TmsBillingException {

		OrderItem orderItem = new OrderItem();
		String itemName = "";
		String itemCode = "";
		String itemServiceCode = "";
		String serviceName = "";

		Integer itemId = orderRequestItemDataToConvert.getItemId();
		try {
			ItemData itemData = EjbHelper.getServiceManager().findItemById(itemId);
			itemName = itemData.getName();
			itemCode = itemData.getCode();
			itemServiceCode = itemData.getServiceCode();
		} catch (RemoteException rmiex) {
			throw new TmsBillingException(
				"UsageReport:convertOrderRequestItemDataToOrderItem: RemoteException while finding Item ID :"+itemId.intValue()
					+": Details :"+rmiex.toString()
			);
		} catch (TmsBillingException tmsbex) {
			throw new TmsBillingException(
				"UsageReport:convertOrderRequestItemDataToOrderItem: TmsBillingException while finding Item ID :"+itemId.intValue()
					+": Details :"+tmsbex.toString()
			);
		} catch (TmsGeneralException tmsgex) {
			throw new TmsBillingException(
				"UsageReport:convertOrderRequestItemDataToOrderItem: TmsGeneralException while finding Item ID :"+itemId.intValue()
					+": Details :"+tmsgex.toString()
			);
		} catch (FinderException fndex) {
			throw new TmsBillingException(
				"UsageReport:convertOrderRequestItemDataToOrderItem: TmsGeneralException while finding Item ID :"+itemId.intValue()
					+": Details :"+fndex.toString()
			);
		}

		// Lookup the Service Code and get the service name
		try {
			// Uses the service code from the item record found above, which is also the code the
			// service code filter later checks.
			ServiceData serviceData =
				EjbHelper.getServiceManager().findServiceByCode(itemServiceCode);
			serviceName = serviceData.getName();
		} catch (RemoteException rmiex) {
			throw new TmsBillingException(
				"UsageReport:convertOrderRequestItemDataToOrderItem: RemoteException while finding Service Code :"+itemServiceCode
					+": Details :"+rmiex.toString()
			);
		} catch (TmsBillingException tmsbex) {
			throw new TmsBillingException(
				"UsageReport:convertOrderRequestItemDataToOrderItem: TmsBillingException while finding Service Code :"+itemServiceCode
					+": Details :"+tmsbex.toString()
			);
		} catch (TmsGeneralException tmsgex) {
			throw new TmsBillingException(
				"UsageReport:convertOrderRequestItemDataToOrderItem: TmsGeneralException while finding Service Code :"+itemServiceCode
					+": Details :"+tmsgex.toString()
			);
		} catch (FinderException fndex) {
			throw new TmsBillingException(
				"UsageReport:convertOrderRequestItemDataToOrderItem: TmsGeneralException while finding Service Code :"+itemServiceCode
					+": Details :"+fndex.toString()
			);
		}

		// Calculate the total cost for this transaction
		int itemQuantity = orderRequestItemDataToConvert.getQuantity();
		double ratingCost = orderRequestItemDataToConvert.getCost();
		// For example, a rating cost of 2.5 with quantity 4 gives an invoiced cost of 10.0; both
		// values are then passed through FormatHelper.moneyFormat.
		double invoicedCost = ratingCost * itemQuantity;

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
		orderItem.setServiceSessionId(orderRequestItemDataToConvert.getServiceSessionId());
		orderItem.setCustomerOnChargeRef(orderRequestItemDataToConvert.getCustomerOnChargeRef());
		orderItem.setDeliveryMethod(orderRequestItemDataToConvert.getDeliveryMethod());
		orderItem.setDeliveryTrackingRef(orderRequestItemDataToConvert.getDeliveryTrackingRef());
		orderItem.setVoucherPresented(orderRequestItemDataToConvert.getVoucherPresented());

		return orderItem;

	}

	/**
	 * Builds a report Settlement whose brand name joins the names of all brands linked to the
	 * settlement, looking up each brand by its ID. A missing brand list or brand is treated as a
	 * failure.
	 */
	private Settlement convertSettlementDataToSettlement(SettlementData settlementDataToConvert)
		throws TmsBillingException {

		Settlement settlement = new Settlement();
		String settlementBrandName = "";

		Integer settlementId = settlementDataToConvert.getSettlementId();

		try {

			// Find all brands used in this settlement and write them as
			// a brand name separated by a space
			ArrayList settlementBrands =
				EjbHelper.getOrderManager().findSettelmentBrands(settlementId);
			if (settlementBrands != null) {

				Iterator settlementBrandsIterator = settlementBrands.iterator();
				while (settlementBrandsIterator.hasNext()) {

					SettlementBrandData currentSettlementBrandData =
						(SettlementBrandData) settlementBrandsIterator.next();

					// We have a brand ID so lookup the brand name
					BrandData brandData =
						EjbHelper.getGeneralManager().findBrandById(
							currentSettlementBrandData.getBrandId()
					);

					// If the brand name is not blank put a space before this name
					// and any other names
					if (!settlementBrandName.equals("")) {
						// Adds a separator only once a name is already present, so brands named A
						// and B give "A B" with no leading or trailing space.
						settlementBrandName = settlementBrandName+" ";
					}

					settlementBrandName = settlementBrandName+brandData.getName();

				}
			}
		} catch (RemoteException rmiex) {
			throw new TmsBillingException(
				"UsageReport:convertSettlementDataToSettlement: RemoteException while "
				+"finding settlement brand name. Settlement ID :"
					+settlementId
					+": Details :"+rmiex.toString()
			);
		} catch (TmsBillingException tmsbex) {
			throw new TmsBillingException(
				"UsageReport:convertSettlementDataToSettlement: TmsBillingException while "
				+"finding settlement brand name. Settlement ID :"
					+settlementId
					+": Details :"+tmsbex.toString()
			);
		} catch (TmsGeneralException tmsgex) {
			throw new TmsBillingException(
				"UsageReport:convertSettlementDataToSettlement: TmsGeneralException "
				+"while finding settlement brand name. Settlement ID :"
					+settlementId
					+": Details :"+tmsgex.toString()
			);
		} catch (FinderException fndex) {
			throw new TmsBillingException(
				"UsageReport:convertSettlementDataToSettlement: TmsGeneralException "
				+"while finding settlement brand name. Settlement ID :"
					+settlementId
					+": Details :"+fndex.toString()
			);
		}

		// Populate the settlement
		settlement.setAmount(FormatHelper.moneyFormat(
			settlementDataToConvert.getAmount())
		);

		// Stays empty when the settlement has no linked brands.
		settlement.setBrandName(settlementBrandName);
		settlement.setCurrencyCode(settlementDataToConvert.getCurrencyCode());
		settlement.setTransactionDateTime(settlementDataToConvert.getTimeStamp());
		settlement.setReceipt(settlementDataToConvert.getReceipt());
		settlement.setSignature(settlementDataToConvert.getSignature());
		settlement.setCompletionRef(settlementDataToConvert.getCompletionRef());

		return settlement;

	}

	/**
	 * Maps an NCB row to a report Ncb without orders, roles, addresses or children, which
	 * createNcb adds afterwards.
	 */
	private Ncb convertNCBDataToNcb(NCBData ncbDataToConvert) {

		Ncb ncb = new Ncb();

		// Populate the Ncb with data from this row
		if (ncbDataToConvert.getNcbTypeId() != null) {
			// The type ID indexes TmsConst.NCB_TYPE, and the name found there is passed through
			// NcbTypeType.valueOf and back to a string. A null type ID falls back to the customer
			// type's index.
			ncb.setNcbType(NcbTypeType.valueOf(
				TmsConst.NCB_TYPE[ncbDataToConvert.getNcbTypeId().intValue()]
			).toString()
			);
		} else {
			ncb.setNcbType(NcbTypeType.valueOf(
				TmsConst.NCB_TYPE[NcbTypeType.CUSTOMER_TYPE]
			).toString()
			);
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
	 * Performs the same field mapping as convertNCBDataToNcb, but produces a ChildNcb.
	 */
	private ChildNcb convertNCBDataToChildNcb(NCBData ncbDataToConvert) {

		ChildNcb ncb = new ChildNcb();

		// Populate the Ncb with data from this row
		if (ncbDataToConvert.getNcbTypeId() != null) {
			ncb.setNcbType(NcbTypeType.valueOf(
				TmsConst.NCB_TYPE[ncbDataToConvert.getNcbTypeId().intValue()]
			).toString()
			);
		} else {
			ncb.setNcbType(NcbTypeType.valueOf(
				TmsConst.NCB_TYPE[NcbTypeType.CUSTOMER_TYPE]
			).toString()
			);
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
