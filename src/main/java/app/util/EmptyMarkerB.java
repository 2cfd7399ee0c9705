/*
 * Empty public class with no fields, methods or behavior of its own.
 */
package app.util;

 	public  class EmptyMarkerB
	{
	}
