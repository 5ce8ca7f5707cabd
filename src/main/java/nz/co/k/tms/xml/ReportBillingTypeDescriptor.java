/*
 * Tells Castor how ReportBillingType maps to the reportBillingType XML type. The constructor
 * builds one field descriptor per property, all as XML attributes. Each descriptor has an
 * anonymous handler that reads and writes the property through its getter and setter, plus a
 * FieldValidator that carries the property's limits. Marshalling and unmarshalling go through
 * those handlers, and validation reaches the per-field validators because getValidator returns the
 * descriptor itself. Class objects are looked up by name once and cached in static fields that
 * every instance shares, so later constructions skip the lookup.
 */
package nz.co.k.tms.xml;

/**
 * Class ReportBillingTypeDescriptor.
 */
public class ReportBillingTypeDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

	// ------------------/
	// - Private Fields -/
	// ------------------/

	/** Field containing the namespace prefix used */
	private String nsPrefix;

	/** Field containing the namespace */
	private String nsURI;

	/** Field containing the XML Name */
	private String xmlName;

	/** Field containing the identity field, null if the class has none. */
	private org.exolab.castor.xml.XMLFieldDescriptor identity;

	/** Cached Class objects, resolved lazily by name */
	static java.lang.Class integerClass;
	static java.lang.Class stringClass;
	static java.lang.Class castorDateClass;
	static java.lang.Class utilDateClass;
	/**
	 * Unlike the other cached classes, this one is filled only by getJavaClass, never by the
	 * constructor.
	 */
	static java.lang.Class reportBillingTypeClass;

	// ----------------/
	// - Constructors -/
	// ----------------/

	public ReportBillingTypeDescriptor() {
		// Each block below reuses the desc, handler and fieldValidator locals, so a validator must
		// be attached to desc before the next block reassigns it. Descriptors are registered in
		// the order ncbId, loginName, customerOnchargeRef, serviceCode, invoiceDate,
		// startDateTime, endDateTime.
		super();
		// Only the namespace URI and XML name are set here; nsPrefix and identity stay null for
		// the life of the descriptor.
		this.nsURI = "http://www.k.co.nz/schemas/tms";
		this.xmlName = "reportBillingType";
		org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
		org.exolab.castor.xml.XMLFieldHandler handler = null;
		org.exolab.castor.xml.FieldValidator fieldValidator = null;
		// Reads the cache first, and only when it is still null loads the class by name and stores
		// it. A lookup failure becomes NoClassDefFoundError because the constructor declares no
		// checked exceptions.
		java.lang.Class ncbIdType = integerClass;
		if (ncbIdType == null) {
			try {
				ncbIdType = java.lang.Class.forName("java.lang.Integer");
			} catch (final ClassNotFoundException e) {
				throw new java.lang.NoClassDefFoundError(e.getMessage());
			}
			integerClass = ncbIdType;
		}
		desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(ncbIdType,
				"_ncbId", "ncbId", org.exolab.castor.xml.NodeType.Attribute);
		handler = new org.exolab.castor.xml.XMLFieldHandler() {
			@Override
			public Object getValue(final Object object)
					throws IllegalStateException {
				final ReportBillingType target = (ReportBillingType) object;
				return target.getNcbId();
			}

			@Override
			public void setValue(final Object object, final Object value)
					throws IllegalStateException, IllegalArgumentException {
				try {
					final ReportBillingType target = (ReportBillingType) object;
					// A value that is not an Integer throws ClassCastException, which the catch
					// turns into an IllegalStateException carrying only the original exception's
					// text.
					target.setNcbId((Integer) value);
				} catch (final java.lang.Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}

			@Override
			public Object newInstance(final Object parent) {
				// Returns null, so this handler offers no pre-built instance for the field, unlike
				// the date handlers further down.
				return null;
			}
		};
		desc.setHandler(handler);
		// None of the seven attribute descriptors calls setRequired, so an absent attribute simply
		// leaves its property null.
		addFieldDescriptor(desc);

		// validation code for: _ncbId
		fieldValidator = new org.exolab.castor.xml.FieldValidator();
		final org.exolab.castor.xml.validators.IntegerValidator integerValidator = new org.exolab.castor.xml.validators.IntegerValidator();
		// The allowed range is 0 to Integer.MAX_VALUE inclusive: an ncbId of -1 fails validation
		// and 0 passes, while the upper bound is the largest value an Integer can hold anyway.
		integerValidator.setMinInclusive(0);
		integerValidator.setMaxInclusive(java.lang.Integer.MAX_VALUE);
		fieldValidator.setValidator(integerValidator);
		desc.setValidator(fieldValidator);
		// -- _loginName
		java.lang.Class loginNameType = stringClass;
		if (loginNameType == null) {
			try {
				loginNameType = java.lang.Class.forName("java.lang.String");
			} catch (final ClassNotFoundException e) {
				throw new java.lang.NoClassDefFoundError(e.getMessage());
			}
			stringClass = loginNameType;
		}
		desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(loginNameType,
				"_loginName", "loginName", org.exolab.castor.xml.NodeType.Attribute);
		desc.setImmutable(true);
		handler = new org.exolab.castor.xml.XMLFieldHandler() {
			@Override
			public Object getValue(final Object object)
					throws IllegalStateException {
				final ReportBillingType target = (ReportBillingType) object;
				return target.getLoginName();
			}

			@Override
			public void setValue(final Object object, final Object value)
					throws IllegalStateException, IllegalArgumentException {
				try {
					final ReportBillingType target = (ReportBillingType) object;
					target.setLoginName((String) value);
				} catch (final java.lang.Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}

			@Override
			public Object newInstance(final Object parent) {
				return null;
			}
		};
		desc.setHandler(handler);
		addFieldDescriptor(desc);

		// validation code for: _loginName
		fieldValidator = new org.exolab.castor.xml.FieldValidator();
		final org.exolab.castor.xml.validators.StringValidator loginNameValidator = new org.exolab.castor.xml.validators.StringValidator();
		// Length must be 3 to 50 characters: "ab" fails, "abc" passes and a 51-character name
		// fails.
		loginNameValidator.setMinLength(3);
		loginNameValidator.setMaxLength(50);
		// With whitespace set to preserve, nothing is trimmed or collapsed before the length
		// check, so " ab" counts as three characters and passes.
		loginNameValidator
		.setWhiteSpace("preserve");
		fieldValidator.setValidator(loginNameValidator);
		desc.setValidator(fieldValidator);
		// -- _customerOnchargeRef
		java.lang.Class customerOnchargeRefType = stringClass;
		if (customerOnchargeRefType == null) {
			try {
				// By this point the loginName block has already set stringClass, so this null
				// branch is not taken; the same holds for serviceCode below.
				customerOnchargeRefType = java.lang.Class
						.forName("java.lang.String");
			} catch (final ClassNotFoundException e) {
				throw new java.lang.NoClassDefFoundError(e.getMessage());
			}
			stringClass = customerOnchargeRefType;
		}
		desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
				customerOnchargeRefType, "_customerOnchargeRef",
				"customerOnchargeRef", org.exolab.castor.xml.NodeType.Attribute);
		desc.setImmutable(true);
		handler = new org.exolab.castor.xml.XMLFieldHandler() {
			@Override
			public Object getValue(final Object object)
					throws IllegalStateException {
				final ReportBillingType target = (ReportBillingType) object;
				return target.getCustomerOnchargeRef();
			}

			@Override
			public void setValue(final Object object, final Object value)
					throws IllegalStateException, IllegalArgumentException {
				try {
					final ReportBillingType target = (ReportBillingType) object;
					target.setCustomerOnchargeRef((String) value);
				} catch (final java.lang.Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}

			@Override
			public Object newInstance(final Object parent) {
				return null;
			}
		};
		desc.setHandler(handler);
		addFieldDescriptor(desc);

		// validation code for: _customerOnchargeRef
		fieldValidator = new org.exolab.castor.xml.FieldValidator();
		final org.exolab.castor.xml.validators.StringValidator customerOnchargeRefValidator = new org.exolab.castor.xml.validators.StringValidator();
		// Only a maximum of 50 is set, so an empty string passes while 51 characters fail;
		// serviceCode below follows the same rule.
		customerOnchargeRefValidator.setMaxLength(50);
		customerOnchargeRefValidator
		.setWhiteSpace("preserve");
		fieldValidator.setValidator(customerOnchargeRefValidator);
		desc.setValidator(fieldValidator);
		// -- _serviceCode
		java.lang.Class serviceCodeType = stringClass;
		if (serviceCodeType == null) {
			try {
				serviceCodeType = java.lang.Class.forName("java.lang.String");
			} catch (final ClassNotFoundException e) {
				throw new java.lang.NoClassDefFoundError(e.getMessage());
			}
			stringClass = serviceCodeType;
		}
		desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(serviceCodeType,
				"_serviceCode", "serviceCode",
				org.exolab.castor.xml.NodeType.Attribute);
		desc.setImmutable(true);
		handler = new org.exolab.castor.xml.XMLFieldHandler() {
			@Override
			public Object getValue(final Object object)
					throws IllegalStateException {
				final ReportBillingType target = (ReportBillingType) object;
				return target.getServiceCode();
			}

			@Override
			public void setValue(final Object object, final Object value)
					throws IllegalStateException, IllegalArgumentException {
				try {
					final ReportBillingType target = (ReportBillingType) object;
					target.setServiceCode((String) value);
				} catch (final java.lang.Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}

			@Override
			public Object newInstance(final Object parent) {
				return null;
			}
		};
		desc.setHandler(handler);
		addFieldDescriptor(desc);

		// validation code for: _serviceCode
		fieldValidator = new org.exolab.castor.xml.FieldValidator();
		final org.exolab.castor.xml.validators.StringValidator serviceCodeValidator = new org.exolab.castor.xml.validators.StringValidator();
		serviceCodeValidator.setMaxLength(50);
		serviceCodeValidator
		.setWhiteSpace("preserve");
		fieldValidator.setValidator(serviceCodeValidator);
		desc.setValidator(fieldValidator);
		// -- _invoiceDate
		java.lang.Class invoiceDateType = castorDateClass;
		if (invoiceDateType == null) {
			try {
				invoiceDateType = java.lang.Class
						.forName("org.exolab.castor.types.Date");
			} catch (final ClassNotFoundException e) {
				throw new java.lang.NoClassDefFoundError(e.getMessage());
			}
			castorDateClass = invoiceDateType;
		}
		desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
				invoiceDateType, "_invoiceDate", "invoiceDate",
				org.exolab.castor.xml.NodeType.Attribute);
		handler = new org.exolab.castor.xml.XMLFieldHandler() {
			@Override
			public Object getValue(final Object object)
					throws IllegalStateException {
				final ReportBillingType target = (ReportBillingType) object;
				return target.getInvoiceDate();
			}

			@Override
			public void setValue(final Object object, final Object value)
					throws IllegalStateException, IllegalArgumentException {
				try {
					final ReportBillingType target = (ReportBillingType) object;
					// The incoming value is treated as text and parsed into a Castor Date, so an
					// unparseable string or a non-String value ends as IllegalStateException.
					// getValue, by contrast, hands back the Date object itself.
					target.setInvoiceDate(org.exolab.castor.types.Date
							.parseDate((String) value));
				} catch (final java.lang.Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}

			@Override
			public Object newInstance(final Object parent) {
				// Supplies an empty Castor Date when a fresh instance is requested for this field.
				return new org.exolab.castor.types.Date();
			}
		};
		desc.setHandler(handler);
		addFieldDescriptor(desc);

		// validation code for: _invoiceDate
		fieldValidator = new org.exolab.castor.xml.FieldValidator();
		// The DateTimeValidator is attached with no bounds set, so no earliest or latest date is
		// enforced.
		final org.exolab.castor.xml.validators.DateTimeValidator invoiceDateValidator = new org.exolab.castor.xml.validators.DateTimeValidator();
		fieldValidator.setValidator(invoiceDateValidator);
		desc.setValidator(fieldValidator);
		// -- _startDateTime
		java.lang.Class startDateTimeType = utilDateClass;
		if (startDateTimeType == null) {
			try {
				startDateTimeType = java.lang.Class.forName("java.util.Date");
			} catch (final ClassNotFoundException e) {
				throw new java.lang.NoClassDefFoundError(e.getMessage());
			}
			utilDateClass = startDateTimeType;
		}
		desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
				startDateTimeType, "_startDateTime", "startDateTime",
				org.exolab.castor.xml.NodeType.Attribute);
		handler = new org.exolab.castor.xml.XMLFieldHandler() {
			@Override
			public Object getValue(final Object object)
					throws IllegalStateException {
				final ReportBillingType target = (ReportBillingType) object;
				return target.getStartDateTime();
			}

			@Override
			public void setValue(final Object object, final Object value)
					throws IllegalStateException, IllegalArgumentException {
				try {
					final ReportBillingType target = (ReportBillingType) object;
					// The cast expects a java.util.Date rather than text because this handler is
					// wrapped in DateFieldHandler below.
					target.setStartDateTime((java.util.Date) value);
				} catch (final java.lang.Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}

			@Override
			public Object newInstance(final Object parent) {
				return new java.util.Date();
			}
		};
		// DateFieldHandler wraps the plain handler and converts between the attribute's XML
		// dateTime text and the java.util.Date held by the property, so the inner handler only
		// ever deals with Date objects.
		desc.setHandler(new org.exolab.castor.xml.handlers.DateFieldHandler(
				handler));
		// Unlike the string fields, the immutable flag here is set after the wrapped handler is
		// installed; endDateTime repeats this order.
		desc.setImmutable(true);
		addFieldDescriptor(desc);

		// validation code for: _startDateTime
		fieldValidator = new org.exolab.castor.xml.FieldValidator();
		// This FieldValidator has no type validator attached, so no range or format rule is
		// checked for startDateTime.
		desc.setValidator(fieldValidator);
		// -- _endDateTime
		java.lang.Class endDateTimeType = utilDateClass;
		if (endDateTimeType == null) {
			try {
				endDateTimeType = java.lang.Class.forName("java.util.Date");
			} catch (final ClassNotFoundException e) {
				throw new java.lang.NoClassDefFoundError(e.getMessage());
			}
			utilDateClass = endDateTimeType;
		}
		desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
				endDateTimeType, "_endDateTime", "endDateTime",
				org.exolab.castor.xml.NodeType.Attribute);
		handler = new org.exolab.castor.xml.XMLFieldHandler() {
			@Override
			public Object getValue(final Object object)
					throws IllegalStateException {
				final ReportBillingType target = (ReportBillingType) object;
				return target.getEndDateTime();
			}

			@Override
			public void setValue(final Object object, final Object value)
					throws IllegalStateException, IllegalArgumentException {
				try {
					final ReportBillingType target = (ReportBillingType) object;
					target.setEndDateTime((java.util.Date) value);
				} catch (final java.lang.Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}

			@Override
			public Object newInstance(final Object parent) {
				return new java.util.Date();
			}
		};
		desc.setHandler(new org.exolab.castor.xml.handlers.DateFieldHandler(
				handler));
		desc.setImmutable(true);
		addFieldDescriptor(desc);

		// validation code for: _endDateTime
		fieldValidator = new org.exolab.castor.xml.FieldValidator();
		// As with startDateTime, the FieldValidator carries no type validator, so endDateTime gets
		// no range or format check.
		desc.setValidator(fieldValidator);
	}

	// -----------/
	// - Methods -/
	// -----------/

	/**
	 * Method getAccessMode.
	 * 
	 * @return the access mode specified for this class.
	 */
	@Override
	public org.exolab.castor.mapping.AccessMode getAccessMode() {
		return null;
	}

	/**
	 * Method getExtends.
	 * 
	 * @return the extends defined for this class.
	 */
	@Override
	public org.exolab.castor.mapping.ClassDescriptor getExtends() {
		// Returns no parent descriptor, so this descriptor describes no inherited fields beyond
		// the seven added in the constructor.
		return null;
	}

	/**
	 * Method getIdentity.
	 * 
	 * @return the identify defined for this class.
	 */
	@Override
	public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
		// identity is never assigned in this class, so this returns null and instances have no
		// identity field for Castor to key on.
		return this.identity;
	}

	/**
	 * Method getJavaClass.
	 * 
	 * @return the Java class represented by this descriptor.
	 */
	@Override
	public java.lang.Class getJavaClass() {
		// Uses the same lazy lookup as the constructor, cached in its own static field. It returns
		// the abstract ReportBillingType, not a concrete subclass.
		java.lang.Class c = reportBillingTypeClass;
		if (c == null) {
			try {
				c = java.lang.Class
						.forName("nz.co.k.tms.xml.ReportBillingType");
			} catch (final ClassNotFoundException e) {
				throw new java.lang.NoClassDefFoundError(e.getMessage());
			}
			reportBillingTypeClass = c;
		}
		return c;
	}

	/**
	 * Method getNameSpacePrefix.
	 * 
	 * @return the namespace prefix to use when marshaling as XML.
	 */
	@Override
	public java.lang.String getNameSpacePrefix() {
		// nsPrefix is never assigned here, so this returns null and no prefix is supplied for
		// marshalling.
		return this.nsPrefix;
	}

	/**
	 * Method getNameSpaceURI.
	 * 
	 * @return the namespace URI used when marshaling and unmarshaling as XML.
	 */
	@Override
	public java.lang.String getNameSpaceURI() {
		return this.nsURI;
	}

	/**
	 * Method getValidator.
	 * 
	 * @return a specific validator for the class described by this
	 *         ClassDescriptor.
	 */
	@Override
	public org.exolab.castor.xml.TypeValidator getValidator() {
		// Returning the descriptor itself makes it the type validator, so validating a
		// ReportBillingType runs the FieldValidators attached in the constructor.
		return this;
	}

	/**
	 * Method getXMLName.
	 * 
	 * @return the XML Name for the Class being described.
	 */
	@Override
	public java.lang.String getXMLName() {
		return this.xmlName;
	}

}
