/*
 * Fluent builder that takes a mutable network from a GraphSource, adds nodes and edges through
 * chained calls that each return this, and finally hands the graph to FrozenNetwork.of.
 */
package app.util;

public class NetworkAssembler<N, E> {
   public final EditableNetwork<N, E> graph;

   public NetworkAssembler(GraphSource<N, E> source) {
      // The cast checks only the raw type at run time, so construction throws ClassCastException
      // when the source's mutable network is not an EditableNetwork.
      this.graph = (EditableNetwork<N, E>) source.asMutableNetwork();
   }

   public NetworkAssembler<N, E> addNode(N node) {
      this.graph.addNode(node);
      return this;
   }

   public NetworkAssembler<N, E> addEdge(N nodeU, N nodeV, E edge) {
      this.graph.addEdge(nodeU, nodeV, edge);
      return this;
   }

   public NetworkAssembler<N, E> addEdge(IncidentEdge<N> endpoints, E edge) {
      this.graph.addEdge(endpoints, edge);
      return this;
   }

   public FrozenNetwork<N, E> build() {
      return FrozenNetwork.of(this.graph);
   }
}
