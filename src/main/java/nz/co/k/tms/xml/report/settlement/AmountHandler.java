package nz.co.k.tms.xml.report.settlement;

import java.math.BigDecimal;

import org.exolab.castor.xml.XMLFieldHandler;

/**
 * Field level handler for SettlementType
 */
final class AmountHandler extends XMLFieldHandler {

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
    AmountHandler(
            final SettlementTypeDescriptor descriptor
    ) {
        super();
        this.descriptor = descriptor;
    } //-- AmountHandler(SettlementTypeDescriptor) 

    /**
     * Gets the java.math.BigDecimal field value for this SettlementType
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
        // The cast throws ClassCastException when the object is not a SettlementType. Unlike
        // setValue, that exception is not turned into IllegalStateException.
        SettlementType target = (SettlementType) object;
        return target.getAmount();
    } //-- getValue(Object) 

    /**
     * Sets the java.math.BigDecimal field value for this SettlementType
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
        // Any failure, such as a value that is not a BigDecimal, is rethrown as
        // IllegalStateException. Only ex.toString() is kept, so the original stack trace is lost.
        try {
            SettlementType target = (SettlementType) object;
            target.setAmount( (BigDecimal) value);
        } catch (Exception ex) {
            throw new IllegalStateException(ex.toString());
        }
    } //-- setValue(Object, Object) 

    /**
     * Creates a new java.math.BigDecimal instance
     * 
     * @param object The object to create the instance through
     */
    public Object newInstance(
            final Object object
    ) {
        // Returns a fresh zero. 0.0d converts to BigDecimal exactly, so the value is 0. The object
        // argument is ignored.
        return new BigDecimal(0.0d);
    } //-- java.lang.Object newInstance(Object) 

}
