package net.sf.tormeren;

/**
 * A high-availability cluster of databases.
 * @param <D> the type that each database of the cluster connects through
 */
public interface DatabaseCluster<D>
{
	/**
	 * Tells whether this cluster is active.
	 * @return true, if this cluster is active, false otherwise
	 */
	boolean isActive();
}
