/*
 * Maps each edge to one node and offers the node set through a cache rebuilt from the map's values
 * on demand. The cache is held by a SoftReference, so the collector may drop it under memory
 * pressure and nodes() then rebuilds it. While it is live, addEdge and removeEdge update it
 * alongside the map and check that each update changed it.
 */
package app.util;

import app.util.GXr;
import app.util.wEr;

import com.google.errorprone.annotations.concurrent.LazyInit;

import java.lang.ref.Reference;
import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class MutableGraphCache<N, E> extends MapNetwork<N, E> {

  /**
   * Null until first computed. It is only ever read through dereference, which also covers a
   * reference the collector has cleared.
   */
  @LazyInit public transient Reference<wEr<N>> nodeSetCache;

  public MutableGraphCache(Map<E, N> edgeToReferenceNode) {
    super(edgeToReferenceNode);
  }

  public static <N, E> MutableGraphCache<N, E> create() {
    // With capacity 2 and load factor 1, the map holds two entries before its first resize.
    return new MutableGraphCache<N, E>(new HashMap<E, N>(
        2, 1f /* load factor */));
  }

  @Override
  public Set<N> nodes() {
    // The wrapper lets callers read the cached node set but not change it.
    return Collections.unmodifiableSet(nodeSetOrCompute().tZn());
  }

  private wEr<N> nodeSetOrCompute() {
    wEr<N> ns = dereference(nodeSetCache);
    if (ns == null) {
      // The cache is rebuilt from nodeByEdge.values(), so it reflects every edge currently stored.
      ns = MultisetFactory.fromValues(nodeByEdge.values());
      nodeSetCache = new SoftReference<wEr<N>>(ns);
    }
    return ns;
  }

  @Override
  public Set<E> incidentEdges(N node) {
    return new KeyedSizeView(this, nodeByEdge, node, node);
  }

  @Override
  public void addEdgeLenient(E edge, N node, boolean overwriteExisting) {
    // When overwriteExisting is true, this method adds nothing and leaves the map and cache
    // unchanged.
    if (!overwriteExisting) {
      addEdge(edge, node);
    }
  }

  @Override
  public void addEdge(E edge, N node) {
    super.addEdge(edge, node);
    wEr<N> ns = dereference(nodeSetCache);
    if (ns != null) {
      // The add must report a change, or checkState throws; this keeps the cache in step with the
      // map.
      Preconditions6.checkState(ns.add(node));
    }
  }

  @Override
  public N removeEdgeLenient(E edge, boolean skip) {
    // When skip is true, the edge stays in place and null is returned.
    if (!skip) {
      return removeEdge(edge);
    }
    return null;
  }

  @Override
  public N removeEdge(E edge) {
    N existingNode = super.removeEdge(edge);
    wEr<N> ns = dereference(nodeSetCache);
    if (ns != null) {
      // The node returned by the superclass is removed from the cache, and that removal must
      // report a change.
      Preconditions6.checkState(ns.remove(existingNode));
    }
    return existingNode;
  }

  public static <N, E> MutableGraphCache<N, E> copyOf(Map<E, N> edgeToNode) {
    return new MutableGraphCache<N, E>(GXr.Kr(edgeToNode));
  }

  @NullableDecl
  public static <T> T dereference(@NullableDecl Reference<T> nodeRef) {
    // A null reference and a cleared one both give null, which callers treat as having no cache.
    return nodeRef == null ? null : nodeRef.get();
  }
}
