package net.sf.tormeren.sql;

import java.util.ArrayList;
import java.util.List;

import net.sf.tormeren.DatabaseCluster;
import net.sf.tormeren.distributable.DistributableDatabaseClusterDecorator;
import net.sf.tormeren.sync.SynchronizationStrategyBuilder;

import org.jibx.runtime.IAbstractMarshaller;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * A database cluster as its configuration describes it: whether it is distributable, its
 * synchronization strategies, its transaction mode and its databases.
 * @param <D> the type that each database of the cluster connects through
 */
public abstract class AbstractDatabaseCluster<D> implements DatabaseCluster<D>
{
	private DistributableDatabaseClusterDecorator decorator;
	private List<SynchronizationStrategyBuilder> synchronizationStrategyBuilders = new ArrayList<SynchronizationStrategyBuilder>();
	private TransactionMode transactionMode = TransactionMode.SERIAL;
	private List<AbstractDatabase> databases = new ArrayList<AbstractDatabase>();

	/**
	 * {@inheritDoc}
	 * @see net.sf.tormeren.DatabaseCluster#isActive()
	 */
	@Override
	public boolean isActive()
	{
		return false;
	}

	/**
	 * JiBX: reads the distributable element, if any, the sync elements and the cluster element
	 * with its databases, each through the mapping that extends the abstract database mapping.
	 */
	public AbstractDatabaseCluster<D> JiBX_binding_datasource_unmarshal_1_0(UnmarshallingContext ctx) throws JiBXException
	{
		IUnmarshaller decorator = ctx.getUnmarshaller(0);
		if (decorator.isPresent(ctx))
		{
			this.decorator = (DistributableDatabaseClusterDecorator) decorator.unmarshal(null, ctx);
		}
		IUnmarshaller builder = ctx.getUnmarshaller(1);
		while (builder.isPresent(ctx))
		{
			this.synchronizationStrategyBuilders.add((SynchronizationStrategyBuilder) builder.unmarshal(null, ctx));
		}
		ctx.parseToStartTag(null, "cluster");
		String transactionMode = ctx.attributeText(null, "transaction-mode", null);
		if (transactionMode != null)
		{
			this.transactionMode = TransactionMode.deserialize(transactionMode);
		}
		ctx.parsePastStartTag(null, "cluster");
		IUnmarshaller database = ctx.getUnmarshaller(3);
		while (!ctx.isEnd())
		{
			this.databases.add((AbstractDatabase) database.unmarshal(null, ctx));
		}
		ctx.parsePastCurrentEndTag(null, "cluster");
		return this;
	}

	/**
	 * JiBX: writes the distributable element, if any, the sync elements and the cluster element
	 * with its databases, each through the mapping of its own class.
	 */
	public void JiBX_binding_datasource_marshal_1_0(MarshallingContext ctx) throws JiBXException
	{
		if (this.decorator != null)
		{
			ctx.getMarshaller(0, "net.sf.tormeren.distributable.DistributableDatabaseClusterDecorator").marshal(this.decorator, ctx);
		}
		for (SynchronizationStrategyBuilder builder : this.synchronizationStrategyBuilders)
		{
			ctx.getMarshaller(1, "net.sf.tormeren.sync.SynchronizationStrategyBuilder").marshal(builder, ctx);
		}
		ctx.startTagAttributes(0, "cluster");
		ctx.attribute(0, "transaction-mode", TransactionMode.serialize(this.transactionMode));
		ctx.closeStartContent();
		IAbstractMarshaller database = (IAbstractMarshaller) ctx.getMarshaller(3, "net.sf.tormeren.sql.AbstractDatabase");
		for (AbstractDatabase abstractDatabase : this.databases)
		{
			database.baseMarshal(abstractDatabase, ctx);
		}
		ctx.endTag(0, "cluster");
	}
}
