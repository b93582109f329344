/*
 * Adds to a database a driver class name and a url, bound as elements that are read and written
 * before the properties. Its driver-binding methods reuse the base class's datasource-binding
 * methods for the id and the properties. Both bindings therefore share one layout for those parts:
 * id attribute, then driver, url and properties.
 */
package net.sf.tormeren.sql;

import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * A database that is connected to through a {@link java.sql.Driver}: the driver's class and the url.
 */
public class DriverDatabase extends AbstractDatabase
{
	private String driver;
	private String url;

	/**
	 * JiBX: creates the database that the database element is read into.
	 */
	public static DriverDatabase JiBX_binding_driver_newinstance_2_0(UnmarshallingContext ctx) throws JiBXException
	{
		return new DriverDatabase();
	}

	/**
	 * JiBX: reads the attributes.
	 */
	public DriverDatabase JiBX_binding_driver_unmarshalAttr_2_0(UnmarshallingContext ctx) throws JiBXException
	{
		this.JiBX_binding_datasource_unmarshalAttr_1_0(ctx);
		return this;
	}

	/**
	 * JiBX: reads the driver and url elements, then the properties.
	 */
	public DriverDatabase JiBX_binding_driver_unmarshal_2_0(UnmarshallingContext ctx) throws JiBXException
	{
		// driver must come before url in the element, and both come before the properties that the
		// base reads next.
		this.driver = ctx.parseElementText(null, "driver");
		this.url = ctx.parseElementText(null, "url");
		this.JiBX_binding_datasource_unmarshal_1_0(ctx);
		return this;
	}

	/**
	 * JiBX: writes the attributes.
	 */
	public void JiBX_binding_driver_marshalAttr_2_0(MarshallingContext ctx) throws JiBXException
	{
		this.JiBX_binding_datasource_marshalAttr_1_0(ctx);
	}

	/**
	 * JiBX: writes the driver and url elements, then the properties.
	 */
	public void JiBX_binding_driver_marshal_2_0(MarshallingContext ctx) throws JiBXException
	{
		// Elements are written in the same order the reader expects, so the output reads back.
		ctx.element(0, "driver", this.driver);
		ctx.element(0, "url", this.url);
		this.JiBX_binding_datasource_marshal_1_0(ctx);
	}

	/**
	 * {@inheritDoc}
	 * @see org.jibx.runtime.IMarshallable#JiBX_getIndex()
	 */
	@Override
	public int JiBX_getIndex()
	{
		// Index 7 is the value baseMarshal uses to look up this class's marshaller.
		return 7;
	}

	/**
	 * {@inheritDoc}
	 * @see org.jibx.runtime.IMarshallable#marshal(org.jibx.runtime.IMarshallingContext)
	 */
	@Override
	public void marshal(IMarshallingContext ctx) throws JiBXException
	{
		ctx.getMarshaller(7, "net.sf.tormeren.sql.DriverDatabase").marshal(this, ctx);
	}
}
