/*
 * Marker interface that joins the StreamWrapper and AuthCredential2 contracts into one type and
 * adds no members.
 */
package app.util;

public interface CompositeCallbacks extends StreamWrapper, AuthCredential2 {
}
