/*
 * Describes to the JiBX runtime how the driver-based form of the cluster setup maps to XML, using
 * the same ten class slots as the data-source binding but filling the driver entries instead.
 * Index i of the marshaller and unmarshaller arrays serves the class at index i of m_classes, and
 * the element names line up with the first eight of those classes. The private constructor fills
 * the arrays once, getInstance shares a single factory, and each create call wraps the same arrays
 * in a new context.
 */
package net.sf.tormeren.distributable;

import org.jibx.runtime.IBindingFactory;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_driverFactory implements IBindingFactory
{
    /**
     * Shared instance, set on the first getInstance call and returned by every later call.
     */
    private static IBindingFactory m_inst;

    private String[] m_marshallers;
    private String[] m_unmarshallers;
    private String[] m_classes;
    private String[] m_uris;
    private String[] m_prefixes;
    private String[] m_globalNames;
    private String[] m_globalUris;
    private String[] m_idNames;

    private JiBX_binding_driverFactory() {
        // Indices 4 and 5 (the data-source cluster and database) are null here, while 6 and 7
        // point at the driver access classes; indices 0 and 1 reuse the same distributable and
        // sync access classes that the data-source binding names.
        m_unmarshallers = new String[] {
            "net.sf.tormeren.distributable.JiBX_binding_datasourceDistributableDatabaseClusterDecorator_access",
            "net.sf.tormeren.sync.JiBX_binding_datasourceSynchronizationStrategyBuilder_access",
            null,
            "net.sf.tormeren.sql.JiBX_binding_driverAbstractDatabase_access",
            null,
            null,
            "net.sf.tormeren.sql.JiBX_binding_driverDriverDatabaseCluster_access",
            "net.sf.tormeren.sql.JiBX_binding_driverDriverDatabase_access",
            "net.sf.tormeren.util.PropertiesMapper",
            "net.sf.tormeren.util.PropertiesMapper"
        };
        // Has to mirror m_unmarshallers slot for slot so that reading and writing a class go
        // through the same helper.
        m_marshallers = new String[] {
            "net.sf.tormeren.distributable.JiBX_binding_datasourceDistributableDatabaseClusterDecorator_access",
            "net.sf.tormeren.sync.JiBX_binding_datasourceSynchronizationStrategyBuilder_access",
            null,
            "net.sf.tormeren.sql.JiBX_binding_driverAbstractDatabase_access",
            null,
            null,
            "net.sf.tormeren.sql.JiBX_binding_driverDriverDatabaseCluster_access",
            "net.sf.tormeren.sql.JiBX_binding_driverDriverDatabase_access",
            "net.sf.tormeren.util.PropertiesMapper",
            "net.sf.tormeren.util.PropertiesMapper"
        };
        m_classes = new String[] {
            "net.sf.tormeren.distributable.DistributableDatabaseClusterDecorator",
            "net.sf.tormeren.sync.SynchronizationStrategyBuilder",
            "net.sf.tormeren.sql.AbstractDatabaseCluster",
            "net.sf.tormeren.sql.AbstractDatabase",
            "net.sf.tormeren.sql.DataSourceDatabaseCluster",
            "net.sf.tormeren.sql.DataSourceDatabase",
            "net.sf.tormeren.sql.DriverDatabaseCluster",
            "net.sf.tormeren.sql.DriverDatabase",
            "java.util.Properties",
            "java.util.Properties"
        };
        m_uris = new String[] {
            "",
            "http://www.w3.org/XML/1998/namespace",
            "http://www.w3.org/2001/XMLSchema-instance"
        };
        m_prefixes = new String[] {
            "",
            "xsi"
        };
        // Here ha-jdbc pairs with DriverDatabaseCluster at index 6 and database with
        // DriverDatabase at index 7, so the same root name ha-jdbc is read as a different class
        // than in the data-source binding.
        m_globalNames = new String[] {
            "distributable",
            "sync",
            null,
            null,
            null,
            null,
            "ha-jdbc",
            "database"
        };
        // Every entry is null, so the named elements are read without a namespace.
        m_globalUris = new String[] {
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null
        };
        // No class here is referenced by ID.
        m_idNames = null;
    }

    public IMarshallingContext createMarshallingContext() {
        return new MarshallingContext(m_classes, m_marshallers, m_uris, this);
    }

    public IUnmarshallingContext createUnmarshallingContext() {
        // The 10 is the count of mapping slots and equals the length of m_classes; adding a class
        // means raising it too.
        return new UnmarshallingContext(10, m_unmarshallers, m_globalUris, m_globalNames,
            m_idNames, this);
    }

    public int getCompilerVersion() {
        return 131072;
    }

    public String getCompilerDistribution() {
        return "jibx_1_1_5";
    }

    public String[] getNamespaces() {
        // Hands back the field itself, so a caller changing it would alter what every later
        // context sees.
        return m_uris;
    }

    public String[] getPrefixes() {
        return m_prefixes;
    }

    public String[] getMappedClasses() {
        return m_classes;
    }

    public String[] getElementNamespaces() {
        return m_globalUris;
    }

    public String[] getElementNames() {
        return m_globalNames;
    }

    public int getTypeIndex(String type) {
        // Every name gives -1, so lookups by type name always fail here.
        return -1;
    }

    public static IBindingFactory getInstance() {
        if (m_inst == null) m_inst = new JiBX_binding_driverFactory();
        return m_inst;
    }
}
