package nz.co.k.tms.xml.report.settlement;

/**
 * Class Settlement.
 * 
 */
public class Settlement extends SettlementType implements java.io.Serializable {


      //----------------/
     //- Constructors -/
    //----------------/

    public Settlement() {
        // Adds no state; SettlementDescriptor binds this class to the settlement element.
        super();
    } //-- nz.co.k.tms.xml.report.settlement.Settlement()

}
