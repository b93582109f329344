/*
 * Three transaction modes, written as lowercase names and read back case-insensitively.
 */
package net.sf.tormeren.sql;

public enum TransactionMode
{
	BALANCED,
	PARALLEL,
	SERIAL;
	
	public static TransactionMode deserialize(String value)
	{
		// "Serial" becomes SERIAL; unknown text throws IllegalArgumentException.
		return TransactionMode.valueOf(value.toUpperCase());
	}
	
	public static String serialize(TransactionMode transaction)
	{
		return transaction.name().toLowerCase();
	}
}
