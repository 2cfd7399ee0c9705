/*
 * Keeps a mutable graph with edge values as a map from each node to a store of its neighbours and
 * edge values, plus an edge count. Adding an edge creates any missing endpoint stores and writes
 * the value on both sides. Removing a node or an edge clears both sides and adjusts the count.
 * Directed graphs use one kind of store and undirected graphs another, both ordered by the node
 * ordering taken from the spec.
 */
package app.util;

/**
 * Mutable value graph configured from the options of a {@link GraphSpec}.
 */
public final class ValueGraphBuilder<N, V>
  extends MapBackedGraph<N, V>
  implements MutableValueGraph<N, V> {

    /**
     * The node ordering passed to every new neighbour store.
     */
    public final KeyOrdering<N> nodeStore;
    
    public ValueGraphBuilder(AbstractCache<? super N> spec) {
       super(spec);
       // Unchecked cast of the spec's secondary index to the node type.
       this.nodeStore = (KeyOrdering<N>) spec.secondaryIndex.castTo();
    }

    @Override
    public  KeyOrdering<N> getNodeStore() { return nodeStore; }

    @Override
    public boolean addNode(N node) {
    Preconditions6.checkNotNull(node, PairDecoder.unscramble("", (short) (KeyBase.get() ^ 0xffffe089), (short) (KeyBase.get() ^ 0xffffbe2a)));

    // Adding a node that is already present changes nothing and returns false.
    if (containsNode(node)) {
      return false;
    }

    ensureNodeConnections(node);
    return true;
  }

  /**
   * Adds {@code node} as a node in this graph, and returns the data structure to store metadata
   * about the edges connected to this node.
   */
  private NodeValueStore<N, V> ensureNodeConnections(N node) {
    NodeValueStore<N, V> connections = nodeConnectionsView();
    // Callers must first confirm the node is absent; an existing entry fails this state check.
    Preconditions6.checkState(nodeConnections.putEntry(node, connections) == null);
    return connections;
  }

  @Override
  public V putEdgeValue2(N nodeU, N nodeV, V value) {
    Preconditions6.checkNotNull(nodeU, TextDecoder.unscramble("", (short) (KeyMask.get() ^ 0xffff83d1)));
    Preconditions6.checkNotNull(nodeV, StringDecoder.unshift("", (short) (KeyShift.get() ^ 0xffff8924)));
    Preconditions6.checkNotNull(value, StringDecoder.unmask("", (short) (KeyMask.get() ^ 0xffffcc34)));

    // When self-loops are not allowed, equal endpoints are rejected, with nodeU included in the
    // message.
    if (!allowsSelfLoops()) {
      boolean distinct = !nodeU.equals(nodeV);
      short key = (short) (KeyOffset.get() ^ 0xffffcd53);
      int[] codes = new int["".length()];
      CodePointReader cursor = new CodePointReader("");
      int count = 0;
      while (cursor.hasMore()) {
        int ch = cursor.nextCodePoint();
        CharCodec codec = CharCodec.of(ch);
        int code = codec.toCode(ch);
        short[] table = KeyTable.values;
        codes[count] = codec.fromCode((table[count % table.length] ^ key + key + count) + code);
        count++;
      }
      Preconditions6.checkArgument(distinct, new String(codes, 0, count), nodeU);
    }

    NodeValueStore<N, V> connectionsU = nodeConnections.getOrDefaultValue(nodeU);
    if (connectionsU == null) { connectionsU = ensureNodeConnections(nodeU); }
    // The value goes into nodeU's store keyed by nodeV, and into nodeV's store keyed by nodeU.
    V previousValue = connectionsU.putValue(nodeV, value);
    NodeValueStore<N, V> connectionsV = nodeConnections.getOrDefaultValue(nodeV);
    if (connectionsV == null) { connectionsV = ensureNodeConnections(nodeV); }
    connectionsV.setValue(nodeU, value);
    // The count grows only for a new edge. Putting U to V twice returns null and then the first
    // value, and the count stays at 1.
    if (previousValue == null) { Graphs.checkPositive(++edgeCount); }
    return previousValue;
  }

  @Override
  public V putEdgeValueFor(IncidentEdge<N> endpoints, V value) {
    // The endpoints pair must pass checkEdgeAllowed before the node-based put runs.
    checkEdgeAllowed(endpoints);
    return putEdgeValue2(endpoints.nodeU(), endpoints.nodeV(), value);
  }

  @Override
  public boolean removeNode(N node) {
    short key = (short) (KeyBase.get() ^ 0xffffdf21);
    int[] codes = new int["".length()];
    CodePointReader cursor = new CodePointReader("");
    int count = 0;
    while (cursor.hasMore()) {
      int ch = cursor.nextCodePoint();
      CharCodec codec = CharCodec.of(ch);
      codes[count] = codec.fromCode(key + count + codec.toCode(ch));
      count++;
    }
    Preconditions6.checkNotNull(node, new String(codes, 0, count));

    NodeValueStore<N, V> connections = nodeConnections.getOrDefaultValue(node);
    if (connections == null) {
      return false;
    }

    // A self-loop is removed first and counted once, so the neighbour loops below never reach the
    // node itself.
    if (allowsSelfLoops()) {
      if (connections.removeEdgeValue(node) != null) {
        connections.removeNode(node);
        edgeCount--;
      }
    }

    // Each adjacent node's store drops this node, one edge per neighbour.
    for (N successor : connections.adjacentNodes()) {
      nodeConnections.getValueFor(successor).removeNode(node);
      edgeCount--;
    }

    if (isDirected()) {
      // Directed graphs also remove the value held for this node by each node in edges(); a
      // missing value fails the state check.
      for (N predecessor : connections.edges()) {
        Preconditions6.checkState(nodeConnections.getValueFor(predecessor).removeEdgeValue(node) != null);
        edgeCount--;
      }
    }
    nodeConnections.removeEntry(node);
    Graphs.checkNonNegative(edgeCount);
    return true;
  }

  @Override
  public V removeEdge(N nodeU, N nodeV) {
    short key = (short) (KeyBase.get() ^ 0xffffeabb);
    int[] codes = new int["".length()];
    CodePointReader cursor = new CodePointReader("");
    int count = 0;
    while (cursor.hasMore()) {
      int ch = cursor.nextCodePoint();
      CharCodec codec = CharCodec.of(ch);
      codes[count] = codec.fromCode(key + key + key + count + codec.toCode(ch));
      count++;
    }
    Preconditions6.checkNotNull(nodeU, new String(codes, 0, count));
    Preconditions6.checkNotNull(nodeV, PairDecoder.unmix("", (short) (KeySalt.get() ^ 0xffff9658), (short) (KeySalt.get() ^ 0xfffff5ab)));

    NodeValueStore<N, V> connectionsU = nodeConnections.getOrDefaultValue(nodeU);
    NodeValueStore<N, V> connectionsV = nodeConnections.getOrDefaultValue(nodeV);
    if ((connectionsU == null) || (connectionsV == null)) {
      // at least one does not contain the endpoint
      return null;
    }
    // nodeV's side is cleared, and the count lowered, only if an edge value actually existed.
    V previousValue = connectionsU.removeEdgeValue(nodeV);
    if (previousValue != null) {
      connectionsV.removeNode(nodeU);
      Graphs.checkNonNegative(--edgeCount);
    }
    return previousValue;
  }

  @Override
  public V removeEdgeFor(IncidentEdge<N> endpoints) {
    checkEdgeAllowed(endpoints);
    return removeEdge(endpoints.nodeU(), endpoints.nodeV());
  }

  private NodeValueStore<N, V> nodeConnectionsView() {
    return isDirected() ?
        Mapper2.create(nodeStore)
      : MapBackedGraph2.create(nodeStore);
    }
}
