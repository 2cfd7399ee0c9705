/*
 * Marker interface: adds nothing to EntryNode beyond fixing its type parameters.
 */
package app.util;

public interface KeyValueTable<K, V, E extends EntryNode<K, V, E>>
    extends EntryNode<K, V, E>
{
}
