/*
 * Adds to a database the name it is looked up by, and binds it as a datasource element whose name
 * child comes before the properties. The attribute methods pass straight to the base id methods.
 * The content methods handle the name before calling the base properties methods, so the element
 * reads and writes as id attribute, then name, then properties.
 */
package net.sf.tormeren.sql;

import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * A database that is connected to through a {@link javax.sql.DataSource}: the name it is looked up by.
 */
public class DataSourceDatabase extends AbstractDatabase
{
	private String name;

	/**
	 * JiBX: creates the database that the datasource element is read into.
	 */
	public static DataSourceDatabase JiBX_binding_datasource_newinstance_2_0(UnmarshallingContext ctx) throws JiBXException
	{
		return new DataSourceDatabase();
	}

	/**
	 * JiBX: reads the attributes.
	 */
	public DataSourceDatabase JiBX_binding_datasource_unmarshalAttr_2_0(UnmarshallingContext ctx) throws JiBXException
	{
		this.JiBX_binding_datasource_unmarshalAttr_1_0(ctx);
		return this;
	}

	/**
	 * JiBX: reads the name element, then the properties.
	 */
	public DataSourceDatabase JiBX_binding_datasource_unmarshal_2_0(UnmarshallingContext ctx) throws JiBXException
	{
		this.name = ctx.parseElementText(null, "name");
		this.JiBX_binding_datasource_unmarshal_1_0(ctx);
		return this;
	}

	/**
	 * JiBX: writes the attributes.
	 */
	public void JiBX_binding_datasource_marshalAttr_2_0(MarshallingContext ctx) throws JiBXException
	{
		this.JiBX_binding_datasource_marshalAttr_1_0(ctx);
	}

	/**
	 * JiBX: writes the name element, then the properties.
	 */
	public void JiBX_binding_datasource_marshal_2_0(MarshallingContext ctx) throws JiBXException
	{
		ctx.element(0, "name", this.name);
		this.JiBX_binding_datasource_marshal_1_0(ctx);
	}

	/**
	 * {@inheritDoc}
	 * @see org.jibx.runtime.IMarshallable#JiBX_getIndex()
	 */
	@Override
	public int JiBX_getIndex()
	{
		// Index 5 is an index the datasource access accepts in isExtension, and it is the index
		// the abstract database reader uses to recognise an element.
		return 5;
	}

	/**
	 * {@inheritDoc}
	 * @see org.jibx.runtime.IMarshallable#marshal(org.jibx.runtime.IMarshallingContext)
	 */
	@Override
	public void marshal(IMarshallingContext ctx) throws JiBXException
	{
		// Writes through the index 5 marshaller for this class, the same one baseMarshal looks up
		// from JiBX_getIndex.
		ctx.getMarshaller(5, "net.sf.tormeren.sql.DataSourceDatabase").marshal(this, ctx);
	}
}
