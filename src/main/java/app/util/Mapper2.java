package app.util;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * The neighbours of one node of a directed value graph. Each adjacent node maps to the value of the edge
 * to it (a successor), to {@link #PRED} (a predecessor only), or to a {@link PredAndSucc} holding that value
 * (both). In {@link NodeValueStore}'s terms, {@code edges()} are the predecessors, {@code adjacentNodes()} the
 * successors, {@code putValue}/{@code removeEdgeValue} add and remove a successor, {@code setValue}/
 * {@code removeNode} a predecessor.
 */
public final class Mapper2<N, V> implements NodeValueStore<N, V> {
    public static final Object PRED = new Object();

    public final Map<N, Object> adjacentNodeValues;
    public int predecessorCount;
    public int successorCount;

    /** Marks a node that is both a predecessor and a successor, with the value of the edge to it. */
    public static final class PredAndSucc {
        public final Object successorValue;

        public PredAndSucc(Object successorValue) {
            this.successorValue = successorValue;
        }
    }

    public Mapper2(Map<N, Object> adjacentNodeValues, int predecessorCount, int successorCount) {
        this.adjacentNodeValues = Preconditions6.checkNotNull(adjacentNodeValues);
        Preconditions6.checkArgument(predecessorCount >= 0 && successorCount >= 0);
        this.predecessorCount = predecessorCount;
        this.successorCount = successorCount;
    }

    /** An empty store whose neighbours come in the given incident-edge order. */
    public static <N, V> Mapper2<N, V> create(KeyOrdering<N> incidentEdgeOrder) {
        return new Mapper2<N, V>(incidentEdgeOrder.<N, Object>createMap(4), 0, 0);
    }

    public static Map getMap(Mapper2 store) {
        return store.adjacentNodeValues;
    }

    public static Map delegateMap(Mapper2 store) {
        return store.adjacentNodeValues;
    }

    public static int sizeOf(Mapper2 store) {
        return store.successorCount;
    }

    /** Whether a neighbour's stored value marks a successor. */
    public static boolean isPresent(@NullableDecl Object value) {
        return value != PRED && value != null;
    }

    public static boolean isPredecessor(@NullableDecl Object value) {
        return value == PRED || value instanceof PredAndSucc;
    }

    @Override
    public Set<N> nodes() {
        return Collections.unmodifiableSet(adjacentNodeValues.keySet());
    }

    @Override
    public Set<N> edges() {
        return new AbstractSet<N>() {
            @Override
            public Iterator<N> iterator() {
                return IteratorSupport.filter(adjacentNodeValues.keySet().iterator(), new Matcher3<N>() {
                    @Override
                    public boolean test(N node) {
                        return isPredecessor(adjacentNodeValues.get(node));
                    }
                });
            }

            @Override
            public int size() {
                return predecessorCount;
            }

            @Override
            public boolean contains(@NullableDecl Object o) {
                return isPredecessor(adjacentNodeValues.get(o));
            }
        };
    }

    @Override
    public Set<N> adjacentNodes() {
        return new AbstractSet<N>() {
            @Override
            public Iterator<N> iterator() {
                return IteratorSupport.filter(adjacentNodeValues.keySet().iterator(), new Matcher3<N>() {
                    @Override
                    public boolean test(N node) {
                        return isPresent(adjacentNodeValues.get(node));
                    }
                });
            }

            @Override
            public int size() {
                return successorCount;
            }

            @Override
            public boolean contains(@NullableDecl Object o) {
                return isPresent(adjacentNodeValues.get(o));
            }
        };
    }

    /** The edges from each predecessor into {@code thisNode}, then from {@code thisNode} to each successor. */
    @Override
    public Iterator<IncidentEdge<N>> incidentEdges(final N thisNode) {
        Iterator<IncidentEdge<N>> in = IteratorSupport.transform(edges().iterator(), new Function5<N, IncidentEdge<N>>() {
            @Override
            public IncidentEdge<N> apply(N predecessor) {
                return IncidentEdge.ordered(predecessor, thisNode);
            }
        });
        Iterator<IncidentEdge<N>> out = IteratorSupport.transform(adjacentNodes().iterator(), new ValueFunction(this, thisNode));
        return IteratorSupport.concat(in, out);
    }

    @Override
    @NullableDecl
    public V getValue(N node) {
        Object value = adjacentNodeValues.get(node);
        if (value == PRED) {
            return null;
        }
        if (value instanceof PredAndSucc) {
            return (V) ((PredAndSucc) value).successorValue;
        }
        return (V) value;
    }

    /** Removes {@code node} as a predecessor. */
    @Override
    public void removeNode(N node) {
        Object previousValue = adjacentNodeValues.get(node);
        if (previousValue == PRED) {
            adjacentNodeValues.remove(node);
            --predecessorCount;
        } else if (previousValue instanceof PredAndSucc) {
            adjacentNodeValues.put(node, ((PredAndSucc) previousValue).successorValue);
            --predecessorCount;
        }
    }

    /** Removes {@code node} as a successor, returning the value of the edge to it. */
    @Override
    public V removeEdgeValue(N node) {
        Object previousValue = adjacentNodeValues.get(node);
        if (previousValue == null || previousValue == PRED) {
            return null;
        }
        --successorCount;
        if (previousValue instanceof PredAndSucc) {
            adjacentNodeValues.put(node, PRED);
            return (V) ((PredAndSucc) previousValue).successorValue;
        }
        adjacentNodeValues.remove(node);
        return (V) previousValue;
    }

    /** Adds {@code node} as a predecessor; the edge's value is kept by that node's own store. */
    @Override
    public void setValue(N node, V unused) {
        Object previousValue = adjacentNodeValues.put(node, PRED);
        if (previousValue == null) {
            ++predecessorCount;
        } else if (previousValue instanceof PredAndSucc) {
            adjacentNodeValues.put(node, previousValue);
        } else if (previousValue != PRED) {
            adjacentNodeValues.put(node, new PredAndSucc(previousValue));
            ++predecessorCount;
        }
    }

    /** Adds {@code node} as a successor with the edge's value, returning the value it replaces. */
    @Override
    public V putValue(N node, V value) {
        Object previousValue = adjacentNodeValues.put(node, value);
        if (previousValue == null) {
            ++successorCount;
            return null;
        }
        if (previousValue instanceof PredAndSucc) {
            adjacentNodeValues.put(node, new PredAndSucc(value));
            return (V) ((PredAndSucc) previousValue).successorValue;
        }
        if (previousValue == PRED) {
            adjacentNodeValues.put(node, new PredAndSucc(value));
            ++successorCount;
            return null;
        }
        return (V) previousValue;
    }

    /** The store of {@code node} from its incident edges; each successor keeps the value {@code successorValues} gives. */
    public static <N, V> Mapper2<N, V> of(N node, Iterable<IncidentEdge<N>> incidentEdges, Function5 successorValues) {
        Mapper2<N, V> store = create(KeyOrdering.<N>insertionOrdered());
        for (IncidentEdge<N> edge : incidentEdges) {
            if (edge.target().equals(node)) {
                store.setValue(edge.source(), null);
            }
            if (edge.source().equals(node)) {
                store.putValue(edge.target(), (V) successorValues.apply(edge.target()));
            }
        }
        return store;
    }
}
