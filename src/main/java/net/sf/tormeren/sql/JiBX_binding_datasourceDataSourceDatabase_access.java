/*
 * Reads and writes the datasource element of one DataSourceDatabase: the id attribute on the start
 * tag, then the name and property children. In both directions the attributes are handled on the
 * start tag before the content. unmarshal fills a given database, or creates one when passed null,
 * and returns what the content step gives back.
 */
package net.sf.tormeren.sql;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Maps DataSourceDatabase to the datasource element, reading attributes before content.
 */
public class JiBX_binding_datasourceDataSourceDatabase_access
    implements IUnmarshaller, IMarshaller
{
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException
    {
        // Matches only a datasource element with no namespace.
        return ictx.isAt(null,"datasource");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException
    {
        if(obj == null) obj = DataSourceDatabase.JiBX_binding_datasource_newinstance_2_0((UnmarshallingContext)ictx);
        DataSourceDatabase database = (DataSourceDatabase)obj;
        ((UnmarshallingContext)ictx).parseToStartTag(null, "datasource");
        // For <datasource id="db1"> this sets the id to db1 before the parser moves past the tag.
        database = database.JiBX_binding_datasource_unmarshalAttr_2_0((UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastStartTag(null, "datasource");
        // Reads the name element and then the properties, before the end tag is passed.
        database = database.JiBX_binding_datasource_unmarshal_2_0((UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastCurrentEndTag(null, "datasource");
        return database;
    }

    /**
     * Attributes must be written between startTagAttributes and closeStartContent. Only content
     * may follow.
     */
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException
    {
        ((MarshallingContext)ictx).startTagAttributes(0, "datasource");
        ((DataSourceDatabase)obj).JiBX_binding_datasource_marshalAttr_2_0((MarshallingContext)ictx);
        ((MarshallingContext)ictx).closeStartContent();
        ((DataSourceDatabase)obj).JiBX_binding_datasource_marshal_2_0((MarshallingContext)ictx);
        ((MarshallingContext)ictx).endTag(0, "datasource");
    }

    public final boolean isExtension(int index)
    {
        // Accepts both 5 and 3, so the index 3 check made by AbstractDatabase's baseMarshal passes
        // for this marshaller.
        return (index-5)==0 || (index-3)==0;
    }
}
