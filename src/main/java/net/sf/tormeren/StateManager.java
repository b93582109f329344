package net.sf.tormeren;

import java.util.Set;

/**
 * Keeps the state of a database cluster.
 */
public interface StateManager
{
	/**
	 * Returns the state that the cluster starts with.
	 * @return the ids of the active databases
	 */
	Set<String> getInitialState();
}
