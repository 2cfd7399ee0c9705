/*
 * Extends a network graph with node and edge insertion and removal, each returning a boolean.
 */
package app.util;

public interface EditableNetwork<N, E> extends NetworkGraph2<N, E> {
  boolean addEdge(N n, N n2, E e);

  boolean addEdge(IncidentEdge<N> incidentEdge, E e);

  boolean addNode(N n);

  boolean removeEdge(E e);

  boolean removeNode(N n);
}
