/*
 * Joins a collection of strings around a separator by delegating to String.join, following the
 * collection's iteration order.
 */
package net.sf.tormeren.util;

import java.util.Collection;

/**
 * Utility methods for strings.
 */
public class Strings
{
	/**
	 * Joins strings with a separator.
	 * @param collection the strings to join
	 * @param separator the string between two joined strings
	 * @return the joined string, empty for an empty collection
	 */
	public static String join(Collection<String> collection, String separator)
	{
		return String.join(separator, collection);
	}
}
