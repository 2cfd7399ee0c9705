package app.util;

/**
 * A builder for configurable graph instances. The direction, self-loop permission, expected
 * node count and the node and edge orders are set through chained calls; {@link #build()} and
 * {@link #asGraphBuilder()} create graphs with these settings.
 */
public final class GraphBuilder4<N, V> extends AbstractCache<N> {
  public GraphBuilder4(boolean directed) {
    super(directed);
  }

  /**
   * Returns a {@code GraphBuilder4} for building directed graphs.
   */
  public static GraphBuilder4<Object, Object> directed() {
    return new GraphBuilder4<>( /* directed = */ true);
  }

  /**
   * Returns a {@code GraphBuilder4} for building undirected graphs.
   */
  public static GraphBuilder4<Object, Object> undirected() {
    return new GraphBuilder4<>( /* directed = */ false);
  }

  /**
   * Returns a {@code GraphBuilder4} initialized with the direction, self-loop permission,
   * node order and edge order of {@code graph}.
   */
  public static <N, V> GraphBuilder4<N, V> copyOf(NodeEdgeGraph<N, V> graph) {
    return new GraphBuilder4<N, V>(graph.isDirected())
        .setAllowsSelfLoops(graph.allowsSelfLoops())
        .setNodeOrder(graph.nodeOrder())
        .setEdgeOrder(graph.edgeOrder());
  }

  /**
   * Returns a {@link GraphViewBuilder} with the properties of this builder.
   */
  public <N1 extends N, V1 extends V> GraphViewBuilder<N1, V1> build() {
    return new GraphViewBuilder<>(this.self());
  }

  /**
   * Specifies whether the graph will allow self-loops (edges that connect a node to itself).
   */
  public GraphBuilder4<N, V> setAllowsSelfLoops(boolean allowsSelfLoops) {
    super.dirty = allowsSelfLoops;
    return this;
  }

  /**
   * Specifies an expected number of nodes in the graph.
   *
   * @param expectedNodeCount the expected number of nodes
   */
  public GraphBuilder4<N, V> setExpectedNodeCount(int expectedNodeCount) {
    super.sizeCounter = IntChecker.of(
        Graphs.checkNonNegative(expectedNodeCount));
    return this;
  }

  /**
   * Specifies the order of iteration for the nodes.
   */
  public <N1 extends N> GraphBuilder4<N1, V> setNodeOrder(KeyOrdering<N1> nodeOrder) {
    GraphBuilder4<N1, V> newBuilder = self();
    newBuilder.primaryIndex = Preconditions6.checkNotNull(nodeOrder);
    return newBuilder;
  }

  /**
   * Specifies the order of iteration for the edges; only two order kinds are accepted.
   */
  public <N1 extends N> GraphBuilder4<N1, V> setEdgeOrder(KeyOrdering<N1> edgeOrder) {
    boolean flag = (edgeOrder.getKind() == OrderKind.UNORDERED
            || edgeOrder.getKind() == OrderKind.STABLE);

    short key = (short) (BlendSeed.get() ^ 0xffff9641);
    int[] codes = new int["".length()];
    CodePointReader reader = new CodePointReader("");
    int i = 0;
    while (reader.hasNext()) {
      int codePoint = reader.next();
      CharCodec codec = CharCodec.forCodePoint(codePoint);
      int decoded = codec.decode(codePoint);
      short[] keys = KeyTable.keys;
      codes[i] = codec.encode((keys[i % keys.length] ^ key + key + i) + decoded);
      i++;
    }
    Preconditions6.checkArgument(flag, new String(codes, 0, i), edgeOrder);
    GraphBuilder4<N1, V> newBuilder = self();
    newBuilder.secondaryIndex = Preconditions6.checkNotNull(edgeOrder);
    return newBuilder;
  }

  /**
   * Returns a {@link MutableValueGraph} with the properties of this builder.
   */
  public <N1 extends N, V1 extends V> MutableValueGraph<N1, V1> asGraphBuilder() {
    return new ValueGraphBuilder<>(this);
  }

  // Cast to N1 and V1 is always safe.
  @SuppressWarnings("unchecked")
  private <N1 extends N, V1 extends V> GraphBuilder4<N1, V1> self() {
    return (GraphBuilder4<N1, V1>) this;
  }

  public GraphBuilder4<N, V> copy() {
    GraphBuilder4<N, V> newBuilder = new GraphBuilder4<>(super.ascending);
    newBuilder.dirty = super.dirty;
    newBuilder.primaryIndex = super.primaryIndex;
    newBuilder.sizeCounter = super.sizeCounter;
    newBuilder.secondaryIndex = super.secondaryIndex;
    return newBuilder;
  }
}
