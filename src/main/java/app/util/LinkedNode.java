/*
 * Contract for a node with readable, replaceable previous and next links.
 */
package app.util;

public interface LinkedNode<K, V> {
    LinkedNode<K, V> getPrevious();
    void setPrevious(LinkedNode<K, V> prev);
    LinkedNode<K, V> getNext();
    void setNext(LinkedNode<K, V> next);
}
