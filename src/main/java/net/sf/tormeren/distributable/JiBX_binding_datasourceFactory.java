/*
 * Describes to the JiBX runtime how the data-source form of the cluster setup maps to XML: which
 * classes take part, which helper class reads and writes each one, and which element names can
 * start a document. The fields are parallel arrays filled once in the private constructor, so
 * index i of the marshaller and unmarshaller arrays serves the class at index i of m_classes.
 * getInstance hands out one shared factory, and each createMarshallingContext or
 * createUnmarshallingContext call builds a new context over those same arrays.
 */
package net.sf.tormeren.distributable;

import org.jibx.runtime.IBindingFactory;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_datasourceFactory implements IBindingFactory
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

    private JiBX_binding_datasourceFactory() {
        // A null slot means the class at that index of m_classes has no reader in this binding;
        // here indices 2, 6 and 7 (the abstract cluster and the two driver classes) are empty, and
        // indices 8 and 9 both use PropertiesMapper for java.util.Properties.
        m_unmarshallers = new String[] {
            "net.sf.tormeren.distributable.JiBX_binding_datasourceDistributableDatabaseClusterDecorator_access",
            "net.sf.tormeren.sync.JiBX_binding_datasourceSynchronizationStrategyBuilder_access",
            null,
            "net.sf.tormeren.sql.JiBX_binding_datasourceAbstractDatabase_access",
            "net.sf.tormeren.sql.JiBX_binding_datasourceDataSourceDatabaseCluster_access",
            "net.sf.tormeren.sql.JiBX_binding_datasourceDataSourceDatabase_access",
            null,
            null,
            "net.sf.tormeren.util.PropertiesMapper",
            "net.sf.tormeren.util.PropertiesMapper"
        };
        // Must keep the same length and order as m_unmarshallers and m_classes, since the
        // marshalling context looks up a class's writer by its index.
        m_marshallers = new String[] {
            "net.sf.tormeren.distributable.JiBX_binding_datasourceDistributableDatabaseClusterDecorator_access",
            "net.sf.tormeren.sync.JiBX_binding_datasourceSynchronizationStrategyBuilder_access",
            null,
            "net.sf.tormeren.sql.JiBX_binding_datasourceAbstractDatabase_access",
            "net.sf.tormeren.sql.JiBX_binding_datasourceDataSourceDatabaseCluster_access",
            "net.sf.tormeren.sql.JiBX_binding_datasourceDataSourceDatabase_access",
            null,
            null,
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
        // Aligned with the first eight entries of m_classes: ha-jdbc pairs with
        // DataSourceDatabaseCluster at index 4 and datasource with DataSourceDatabase at index 5,
        // while null slots give that class no element name of its own.
        m_globalNames = new String[] {
            "distributable",
            "sync",
            null,
            null,
            "ha-jdbc",
            "datasource",
            null,
            null
        };
        // All entries are null, so none of the named elements above belongs to a namespace.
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
        // No class in this binding is referenced by ID.
        m_idNames = null;
    }

    public IMarshallingContext createMarshallingContext() {
        return new MarshallingContext(m_classes, m_marshallers, m_uris, this);
    }

    public IUnmarshallingContext createUnmarshallingContext() {
        // The 10 is the number of mapping slots and matches the length of m_classes and
        // m_unmarshallers, so it has to change together with those arrays.
        return new UnmarshallingContext(10, m_unmarshallers, m_globalUris, m_globalNames,
            m_idNames, this);
    }

    public int getCompilerVersion() {
        return 131072;
    }

    public String getCompilerDistribution() {
        return "jibx_1_1_5";
    }

    /**
     * Returns the stored array itself, so callers must treat it as read-only or later contexts
     * would see the change.
     */
    public String[] getNamespaces() {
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
        // Returns -1 for every name, so no type can be found by name through this factory.
        return -1;
    }

    public static IBindingFactory getInstance() {
        if (m_inst == null) m_inst = new JiBX_binding_datasourceFactory();
        return m_inst;
    }
}
