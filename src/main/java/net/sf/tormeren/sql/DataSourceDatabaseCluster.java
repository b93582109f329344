/*
 * Ties the cluster base to DataSource and to the ha-jdbc root element of the datasource binding.
 * This class adds no fields, so the base methods read and write all of the content.
 */
package net.sf.tormeren.sql;

import javax.sql.DataSource;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * A cluster of databases that are connected to through a {@link DataSource}.
 */
public class DataSourceDatabaseCluster extends AbstractDatabaseCluster<DataSource> implements IMarshallable
{
	/**
	 * JiBX: creates the cluster that the ha-jdbc element is read into.
	 */
	public static DataSourceDatabaseCluster JiBX_binding_datasource_newinstance_2_0(UnmarshallingContext ctx) throws JiBXException
	{
		return new DataSourceDatabaseCluster();
	}

	/**
	 * JiBX: reads the content of the ha-jdbc element.
	 */
	public DataSourceDatabaseCluster JiBX_binding_datasource_unmarshal_2_0(UnmarshallingContext ctx) throws JiBXException
	{
		// The base reads distributable, sync and cluster, in that order.
		this.JiBX_binding_datasource_unmarshal_1_0(ctx);
		return this;
	}

	/**
	 * JiBX: writes the content of the ha-jdbc element.
	 */
	public void JiBX_binding_datasource_marshal_2_0(MarshallingContext ctx) throws JiBXException
	{
		this.JiBX_binding_datasource_marshal_1_0(ctx);
	}

	/**
	 * {@inheritDoc}
	 * @see org.jibx.runtime.IMarshallable#JiBX_getIndex()
	 */
	@Override
	public int JiBX_getIndex()
	{
		// Index 4 is the only index the ha-jdbc access accepts in isExtension.
		return 4;
	}

	/**
	 * {@inheritDoc}
	 * @see org.jibx.runtime.IMarshallable#marshal(org.jibx.runtime.IMarshallingContext)
	 */
	@Override
	public void marshal(IMarshallingContext ctx) throws JiBXException
	{
		// Writing through the index 4 marshaller wraps the base content in the ha-jdbc start and
		// end tags.
		ctx.getMarshaller(4, "net.sf.tormeren.sql.DataSourceDatabaseCluster").marshal(this, ctx);
	}
}
