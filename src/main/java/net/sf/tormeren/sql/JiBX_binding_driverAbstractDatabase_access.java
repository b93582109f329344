/*
 * Reads and writes the abstract AbstractDatabase mapping, which has no element name of its own.
 * unmarshal with no target object hands the whole element to the unmarshaller registered at index
 * 7, but fills a supplied object itself: attributes first, then content. marshal writes only the
 * attributes and content, so the caller opens and closes the surrounding tag. baseMarshal finds
 * the marshaller for the object's own index and class and uses it only if that marshaller says it
 * extends index 3.
 */
package net.sf.tormeren.sql;

import org.jibx.runtime.IAbstractMarshaller;
import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_driverAbstractDatabase_access
    implements IUnmarshaller, IMarshaller, IAbstractMarshaller
{
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException
    {
        // The element counts as present exactly when unmarshaller 7 recognises it, so no tag name
        // is checked here.
        if(!ictx.getUnmarshaller(7).isPresent(ictx)) return false;
        return true;
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException
    {
        if(obj == null) {
            IUnmarshaller unmarshaller = ictx.getUnmarshaller(7);
            // An element that unmarshaller 7 does not accept is rejected with its name in the
            // message, rather than being read into nothing.
            if(!unmarshaller.isPresent(ictx)) throw new JiBXException(
                "Element " + ((UnmarshallingContext)ictx).currentNameString() +
                " has no mapping that extends net.sf.tormeren.sql.AbstractDatabase");
            return unmarshaller.unmarshal(null, ictx);
        } else {
            // Attributes are read while the parser still sits on the start tag, and next() then
            // steps past it so the content read sees child elements. Each step returns the object
            // to keep using, which may not be the instance passed in.
            AbstractDatabase database = ((AbstractDatabase)obj).JiBX_binding_datasource_unmarshalAttr_1_0((UnmarshallingContext)ictx);
            ((UnmarshallingContext)ictx).next();
            return database.JiBX_binding_datasource_unmarshal_1_0((UnmarshallingContext)ictx);
        }
    }

    /**
     * The caller must already have opened the start tag with attributes allowed, because
     * closeStartContent ends the attribute list before any content is written.
     */
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException
    {
        ((AbstractDatabase)obj).JiBX_binding_datasource_marshalAttr_1_0((MarshallingContext)ictx);
        ((MarshallingContext)ictx).closeStartContent();
        ((AbstractDatabase)obj).JiBX_binding_datasource_marshal_1_0((MarshallingContext)ictx);
    }

    public final boolean isExtension(int index)
    {
        // True only for index 3.
        return (index-3)==0;
    }

    public final void baseMarshal(Object obj, IMarshallingContext ictx) throws JiBXException
    {
        // obj must implement IMarshallable, or the cast fails. A marshaller whose isExtension
        // accepts 3, such as JiBX_binding_driverDriverDatabase_access, is used. One that accepts
        // only 6, such as JiBX_binding_driverDriverDatabaseCluster_access, leads to the exception
        // below.
        IMarshaller m = ictx.getMarshaller(((IMarshallable)obj).JiBX_getIndex(), obj.getClass().getName());
        if(m.isExtension(3)) m.marshal(obj, ictx);
        else throw new JiBXException("Mapping for type " + obj.getClass().getName() +
            " must extend abstract mapping for type net.sf.tormeren.sql.AbstractDatabase");
    }
}
