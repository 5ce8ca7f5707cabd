/*
 * Builds a Castor class descriptor that binds GeneralAvailable to the element generalAvailable,
 * with one child element, componentAvailable. Reads and writes of that field go through an
 * anonymous handler that calls the bean's getter and setter. That handler is wrapped in an
 * EnumFieldHandler, which converts between element text and a ComponentType.
 */
package nz.co.k.tms.xml.server;

import nz.co.k.tms.xml.server.types.ComponentType;

import org.exolab.castor.xml.NodeType;
import org.exolab.castor.xml.XMLFieldHandler;
import org.exolab.castor.xml.handlers.EnumFieldHandler;
import org.exolab.castor.xml.util.XMLClassDescriptorImpl;
import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;

/**
 * Class GeneralAvailableDescriptor: element generalAvailable. Castor's introspection leaves out
 * the enumerated field componentAvailable (ComponentType has no public constructor), so it is described here.
 */
public class GeneralAvailableDescriptor extends XMLClassDescriptorImpl {

    public GeneralAvailableDescriptor() {
        super(GeneralAvailable.class, "generalAvailable");
        // The second argument names the Java field and the third the XML name. NodeType.Element
        // makes the value a child element rather than an attribute.
        XMLFieldDescriptorImpl desc = new XMLFieldDescriptorImpl(ComponentType.class, "_componentAvailable", "componentAvailable", NodeType.Element);
        XMLFieldHandler handler = new XMLFieldHandler() {
            public Object getValue(Object object)
                    throws IllegalStateException {
                GeneralAvailable target = (GeneralAvailable) object;
                return target.getComponentAvailable();
            }

            public void setValue(Object object, Object value)
                    throws IllegalStateException, IllegalArgumentException {
                GeneralAvailable target = (GeneralAvailable) object;
                // A null value passes the cast and clears the field, while a value of any other
                // type throws ClassCastException.
                target.setComponentAvailable((ComponentType) value);
            }

            // Returns null, so no value object is built here; with setImmutable(true) below, the
            // value arrives only through setValue.
            public Object newInstance(Object parent) {
                return null;
            }
        };
        desc.setHandler(new EnumFieldHandler(ComponentType.class, handler));
        desc.setImmutable(true);
        addFieldDescriptor(desc);
    } //-- nz.co.k.tms.xml.server.GeneralAvailableDescriptor()

}
