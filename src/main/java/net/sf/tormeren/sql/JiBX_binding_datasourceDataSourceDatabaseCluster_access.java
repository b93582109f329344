/*
 * Recognises, reads and writes the ha-jdbc root element around a DataSourceDatabaseCluster and
 * leaves everything between the tags to the cluster's content method. unmarshal creates the
 * cluster when given none, passes the start tag, reads the content, then passes the matching end
 * tag, so the parser ends after the root.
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
 * Maps DataSourceDatabaseCluster to the ha-jdbc element. No attributes are read, so content
 * parsing starts right after the start tag.
 */
public class JiBX_binding_datasourceDataSourceDatabaseCluster_access
    implements IUnmarshaller, IMarshaller
{
    /**
     * A root element with a namespace or another name is not recognised.
     */
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException
    {
        return ictx.isAt(null,"ha-jdbc");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException
    {
        // A null target gets a fresh instance. Callers must use the returned object, because the
        // content step may return a different one.
        if(obj == null) obj = DataSourceDatabaseCluster.JiBX_binding_datasource_newinstance_2_0((UnmarshallingContext)ictx);
        DataSourceDatabaseCluster cluster = (DataSourceDatabaseCluster)obj;
        ((UnmarshallingContext)ictx).parsePastStartTag(null, "ha-jdbc");
        cluster = cluster.JiBX_binding_datasource_unmarshal_2_0((UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastCurrentEndTag(null, "ha-jdbc");
        return cluster;
    }

    /**
     * startTag writes a start tag without attributes, which matches a reader that reads none.
     */
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException
    {
        ((MarshallingContext)ictx).startTag(0, "ha-jdbc");
        ((DataSourceDatabaseCluster)obj).JiBX_binding_datasource_marshal_2_0((MarshallingContext)ictx);
        ((MarshallingContext)ictx).endTag(0, "ha-jdbc");
    }

    /**
     * Accepts only 4, the value of DataSourceDatabaseCluster's JiBX_getIndex.
     */
    public final boolean isExtension(int index)
    {
        return (index-4)==0;
    }
}
