/*
 * Verifies the generated JiBX bindings for driver-based and data-source clusters by round-tripping
 * the example files and by feeding them elements they must reject. A round trip reads a file,
 * checks the object's type and writes it back, demanding identical text. It then writes a second
 * read of that output to confirm the result is stable.
 */
package net.sf.tormeren.sql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.StringReader;
import java.io.StringWriter;
import java.nio.file.Files;
import java.nio.file.Paths;

import net.sf.tormeren.distributable.JiBX_binding_datasourceFactory;
import net.sf.tormeren.distributable.JiBX_binding_driverFactory;

import org.jibx.runtime.IBindingFactory;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.junit.Test;

public class BindingTest
{
	private static final IBindingFactory DRIVER = JiBX_binding_driverFactory.getInstance();
	private static final IBindingFactory DATASOURCE = JiBX_binding_datasourceFactory.getInstance();

	private static Object read(IBindingFactory factory, String document) throws JiBXException
	{
		return factory.createUnmarshallingContext().unmarshalDocument(new StringReader(document));
	}

	private static String write(IBindingFactory factory, Object cluster) throws JiBXException
	{
		StringWriter writer = new StringWriter();
		IMarshallingContext context = factory.createMarshallingContext();
		// An indent of 2 must match the layout of the example files, because the written text is
		// compared with them character for character.
		context.setIndent(2);
		context.marshalDocument(cluster, "UTF-8", null, writer);
		return writer.toString();
	}

	/**
	 * The content begins inside the cluster start tag, so passing ">" closes it with no
	 * attributes, while " a=\"x\">" adds one.
	 */
	private static String cluster(String content)
	{
		return "<ha-jdbc><cluster" + content + "</cluster></ha-jdbc>";
	}

	private static void assertReadWriteReadAgain(IBindingFactory factory, String file, Class<?> type) throws Exception
	{
		// Trimming drops surrounding whitespace, such as a final newline in the file, so that the
		// equality with the written text can hold.
		String document = new String(Files.readAllBytes(Paths.get(file)), "UTF-8").trim();
		
		Object cluster = read(factory, document);
		assertTrue(type.isInstance(cluster));
		
		String written = write(factory, cluster);
		assertEquals(document, written);
		assertEquals(written, write(factory, read(factory, written)));
	}

	@Test
	public void readWriteReadAgainDriverCluster() throws Exception
	{
		assertReadWriteReadAgain(DRIVER, "example/driver.xml", DriverDatabaseCluster.class);
	}

	@Test
	public void readWriteReadAgainDataSourceCluster() throws Exception
	{
		assertReadWriteReadAgain(DATASOURCE, "example/datasource.xml", DataSourceDatabaseCluster.class);
	}

	@Test
	public void rejectsWhatTheBindingDoesNotMap()
	{
		// An unmapped transaction-mode value fails while the attribute is converted, surfacing as
		// IllegalArgumentException rather than JiBXException.
		assertThrows(IllegalArgumentException.class, () -> read(DRIVER, cluster(" transaction-mode=\"optimistic\">")));
		
		// Each binding maps only its own kind of database element, so the driver binding rejects
		// datasource and the data-source binding rejects database with the same message.
		JiBXException e = assertThrows(JiBXException.class, () -> read(DRIVER, cluster("><datasource id=\"ds1\"><name>ds</name></datasource>")));
		assertEquals("Element \"datasource\" has no mapping that extends net.sf.tormeren.sql.AbstractDatabase", e.getMessage());
		
		e = assertThrows(JiBXException.class, () -> read(DATASOURCE, cluster("><database id=\"db1\"><driver>d</driver><url>u</url></database>")));
		assertEquals("Element \"database\" has no mapping that extends net.sf.tormeren.sql.AbstractDatabase", e.getMessage());
	}
}
