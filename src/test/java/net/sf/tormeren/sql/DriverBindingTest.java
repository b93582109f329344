package net.sf.tormeren.sql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.StringReader;
import java.io.StringWriter;
import java.nio.file.Files;
import java.nio.file.Paths;

import net.sf.tormeren.distributable.JiBX_binding_driverFactory;

import org.jibx.runtime.IBindingFactory;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.junit.Test;

public class DriverBindingTest
{
	private static final IBindingFactory FACTORY = JiBX_binding_driverFactory.getInstance();

	private static Object read(String document) throws JiBXException
	{
		return FACTORY.createUnmarshallingContext().unmarshalDocument(new StringReader(document));
	}

	private static String write(Object cluster) throws JiBXException
	{
		StringWriter writer = new StringWriter();
		IMarshallingContext context = FACTORY.createMarshallingContext();
		context.setIndent(2);
		context.marshalDocument(cluster, "UTF-8", null, writer);
		return writer.toString();
	}

	private static String cluster(String content)
	{
		return "<ha-jdbc><cluster" + content + "</cluster></ha-jdbc>";
	}

	@Test
	public void readWriteReadAgain() throws Exception
	{
		String document = new String(Files.readAllBytes(Paths.get("example/driver.xml")), "UTF-8").trim();
		
		Object cluster = read(document);
		assertTrue(cluster instanceof DriverDatabaseCluster);
		
		String written = write(cluster);
		assertEquals(document, written);
		assertEquals(written, write(read(written)));
	}

	@Test
	public void rejectsWhatTheBindingDoesNotMap()
	{
		assertThrows(IllegalArgumentException.class, () -> read(cluster(" transaction-mode=\"optimistic\">")));
		
		JiBXException e = assertThrows(JiBXException.class, () -> read(cluster("><datasource id=\"ds1\"><name>ds</name></datasource>")));
		assertEquals("Element \"datasource\" has no mapping that extends net.sf.tormeren.sql.AbstractDatabase", e.getMessage());
	}
}
