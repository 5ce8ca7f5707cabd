package nz.co.k.tms.xml;

/**
 * Class ReportBlkTypeDescriptor.
 */
public class ReportBlkTypeDescriptor extends
org.exolab.castor.xml.util.XMLClassDescriptorImpl {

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
	static java.lang.Class reportBillingClass;
	static java.lang.Class reportBlkTypeClass;

	// ----------------/
	// - Constructors -/
	// ----------------/

	public ReportBlkTypeDescriptor() {
		super();
		this.nsURI = "http://www.k.co.nz/schemas/tms";
		this.xmlName = "reportBlkType";
		// The content is a choice. With only reportBilling listed, that element is the only valid
		// child.
		this.setCompositorAsChoice();
		org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
		org.exolab.castor.xml.XMLFieldHandler handler = null;
		org.exolab.castor.xml.FieldValidator fieldValidator = null;
		// The class is resolved once and cached in a static field. The field is unsynchronized,
		// but a race only repeats the same lookup.
		java.lang.Class c = reportBillingClass;
		if (c == null) {
			try {
				c = java.lang.Class.forName("nz.co.k.tms.xml.ReportBilling");
			} catch (final ClassNotFoundException e) {
				throw new java.lang.NoClassDefFoundError(e.getMessage());
			}
			reportBillingClass = c;
		}
		desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(c,
				"_reportBilling", "reportBilling",
				org.exolab.castor.xml.NodeType.Element);
		handler = new org.exolab.castor.xml.XMLFieldHandler() {
			@Override
			public Object getValue(final Object object)
					throws IllegalStateException {
				final ReportBlkType target = (ReportBlkType) object;
				return target.getReportBilling();
			}

			@Override
			public void setValue(final Object object, final Object value)
					throws IllegalStateException, IllegalArgumentException {
				try {
					final ReportBlkType target = (ReportBlkType) object;
					target.setReportBilling((ReportBilling) value);
				} catch (final java.lang.Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}

			@Override
			public Object newInstance(final Object parent) {
				// During unmarshalling Castor calls this to get the object it fills from the child
				// element, then passes that object to setValue.
				return new ReportBilling();
			}
		};
		desc.setHandler(handler);
		// Unlike the attribute fields, this element carries the schema namespace explicitly, so it
		// must appear in that namespace to match.
		desc.setNameSpaceURI("http://www.k.co.nz/schemas/tms");
		// Exactly one reportBilling is expected. It is required and not a list, so a second
		// occurrence does not fit this field.
		desc.setRequired(true);
		desc.setMultivalued(false);
		addFieldDescriptor(desc);

		// validation code for: _reportBilling
		fieldValidator = new org.exolab.castor.xml.FieldValidator();
		// A missing reportBilling makes validate() throw and makes isValid() return false.
		fieldValidator.setMinOccurs(1);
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
		// Null leaves the access mode to Castor's default.
		return null;
	}

	/**
	 * Method getExtends.
	 * 
	 * @return the extends defined for this class.
	 */
	@Override
	public org.exolab.castor.mapping.ClassDescriptor getExtends() {
		return null;
	}

	/**
	 * Method getIdentity.
	 * 
	 * @return the identify defined for this class.
	 */
	@Override
	public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
		// identity is never assigned, so this is always null.
		return this.identity;
	}

	/**
	 * Method getJavaClass.
	 * 
	 * @return the Java class represented by this descriptor.
	 */
	@Override
	public java.lang.Class getJavaClass() {
		java.lang.Class c = reportBlkTypeClass;
		if (c == null) {
			try {
				c = java.lang.Class.forName("nz.co.k.tms.xml.ReportBlkType");
			} catch (final ClassNotFoundException e) {
				throw new java.lang.NoClassDefFoundError(e.getMessage());
			}
			reportBlkTypeClass = c;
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
		// Returns itself, so the required check on reportBilling is applied through its field
		// descriptor.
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
