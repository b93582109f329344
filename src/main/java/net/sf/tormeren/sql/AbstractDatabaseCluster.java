/*
 * Holds a cluster's configuration as read from XML and runs its start and stop. start lets the
 * decorator, if any, join its group first. It then takes the initial state from the other nodes
 * through the decorator, or from this object's own getInitialState when the cluster is not
 * distributable, and only then marks the cluster active. The read and write methods walk the same
 * element order, distributable, sync, then cluster with its databases, so a written configuration
 * can be read back.
 */
package net.sf.tormeren.sql;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import net.sf.tormeren.DatabaseCluster;
import net.sf.tormeren.StateManager;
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
public abstract class AbstractDatabaseCluster<D> implements DatabaseCluster<D>, StateManager
{
	private DistributableDatabaseClusterDecorator decorator;
	private List<SynchronizationStrategyBuilder> synchronizationStrategyBuilders = new ArrayList<SynchronizationStrategyBuilder>();
	/**
	 * Kept when the cluster element has no transaction-mode attribute.
	 */
	private TransactionMode transactionMode = TransactionMode.SERIAL;
	private List<AbstractDatabase> databases = new ArrayList<AbstractDatabase>();
	/**
	 * Null until start, and this drives getInitialState: before start it computes ids, and
	 * afterwards it returns this set, which is also what a distributable node receives when it
	 * asks this one.
	 */
	private Set<String> state;
	/**
	 * Declared volatile, so a thread calling isActive sees a start or stop made in another thread
	 * without locking.
	 */
	private volatile boolean active;

	/**
	 * Starts this cluster with the initial state of its state manager: the other nodes of its
	 * group, if it is distributable, else this cluster itself.
	 * @throws Exception if the group cannot be joined
	 */
	public void start() throws Exception
	{
		StateManager stateManager = this;
		if (this.decorator != null)
		{
			// decorate creates the dispatcher that the decorator's getInitialState sends through,
			// so it must come before the query; this cluster serves both as the cluster commands
			// run against and as the local state manager the decorator falls back on.
			this.decorator.decorate(this, this);
			stateManager = this.decorator;
		}
		this.state = stateManager.getInitialState();
		// Set last, so isActive is true only once a state is in place.
		this.active = true;
	}

	/**
	 * Stops this cluster, and leaves its group if it is distributable.
	 */
	public void stop()
	{
		this.active = false;
		if (this.decorator != null)
		{
			this.decorator.stop();
		}
	}

	/**
	 * {@inheritDoc}
	 * @see net.sf.tormeren.DatabaseCluster#isActive()
	 */
	@Override
	public boolean isActive()
	{
		return this.active;
	}

	/**
	 * Returns the state that this cluster started with, or the ids of its databases before it starts.
	 * @see net.sf.tormeren.StateManager#getInitialState()
	 */
	@Override
	public Set<String> getInitialState()
	{
		if (this.state != null)
		{
			return this.state;
		}
		// A TreeSet orders the ids and drops duplicates, so databases db2, db1 and db1 give [db1,
		// db2].
		Set<String> ids = new TreeSet<String>();
		for (AbstractDatabase database : this.databases)
		{
			ids.add(database.getId());
		}
		return ids;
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
		// Reads any number of consecutive sync elements and keeps them in document order.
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
		// Every child up to the cluster end tag is read as a database through the index 3
		// unmarshaller, which throws for an element that no database mapping accepts.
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
		// The mode is always written, so a file without the attribute comes back with the default
		// written out.
		ctx.attribute(0, "transaction-mode", TransactionMode.serialize(this.transactionMode));
		ctx.closeStartContent();
		// baseMarshal finds each database's own marshaller from its JiBX_getIndex, so every
		// database is written as its own element type.
		IAbstractMarshaller database = (IAbstractMarshaller) ctx.getMarshaller(3, "net.sf.tormeren.sql.AbstractDatabase");
		for (AbstractDatabase abstractDatabase : this.databases)
		{
			database.baseMarshal(abstractDatabase, ctx);
		}
		ctx.endTag(0, "cluster");
	}
}
