import java.io.FileInputStream;
import java.io.InputStream;

import net.sf.tormeren.distributable.JiBX_binding_datasourceFactory;
import net.sf.tormeren.distributable.JiBX_binding_driverFactory;

import org.jibx.runtime.IBindingFactory;
import org.jibx.runtime.IMarshallingContext;

/**
 * Reads a cluster configuration with the binding that the first argument names, driver or
 * datasource, from the file that the second names, and prints it as the binding writes it back.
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
		IBindingFactory factory = args[0].equals("driver") ? JiBX_binding_driverFactory.getInstance() : JiBX_binding_datasourceFactory.getInstance();
		Object cluster;
		
		try (InputStream input = new FileInputStream(args[1]))
		{
			cluster = factory.createUnmarshallingContext().unmarshalDocument(input, null);
		}
		
		IMarshallingContext context = factory.createMarshallingContext();
		context.setIndent(2);
		context.marshalDocument(cluster, "UTF-8", null, System.out);
		System.out.println();
	}
}
