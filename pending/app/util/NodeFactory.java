/*
 * Supplies one shared, stateless factory that builds the Node2 segments and Edge entries of a
 * Graph and reports its fixed node and edge orders. The graph calls createNode once per segment
 * and createEntry for each new key. It calls setValue to store a value against the segment's
 * reference queue, and removeEntry when unlinking an entry, which returns a relinked copy rather
 * than changing the original.
 */
package app.util;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * Shared stateless factory for the nodes and edges of a graph.
 */
public final class NodeFactory<K, V> implements GraphFactory<K, V, Edge<K, V>, Node2<K, V>>  {
  public static final NodeFactory<?, ?> instance = new NodeFactory<>();


  public static <K, V> NodeFactory<K, V> getInstance(){
    // The unchecked cast holds because the factory keeps no state tied to K or V, so one instance
    // serves every type pair.
    return (NodeFactory<K, V>) instance;
  }

  @Override
  public ElementOrder getNodeOrder() {
    return ElementOrder.NODE_ORDER;
  }

  @Override
  public ElementOrder getEdgeOrder() {
    return ElementOrder.EDGE_ORDER;
  }

  @Override
  public Node2<K, V> createNode(Graph<K, V, Edge<K, V>, Node2<K, V>> map, int hash,
                              int segmentSize) {
    return new Node2<>(map, hash, segmentSize);
  }

  @Override
  public Edge<K, V> removeEntry(
      Node2<K, V> segment, Edge<K, V> entry, @NullableDecl Edge<K, V> newNext) {
    // A null entry gives null; otherwise the copy gets the segment's reference queue and newNext
    // as its successor.
    return Elements.isNull(entry)
            ? null
            : entry.copy(Node2.referenceQueueOf(segment), newNext);
  }

  @Override
  public void setValue(
          Node2<K, V> parent, Edge<K, V> entry, V value) {
    entry.setValue( value , Node2.referenceQueueOf(parent));
  }

  @Override
  public Edge<K, V> createEntry(
      Node2<K, V> parent, K key, int hash, @NullableDecl Edge<K, V> next) {
    // The entry is built from key, hash and next alone.
    return new Edge<>(key, hash, next);
  }
}
