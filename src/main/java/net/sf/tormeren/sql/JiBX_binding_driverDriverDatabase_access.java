/*
 * Reads and writes a DriverDatabase as a "database" element with no namespace, including its
 * attributes. unmarshal reuses a supplied object or creates one. It stops on the start tag so the
 * object can read its attributes, moves past the tag for the content and then consumes the end
 * tag. marshal opens the tag with attributes allowed, writes them, closes the start tag, writes
 * the content and ends the element.
 */
package net.sf.tormeren.sql;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_driverDriverDatabase_access
    implements IUnmarshaller, IMarshaller
{
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException
    {
        return ictx.isAt(null,"database");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException
    {
        if(obj == null) obj = DriverDatabase.JiBX_binding_driver_newinstance_2_0((UnmarshallingContext)ictx);
        DriverDatabase database = (DriverDatabase)obj;
        ((UnmarshallingContext)ictx).parseToStartTag(null, "database");
        database = database.JiBX_binding_driver_unmarshalAttr_2_0((UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastStartTag(null, "database");
        database = database.JiBX_binding_driver_unmarshal_2_0((UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastCurrentEndTag(null, "database");
        return database;
    }

    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException
    {
        ((MarshallingContext)ictx).startTagAttributes(0, "database");
        ((DriverDatabase)obj).JiBX_binding_driver_marshalAttr_2_0((MarshallingContext)ictx);
        ((MarshallingContext)ictx).closeStartContent();
        ((DriverDatabase)obj).JiBX_binding_driver_marshal_2_0((MarshallingContext)ictx);
        ((MarshallingContext)ictx).endTag(0, "database");
    }

    public final boolean isExtension(int index)
    {
        // Accepts index 7 or index 3. Because 3 is accepted,
        // JiBX_binding_driverAbstractDatabase_access.baseMarshal accepts this marshaller.
        return (index-7)==0 || (index-3)==0;
    }
}
