/*
 * Builds a Castor class descriptor that maps GeneralUnavailable to the element generalUnavailable,
 * with one child element, componentUnavailable. An anonymous handler reads and writes that field
 * through the bean's getter and setter. An EnumFieldHandler wraps the handler so that element text
 * and ComponentType instances convert into each other.
 */
package nz.co.k.tms.xml.server;

import nz.co.k.tms.xml.server.types.ComponentType;

import org.exolab.castor.xml.NodeType;
import org.exolab.castor.xml.XMLFieldHandler;
import org.exolab.castor.xml.handlers.EnumFieldHandler;
import org.exolab.castor.xml.util.XMLClassDescriptorImpl;
import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;

/**
 * Class GeneralUnavailableDescriptor: element generalUnavailable. Castor's introspection leaves out
 * the enumerated field componentUnavailable (ComponentType has no public constructor), so it is described here.
 */
public class GeneralUnavailableDescriptor extends XMLClassDescriptorImpl {

    public GeneralUnavailableDescriptor() {
        super(GeneralUnavailable.class, "generalUnavailable");
        // The arguments are the field type, the Java field name and then the XML name.
        // NodeType.Element writes the value as a nested element, not an attribute.
        XMLFieldDescriptorImpl desc = new XMLFieldDescriptorImpl(ComponentType.class, "_componentUnavailable", "componentUnavailable", NodeType.Element);
        XMLFieldHandler handler = new XMLFieldHandler() {
            public Object getValue(Object object)
                    throws IllegalStateException {
                GeneralUnavailable target = (GeneralUnavailable) object;
                return target.getComponentUnavailable();
            }

            public void setValue(Object object, Object value)
                    throws IllegalStateException, IllegalArgumentException {
                GeneralUnavailable target = (GeneralUnavailable) object;
                // The cast lets null through, which clears the field; a value of another type
                // throws ClassCastException.
                target.setComponentUnavailable((ComponentType) value);
            }

            // Builds no value object, so with setImmutable(true) below, the field is filled only
            // through setValue.
            public Object newInstance(Object parent) {
                return null;
            }
        };
        desc.setHandler(new EnumFieldHandler(ComponentType.class, handler));
        desc.setImmutable(true);
        addFieldDescriptor(desc);
    } //-- nz.co.k.tms.xml.server.GeneralUnavailableDescriptor()

}
