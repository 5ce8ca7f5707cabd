package nz.co.k.tms.xml.report.settlement;

import org.exolab.castor.xml.XMLFieldHandler;

/**
 * Field level handler for SettlementType
 */
final class CurrencyCodeHandler extends XMLFieldHandler {

    /**
     * Descriptor for this class, containg field descriptors
     */
    final SettlementTypeDescriptor descriptor;


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Constructor for this class
     * 
     * @param descriptor Descriptor for this class, containg field
     * descriptors
     */
    CurrencyCodeHandler(
            final SettlementTypeDescriptor descriptor
    ) {
        super();
        this.descriptor = descriptor;
    } //-- CurrencyCodeHandler(SettlementTypeDescriptor) 

    /**
     * Gets the java.lang.String field value for this SettlementType
     * 
     * @param object The object from which to retrieve the
     * attribute value.
     * @see org.exolab.castor.xml.XMLFieldHandler#getValue(Object)
     */
    public Object getValue(
            final Object object
    ) 
            throws IllegalStateException
    {
        // The cast throws ClassCastException directly for a non-SettlementType. setValue instead
        // wraps its failures.
        SettlementType target = (SettlementType) object;
        return target.getCurrencyCode();
    } //-- getValue(Object) 

    /**
     * Sets the java.lang.String field value for this SettlementType
     * 
     * @param object The Object to set the value on.
     * @param value The value of the field.
     * @see org.exolab.castor.xml.XMLFieldHandler#setValue(Object,
     * Object)
     */
    public void setValue(
            final Object object, 
            final Object value) 
            throws IllegalStateException, IllegalArgumentException
    {
        // A value that is not a String fails the cast here. It surfaces as IllegalStateException
        // holding only the message text.
        try {
            SettlementType target = (SettlementType) object;
            target.setCurrencyCode( (java.lang.String) value);
        } catch (Exception ex) {
            throw new IllegalStateException(ex.toString());
        }
    } //-- setValue(Object, Object) 

    /**
     * Creates no instance for this field.
     * 
     * @param object The object to create the instance through
     * @return always null
     */
    public Object newInstance(
            final Object object
    ) {
        // No placeholder instance is offered for this String field. The object argument is
        // ignored.
        return null;
    } //-- java.lang.Object newInstance(Object) 

}
