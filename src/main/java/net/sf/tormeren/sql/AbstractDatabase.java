/*
 * Holds the id and the connection properties that every database type shares, together with the
 * binding methods that read and write them. Subclass binding methods call the attribute methods
 * for the id. After their own child elements they call the content methods for the properties, so
 * the properties come last in each database element.
 */
package net.sf.tormeren.sql;

import java.util.Properties;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * A database of a cluster: its id and the properties that connections to it are made with.
 */
public abstract class AbstractDatabase implements IMarshallable
{
	private String id;
	private Properties properties = new Properties();

	/**
	 * Returns the id of this database.
	 * @return the id
	 */
	public String getId()
	{
		return this.id;
	}

	/**
	 * JiBX: reads the id attribute.
	 */
	public AbstractDatabase JiBX_binding_datasource_unmarshalAttr_1_0(UnmarshallingContext ctx) throws JiBXException
	{
		this.id = ctx.attributeText(null, "id");
		return this;
	}

	/**
	 * JiBX: reads the property elements.
	 */
	public AbstractDatabase JiBX_binding_datasource_unmarshal_1_0(UnmarshallingContext ctx) throws JiBXException
	{
		// The existing, initially empty Properties is passed as the target for the index 9
		// unmarshaller to fill, and whatever object comes back replaces the field.
		this.properties = (Properties) ctx.getUnmarshaller(9).unmarshal(this.properties, ctx);
		return this;
	}

	/**
	 * JiBX: writes the id attribute.
	 */
	public void JiBX_binding_datasource_marshalAttr_1_0(MarshallingContext ctx) throws JiBXException
	{
		ctx.attribute(0, "id", this.id);
	}

	/**
	 * JiBX: writes the property elements.
	 */
	public void JiBX_binding_datasource_marshal_1_0(MarshallingContext ctx) throws JiBXException
	{
		ctx.getMarshaller(9, "java.util.Properties").marshal(this.properties, ctx);
	}
}
