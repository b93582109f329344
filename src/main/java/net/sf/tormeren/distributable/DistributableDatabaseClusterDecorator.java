/*
 * Joins a cluster's nodes into a JGroups group and answers the commands other nodes send by
 * running them against the local cluster and state manager. It also asks the other nodes for the
 * initial state. The config and timeout fields are filled first from the distributable element,
 * and then decorate must run before getInitialState or stop, because it creates the channel and
 * dispatcher they use. Incoming requests arrive through handle, and outgoing queries go through
 * the dispatcher and fall back to the local state manager when no other node answers.
 */
package net.sf.tormeren.distributable;

import java.util.Set;

import net.sf.tormeren.DatabaseCluster;
import net.sf.tormeren.StateManager;

import org.jgroups.JChannel;
import org.jgroups.Message;
import org.jgroups.ObjectMessage;
import org.jgroups.blocks.MessageDispatcher;
import org.jgroups.blocks.RequestHandler;
import org.jgroups.blocks.RequestOptions;
import org.jgroups.util.Rsp;
import org.jgroups.util.RspList;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Makes a database cluster distributable: its nodes form a group that the protocol stack of the
 * config file connects, and wait timeout milliseconds for each other's answers.
 */
public class DistributableDatabaseClusterDecorator implements StateManager, RequestHandler
{
	private String config;
	private long timeout;
	private DatabaseCluster<?> cluster;
	private StateManager stateManager;
	private JChannel channel;
	private MessageDispatcher dispatcher;

	/**
	 * Joins the group of the cluster's nodes, where this node executes the commands of the others
	 * against the cluster and its local state manager.
	 * @param cluster the local cluster
	 * @param stateManager the local cluster's state manager
	 * @throws Exception if the group cannot be joined
	 */
	public void decorate(DatabaseCluster<?> cluster, StateManager stateManager) throws Exception
	{
		this.cluster = cluster;
		this.stateManager = stateManager;
		this.channel = new JChannel(this.config);
		// The dispatcher is set up with this object as its handler before connect, so requests can
		// be handled as soon as the node joins.
		this.dispatcher = new MessageDispatcher(this.channel, this);
		// The group name is the cluster's class name, so every DataSourceDatabaseCluster node
		// joins the group net.sf.tormeren.sql.DataSourceDatabaseCluster, and the two cluster kinds
		// form separate groups.
		this.channel.connect(cluster.getClass().getName());
	}

	/**
	 * Leaves the group.
	 */
	public void stop()
	{
		// Shutdown runs in the reverse of the order decorate set things up: the dispatcher stops
		// first, then the channel closes.
		this.dispatcher.stop();
		this.channel.close();
	}

	/**
	 * {@inheritDoc}
	 * @see org.jgroups.blocks.RequestHandler#handle(org.jgroups.Message)
	 */
	@Override
	public Object handle(Message message)
	{
		return this.execute((Command<?>) message.getObject());
	}

	/**
	 * The type parameter captures the wildcard of Command<?>, so the result of execute can be
	 * passed back to the same command's marshalResult.
	 */
	private <R> Object execute(Command<R> command)
	{
		return command.marshalResult(command.execute(this.cluster, this.stateManager));
	}

	/**
	 * Asks the other nodes for their initial state.
	 * @return the first state that another node answers with, or the local state if none does
	 */
	@Override
	public Set<String> getInitialState()
	{
		QueryInitialStateCommand command = new QueryInitialStateCommand();
		RspList<Object> responses;
		try
		{
			// SYNC waits up to timeout milliseconds for the other nodes' answers, and the
			// exclusion list keeps this node from asking itself; a failure is rethrown as
			// IllegalStateException.
			responses = this.dispatcher.castMessage(null, new ObjectMessage(null, command), RequestOptions.SYNC().timeout(this.timeout).exclusionList(this.channel.getAddress()));
		}
		catch (Exception e)
		{
			throw new IllegalStateException(e);
		}
		// With no other node in the group the list is empty, and the method falls through to the
		// local state manager, which for a cluster not yet started gives the ids of its configured
		// databases.
		for (Rsp<Object> response : responses.values())
		{
			Set<String> state = command.unmarshalResult(response.getValue());
			if (state != null)
			{
				return state;
			}
		}
		return this.stateManager.getInitialState();
	}

	/**
	 * JiBX: creates the decorator that the distributable element is read into.
	 */
	public static DistributableDatabaseClusterDecorator JiBX_binding_datasource_newinstance_1_0(UnmarshallingContext ctx) throws JiBXException
	{
		return new DistributableDatabaseClusterDecorator();
	}

	/**
	 * JiBX: reads the config and timeout attributes.
	 */
	public DistributableDatabaseClusterDecorator JiBX_binding_datasource_unmarshalAttr_1_0(UnmarshallingContext ctx) throws JiBXException
	{
		this.config = ctx.attributeText(null, "config");
		this.timeout = ctx.attributeLong(null, "timeout");
		return this;
	}

	/**
	 * JiBX: writes the config and timeout attributes.
	 */
	public void JiBX_binding_datasource_marshalAttr_1_0(MarshallingContext ctx) throws JiBXException
	{
		ctx.attribute(0, "config", this.config);
		ctx.attribute(0, "timeout", String.valueOf(this.timeout));
	}
}
