/*
 * Reads a cluster from an XML file with the binding that the first argument picks, starts it, and
 * prints its initial state. It then prints the configuration written back with two-space indents
 * and waits for one byte of standard input before stopping the cluster. Reading, starting, writing
 * and stopping must run in this order, because start is what settles the state that
 * getInitialState returns.
 */
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.StringWriter;

import net.sf.tormeren.distributable.JiBX_binding_datasourceFactory;
import net.sf.tormeren.distributable.JiBX_binding_driverFactory;

import net.sf.tormeren.sql.AbstractDatabaseCluster;

import org.jibx.runtime.IBindingFactory;
import org.jibx.runtime.IMarshallingContext;

/**
 * Reads a cluster configuration with the binding that the first argument names, driver or
 * datasource, from the file that the second names, starts the cluster, prints its initial state
 * and the configuration as the binding writes it back, and stops the cluster on Enter.
 */
public class Example
{
	/**
	 * Runs the example.
	 * @param args the binding, driver or datasource, and the configuration file
	 * @throws Exception if the configuration cannot be read or written
	 */
	public static void main(String[] args) throws Exception
	{
		// The comparison is exact and case-sensitive, so any other value, such as "Driver" or
		// "datasource", selects the datasource binding.
		IBindingFactory factory = args[0].equals("driver") ? JiBX_binding_driverFactory.getInstance() : JiBX_binding_datasourceFactory.getInstance();
		AbstractDatabaseCluster<?> cluster;
		
		try (InputStream input = new FileInputStream(args[1]))
		{
			// The root element must map to a subclass of AbstractDatabaseCluster or the cast
			// fails, and the file is closed when the try block ends, before start runs.
			cluster = (AbstractDatabaseCluster<?>) factory.createUnmarshallingContext().unmarshalDocument(input, null);
		}
		
		cluster.start();
		System.out.println("Initial state: " + cluster.getInitialState());
		
		IMarshallingContext context = factory.createMarshallingContext();
		context.setIndent(2);
		StringWriter writer = new StringWriter();
		context.marshalDocument(cluster, "UTF-8", null, writer);
		System.out.println(writer);
		System.out.println("Press Enter to stop.");
		System.in.read();
		cluster.stop();
	}
}
