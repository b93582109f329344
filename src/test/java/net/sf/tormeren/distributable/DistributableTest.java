/*
 * Checks that a cluster read from the second example driver file starts with the database state of
 * a running first cluster, and checks how QueryInitialStateCommand parses its results.
 */
package net.sf.tormeren.distributable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Collections;
import java.util.Set;

import net.sf.tormeren.sql.AbstractDatabaseCluster;

import org.junit.Test;

public class DistributableTest
{
	private static AbstractDatabaseCluster<?> read(String file) throws Exception
	{
		try (InputStream input = new FileInputStream(file))
		{
			// The generated driver binding factory turns the file into a cluster; the second
			// argument is the encoding name, left null.
			return (AbstractDatabaseCluster<?>) JiBX_binding_driverFactory.getInstance().createUnmarshallingContext().unmarshalDocument(input, null);
		}
	}

	@Test
	public void secondClusterStartsWithTheStateOfTheFirst() throws Exception
	{
		AbstractDatabaseCluster<?> first = read("example/driver.xml");
		AbstractDatabaseCluster<?> second = read("example/driver2.xml");
		// The first cluster is started before the second so that a running cluster already holds
		// the state, and the finally block stops it even when an assertion fails.
		first.start();
		try
		{
			assertEquals(Set.of("db1", "db2"), first.getInitialState());
			second.start();
			assertEquals(Set.of("db1", "db2"), second.getInitialState());
			second.stop();
		}
		finally
		{
			first.stop();
		}
	}

	@Test
	public void queryInitialStateCommandRules() throws Exception
	{
		QueryInitialStateCommand command = new QueryInitialStateCommand();
		AbstractDatabaseCluster<?> cluster = read("example/driver2.xml");
		assertNull(command.execute(cluster, cluster));
		assertNull(command.unmarshalResult(null));
		assertEquals(Collections.emptySet(), command.unmarshalResult(""));
		// A trailing comma leaves an empty entry that is dropped, and the duplicate a merges,
		// giving {a, b}; an empty string gives an empty set while null stays null.
		assertEquals(Set.of("a", "b"), command.unmarshalResult("b,a,a,"));
	}
}
