/*
 * Maps each string to one shared Interner instance and creates that instance on the first request.
 */
package app.util;

import java.util.Hashtable;

public class Interner 
{
	public static Hashtable              pool = new Hashtable();
	public int                           hashValue;
	public int                           lookups	= 0;
	public int                           hits		= 0;
	public int                           misses	= 0;

	/**
	 * Repeated calls with an equal string return the same instance. A null string makes Hashtable
	 * throw NullPointerException.
	 */
	public static Interner intern(String str)
	{
		Interner newStr = (Interner) pool.get(str);
		if (newStr==null)
		{
			newStr = new Interner();
			pool.put(str, newStr);
		}
		return newStr;
	}
}
