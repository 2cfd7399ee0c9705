/*
 * Forwards graph queries to the graph returned by delegate(), so a subclass only supplies that
 * graph. Node, order, adjacency and degree queries pass straight through. edgeCount counts the
 * delegate's edge set, and both putEdgeValue overloads call the delegate's value lookups with the
 * given value as an argument. delegate() is called on every method, so results follow whatever
 * graph it returns at that moment.
 */
package app.util;

import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public abstract class ForwardingValueGraph<N, V> extends ValueGraphBase<N, V> {

    public abstract NodeEdgeGraph<N, V> delegate();

    @Override
    public Set<N> nodes() {
        return delegate().nodes();
    }

    @Override
    public long edgeCount() {
        // Counts by the size of the delegate's edge set, widened to long.
        return delegate().edges().size();
    }

    @Override
    public boolean isDirected() {
        return delegate().isDirected();
    }

    @Override
    public boolean allowsSelfLoops() {
        return delegate().allowsSelfLoops();
    }

    @Override
    public KeyOrdering<N> nodeOrder() {
        return delegate().nodeOrder();
    }

    @Override
    public KeyOrdering<N> edgeOrder() {
        return delegate().edgeOrder();
    }

    @Override
    public Set<N> successors(N nodeU) {
        return delegate().successors(nodeU);
    }

    @Override
    public Set<N> predecessors(N nodeU) {
        return delegate().predecessors(nodeU);
    }

    @Override
    public Set<N> adjacentNodes(N nodeU) {
        return delegate().adjacentNodes(nodeU);
    }

    @Override
    public int outDegree(N nodeU) {
        return delegate().outDegree(nodeU);
    }

    @Override
    public int inDegree(N nodeU) {
        return delegate().inDegree(nodeU);
    }

    @Override
    public int degree(N nodeU) {
        return delegate().degree(nodeU);
    }

    @Override
    public boolean hasEdgeConnecting(N nodeU, N nodeV) {
        return delegate().hasEdgeConnecting(nodeU, nodeV);
    }

    @Override
    public boolean containsEdge(IncidentEdge<N> endpoints) {
        return delegate().containsEdge(endpoints);
    }

    /**
     * Routes to the delegate's edgeValueBetween rather than a store here, so any effect or return
     * value comes from the delegate.
     */
    @Override
    @NullableDecl
    public V putEdgeValue(N nodeU, N nodeV, @NullableDecl V value) {
        return delegate().edgeValueBetween(nodeU, nodeV, value);
    }

    @Override
    @NullableDecl
    public V putEdgeValue(IncidentEdge<N> endpoints, @NullableDecl V value) {
        return delegate().edgeValueOrDefault(endpoints, value);
    }

}
