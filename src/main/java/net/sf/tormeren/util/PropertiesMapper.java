/*
 * Converts a Properties object to and from a flat run of property elements for JiBX, each element
 * carrying one key in its name attribute and the value as its text. Unmarshalling keeps consuming
 * elements while the reader is on a property element, so it stops at the first sibling with
 * another name. Marshalling writes the keys sorted, so equal contents always give the same XML.
 */
package net.sf.tormeren.util;

import java.util.Properties;
import java.util.TreeSet;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Custom JiBX marshaller and unmarshaller of {@link Properties}, each property as
 * <code>&lt;property name="..."&gt;value&lt;/property&gt;</code>.
 */
public class PropertiesMapper implements IMarshaller, IUnmarshaller
{
	private static final String ELEMENT = "property";
	private static final String NAME = "name";

	/**
	 * {@inheritDoc}
	 * @see org.jibx.runtime.IUnmarshaller#isPresent(org.jibx.runtime.IUnmarshallingContext)
	 */
	@Override
	public boolean isPresent(IUnmarshallingContext context) throws JiBXException
	{
		// Only inspects the current element name and consumes nothing, so the caller can test
		// before calling unmarshal.
		return context.isAt(null, ELEMENT);
	}

	/**
	 * Reads the property elements that follow into the given properties, or into new ones.
	 * @see org.jibx.runtime.IUnmarshaller#unmarshal(java.lang.Object, org.jibx.runtime.IUnmarshallingContext)
	 */
	@Override
	public Object unmarshal(Object object, IUnmarshallingContext context) throws JiBXException
	{
		// Filling a passed-in object lets JiBX reuse an existing instance; a name repeated later
		// in the document overwrites the earlier value.
		Properties properties = (object != null) ? (Properties) object : new Properties();
		UnmarshallingContext ctx = (UnmarshallingContext) context;
		
		while (ctx.isAt(null, ELEMENT))
		{
			// The attribute must be read before parseElementText moves past the element; for
			// <property name="a">x</property> this stores a=x.
			String name = ctx.attributeText(null, NAME);
			
			properties.setProperty(name, ctx.parseElementText(null, ELEMENT));
		}
		
		return properties;
	}

	/**
	 * Writes a property element for each property, in the order of their names.
	 * @see org.jibx.runtime.IMarshaller#marshal(java.lang.Object, org.jibx.runtime.IMarshallingContext)
	 */
	@Override
	public void marshal(Object object, IMarshallingContext context) throws JiBXException
	{
		Properties properties = (Properties) object;
		MarshallingContext ctx = (MarshallingContext) context;
		
		// stringPropertyNames covers only string keys and values, and the TreeSet sorts them, so
		// {b=2, a=1} is written as a, then b.
		for (String name : new TreeSet<String>(properties.stringPropertyNames()))
		{
			ctx.startTagAttributes(0, ELEMENT).attribute(0, NAME, name).closeStartContent();
			ctx.content(properties.getProperty(name)).endTag(0, ELEMENT);
		}
	}

	/**
	 * {@inheritDoc}
	 * @see org.jibx.runtime.IMarshaller#isExtension(int)
	 */
	@Override
	public boolean isExtension(int index)
	{
		return false;
	}
}
