package app.util;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * One walk of a {@link Traverser}'s graph from given start nodes: breadth first ({@link #filterWith}),
 * depth first pre-order ({@link #preOrder}) or post-order ({@link #traverse}). Each node is visited once,
 * so cycles end.
 */
public class Traversal<N> {
    public final NodeSuccessors<N> successors;
    public final Set<N> visited = new HashSet<>();

    public Traversal(NodeSuccessors<N> successors) {
        this.successors = successors;
    }

    public static <N> Traversal<N> forGraph(NodeSuccessors<N> graph) {
        return new Traversal<>(graph);
    }

    /** The next unvisited node of the iterator at the head of the horizon; drops that iterator when it is spent. */
    public N visitNext(Deque<Iterator<? extends N>> horizon) {
        Iterator<? extends N> top = horizon.getFirst();
        while (top.hasNext()) {
            N node = Preconditions6.checkNotNull(top.next());
            if (visited.add(node)) {
                return node;
            }
        }
        horizon.removeFirst();
        return null;
    }

    /** Breadth first. */
    public Iterator<N> filterWith(Iterator<? extends N> startNodes) {
        return topDown(startNodes, false);
    }

    /** Depth first, each node before its successors. */
    public Iterator<N> preOrder(Iterator<? extends N> startNodes) {
        return topDown(startNodes, true);
    }

    private Iterator<N> topDown(Iterator<? extends N> startNodes, final boolean depthFirst) {
        final Deque<Iterator<? extends N>> horizon = new ArrayDeque<>();
        horizon.add(startNodes);
        return new AbstractIterator2<N>() {
            @Override
            public N computeNext() {
                while (!horizon.isEmpty()) {
                    N next = visitNext(horizon);
                    if (next != null) {
                        Iterator<? extends N> children = successors.successorsOf(next).iterator();
                        if (children.hasNext()) {
                            if (depthFirst) {
                                horizon.addFirst(children);
                            } else {
                                horizon.addLast(children);
                            }
                        }
                        return next;
                    }
                }
                return endOfData();
            }
        };
    }

    /** Depth first, each node after its successors. */
    public Iterator<N> traverse(Iterator<? extends N> startNodes) {
        final Deque<N> ancestors = new ArrayDeque<>();
        final Deque<Iterator<? extends N>> horizon = new ArrayDeque<>();
        horizon.add(startNodes);
        return new AbstractIterator2<N>() {
            @Override
            public N computeNext() {
                for (N next = visitNext(horizon); next != null; next = visitNext(horizon)) {
                    Iterator<? extends N> children = successors.successorsOf(next).iterator();
                    if (!children.hasNext()) {
                        return next;
                    }
                    horizon.addFirst(children);
                    ancestors.push(next);
                }
                return ancestors.isEmpty() ? endOfData() : ancestors.pop();
            }
        };
    }
}
