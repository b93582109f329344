package net.sf.tormeren.distributable;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Makes a database cluster distributable: its nodes form a group that the protocol stack of the
 * config file connects, and wait timeout milliseconds for each other's answers.
 */
public class DistributableDatabaseClusterDecorator
{
	private String config;
	private long timeout;

	/**
	 * JiBX: creates the decorator that the distributable element is read into.
	 */
	public static DistributableDatabaseClusterDecorator JiBX_binding_datasource_newinstance_1_0(UnmarshallingContext ctx) throws JiBXException
	{
		return new DistributableDatabaseClusterDecorator();
	}

	/**
	 * JiBX: reads the config and timeout attributes.
	 */
	public DistributableDatabaseClusterDecorator JiBX_binding_datasource_unmarshalAttr_1_0(UnmarshallingContext ctx) throws JiBXException
	{
		this.config = ctx.attributeText(null, "config");
		this.timeout = ctx.attributeLong(null, "timeout");
		return this;
	}

	/**
	 * JiBX: writes the config and timeout attributes.
	 */
	public void JiBX_binding_datasource_marshalAttr_1_0(MarshallingContext ctx) throws JiBXException
	{
		ctx.attribute(0, "config", this.config);
		ctx.attribute(0, "timeout", String.valueOf(this.timeout));
	}
}
