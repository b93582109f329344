/*
 * Reads and writes the empty distributable element that carries a decorator's config and timeout
 * attributes. isPresent lets the cluster's reader treat the element as optional. unmarshal fills a
 * new or given decorator from the attributes and skips to the end tag, and marshal writes the
 * attributes back as an empty element. The decorator's own attribute methods set and read the
 * fields.
 */
package net.sf.tormeren.distributable;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Reads and writes the distributable element, which carries only attributes.
 */
public class JiBX_binding_datasourceDistributableDatabaseClusterDecorator_access implements
    IUnmarshaller, IMarshaller
{

    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // Matches only an element named distributable with no namespace.
        return ictx.isAt(null, "distributable");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ictx)
        throws JiBXException {
        // unmarshal or reference type instance from input
        if (obj == null) {
            // Creates a new decorator when the caller supplies none. A supplied object is filled
            // in place.
            obj = net.sf.tormeren.distributable.DistributableDatabaseClusterDecorator
                .JiBX_binding_datasource_newinstance_1_0((UnmarshallingContext)ictx);
        }
        DistributableDatabaseClusterDecorator target = (DistributableDatabaseClusterDecorator)obj;
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        ctx.parseToStartTag(null, "distributable");
        // Attributes must be read while positioned on the start tag, before parsePastStartTag
        // moves on.
        target = target.
            JiBX_binding_datasource_unmarshalAttr_1_0(ctx);
        ctx.parsePastStartTag(null, "distributable");
        // Consumes up to the matching end tag, leaving the parser after this element.
        ctx.parsePastCurrentEndTag(null, "distributable");
        // Returns the object that the attribute step gave back, which is the decorator itself.
        return (Object)target;
    }

    public final void marshal(Object obj, IMarshallingContext ictx)
        throws JiBXException {
        DistributableDatabaseClusterDecorator target = (DistributableDatabaseClusterDecorator)obj;
        MarshallingContext ctx = (MarshallingContext)ictx;
        // Namespace index 0 is the empty namespace, which gives an unqualified element name.
        ctx.startTagAttributes(0, "distributable");
        // For config "stack.xml" and timeout 1000 this writes <distributable config="stack.xml"
        // timeout="1000"/>.
        target.
            JiBX_binding_datasource_marshalAttr_1_0(ctx);
        // Written as an empty element to match unmarshal, which reads only attributes.
        ctx.closeStartEmpty();
    }

    public final boolean isExtension(int index) {
        // Only index 0 counts as an extension.
        int mod = index - 0;
        // Index 0 is the index AbstractDatabaseCluster uses to fetch this marshaller and
        // unmarshaller, so isExtension(3), for example, returns false.
        if (mod == 0) return true;
        return false;
    }
}
