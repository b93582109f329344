package net.sf.tormeren.distributable;

import java.io.Serializable;

import net.sf.tormeren.DatabaseCluster;
import net.sf.tormeren.StateManager;

/**
 * A command that one node of a distributable cluster sends to the others.
 * @param <R> the type of the command's result
 */
public interface Command<R> extends Serializable
{
	/**
	 * Executes this command against the receiving node's cluster.
	 * @param <D> the type that the cluster's databases connect through
	 * @param cluster the receiving node's cluster
	 * @param stateManager the receiving node's state manager
	 * @return the result of this command
	 */
	<D> R execute(DatabaseCluster<D> cluster, StateManager stateManager);

	/**
	 * Turns a result into the form that travels back to the sender.
	 * @param result a result of this command
	 * @return the form of the result that travels
	 */
	Object marshalResult(R result);

	/**
	 * Turns a travelled result back into a result.
	 * @param object a result as marshalResult gave it
	 * @return the result
	 */
	R unmarshalResult(Object object);
}
