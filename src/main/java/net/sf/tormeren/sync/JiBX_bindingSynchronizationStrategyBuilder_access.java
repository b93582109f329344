/*
 * Reads and writes a SynchronizationStrategyBuilder as a "sync" element with no namespace.
 * isPresent only checks the element name at the parser's position. unmarshal reuses a supplied
 * builder or creates one, reads the attributes while on the start tag, then reads the content and
 * consumes the end tag. marshal follows the same order: attributes, then the closed start tag,
 * then content, then the end tag.
 */
package net.sf.tormeren.sync;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_bindingSynchronizationStrategyBuilder_access
    implements IUnmarshaller, IMarshaller
{
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException
    {
        return ictx.isAt(null,"sync");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException
    {
        if(obj == null) obj = SynchronizationStrategyBuilder.JiBX_binding_datasource_newinstance_1_0((UnmarshallingContext)ictx);
        SynchronizationStrategyBuilder builder = (SynchronizationStrategyBuilder)obj;
        ((UnmarshallingContext)ictx).parseToStartTag(null, "sync");
        // Both read steps return the builder to continue with, and the returned value replaces the
        // local reference each time.
        builder = builder.JiBX_binding_datasource_unmarshalAttr_1_0((UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastStartTag(null, "sync");
        builder = builder.JiBX_binding_datasource_unmarshal_1_0((UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastCurrentEndTag(null, "sync");
        return builder;
    }

    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException
    {
        ((MarshallingContext)ictx).startTagAttributes(0, "sync");
        ((SynchronizationStrategyBuilder)obj).JiBX_binding_datasource_marshalAttr_1_0((MarshallingContext)ictx);
        ((MarshallingContext)ictx).closeStartContent();
        ((SynchronizationStrategyBuilder)obj).JiBX_binding_datasource_marshal_1_0((MarshallingContext)ictx);
        ((MarshallingContext)ictx).endTag(0, "sync");
    }

    public final boolean isExtension(int index)
    {
        // True only for index 1.
        return (index-1)==0;
    }
}
