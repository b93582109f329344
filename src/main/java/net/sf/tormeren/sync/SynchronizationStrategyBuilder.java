/*
 * Holds one synchronization strategy's id, class name and properties as read from a sync element,
 * with the binding methods that the cluster's reader and writer call for each sync element. The id
 * and class come from attributes. The properties come from the content and are read and written
 * through the index 8 mapping.
 */
package net.sf.tormeren.sync;

import java.util.Properties;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * The configuration of a synchronization strategy: its id, its class and its properties.
 */
public class SynchronizationStrategyBuilder
{
	private String id;
	/**
	 * Read from the class attribute and kept only as text.
	 */
	private String className;
	/**
	 * Starts as an empty Properties so the index 8 unmarshaller has a target to fill, and the
	 * object it returns replaces the field.
	 */
	private Properties properties = new Properties();

	/**
	 * JiBX: creates the builder that the sync element is read into.
	 */
	public static SynchronizationStrategyBuilder JiBX_binding_datasource_newinstance_1_0(UnmarshallingContext ctx) throws JiBXException
	{
		return new SynchronizationStrategyBuilder();
	}

	/**
	 * JiBX: reads the id and class attributes.
	 */
	public SynchronizationStrategyBuilder JiBX_binding_datasource_unmarshalAttr_1_0(UnmarshallingContext ctx) throws JiBXException
	{
		this.id = ctx.attributeText(null, "id");
		this.className = ctx.attributeText(null, "class");
		return this;
	}

	/**
	 * JiBX: reads the property elements.
	 */
	public SynchronizationStrategyBuilder JiBX_binding_datasource_unmarshal_1_0(UnmarshallingContext ctx) throws JiBXException
	{
		this.properties = (Properties) ctx.getUnmarshaller(8).unmarshal(this.properties, ctx);
		return this;
	}

	/**
	 * JiBX: writes the id and class attributes.
	 */
	public void JiBX_binding_datasource_marshalAttr_1_0(MarshallingContext ctx) throws JiBXException
	{
		// id is written before class, the order in which they are read.
		ctx.attribute(0, "id", this.id);
		ctx.attribute(0, "class", this.className);
	}

	/**
	 * JiBX: writes the property elements.
	 */
	public void JiBX_binding_datasource_marshal_1_0(MarshallingContext ctx) throws JiBXException
	{
		ctx.getMarshaller(8, "java.util.Properties").marshal(this.properties, ctx);
	}
}
