/*
 * Asks a remote cluster node for its initial database state and carries the answer back as text.
 * execute runs on the receiving node and yields the state only when its cluster is active;
 * marshalResult flattens that set into one comma-joined string for transport, and unmarshalResult
 * on the asking side rebuilds a set, keeping null to mean the node was not active.
 */
package net.sf.tormeren.distributable;

import java.util.Arrays;
import java.util.Collections;
import java.util.Set;
import java.util.TreeSet;

import net.sf.tormeren.DatabaseCluster;
import net.sf.tormeren.StateManager;
import net.sf.tormeren.util.Strings;

/**
 * Command that queries a remote nodes initial state.
 */
public class QueryInitialStateCommand implements Command<Set<String>>
{
	private static final long serialVersionUID = -8409746321944635265L;
	
	/**
	 * {@inheritDoc}
	 * @see net.sf.tormeren.distributable.Command#execute(net.sf.tormeren.DatabaseCluster, net.sf.tormeren.StateManager)
	 */
	@Override
	public <D> Set<String> execute(DatabaseCluster<D> cluster, StateManager stateManager)
	{
		// A null result marks an inactive remote cluster, which stays distinct from an active node
		// with an empty state.
		return cluster.isActive() ? stateManager.getInitialState() : null;
	}

	/**
	 * {@inheritDoc}
	 * @see net.sf.tormeren.distributable.Command#marshalResult(java.lang.Object)
	 */
	@Override
	public Object marshalResult(Set<String> state)
	{
		return (state != null) ? Strings.join(state, ",") : null;
	}

	/**
	 * {@inheritDoc}
	 * @see net.sf.tormeren.distributable.Command#unmarshalResult(java.lang.Object)
	 */
	@Override
	public Set<String> unmarshalResult(Object object)
	{
		String state = (String) object;
		
		if (state == null)
		{
			return null;
		}

		// Needed because splitting an empty string gives one empty element, which would turn no
		// state into a set holding an empty name.
		if (state.length() == 0)
		{
			return Collections.emptySet();
		}
		
		// TreeSet sorts the names and drops repeats: "db2,db1,db1" becomes [db1, db2].
		return new TreeSet<String>(Arrays.asList(state.split(",")));
	}

	/**
	 * {@inheritDoc}
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString()
	{
		return this.getClass().getName();
	}
}
