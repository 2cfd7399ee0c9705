/*
 * Stateless type exposing one shared instance, with no fields or behaviour of its own.
 */
package app.util;

public class EmptyMarker {
	public static final EmptyMarker INSTANCE = new EmptyMarker();
}
