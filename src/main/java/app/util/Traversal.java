package app.util;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * One walk of a graph from its start nodes, given by {@link Traverser#createTraversal()}: breadth
 * first, or depth first in pre-order or post-order. Each node is visited once per walk.
 */
public final class Traversal<N> extends TreeTraversal {
    public final NodeSuccessors<N> successors;
    public final Set<N> visited = new HashSet<>();

    public Traversal(final NodeSuccessors<N> successors) {
        super(new TreeStructure<N>() {
            @Override
            public Iterable<N> children(N node) {
                return (Iterable<N>) successors.successorsOf(node);
            }
        });
        this.successors = Preconditions6.checkNotNull(successors);
    }

    public static <N> Traversal<N> forGraph(NodeSuccessors<N> graph) {
        return new Traversal<>(graph);
    }

    /** Breadth first: the start nodes, then their successors not yet seen, level by level. */
    public Iterator<N> filterWith(Iterator<? extends N> startNodes) {
        final Deque<N> queue = new ArrayDeque<>();
        while (startNodes.hasNext()) {
            N node = startNodes.next();
            if (visited.add(node)) {
                queue.add(node);
            }
        }
        return new AbstractIterator2<N>() {
            @Override
            public N computeNext() {
                N node = queue.poll();
                if (node == null) {
                    return endOfData();
                }
                for (N successor : successors.successorsOf(node)) {
                    if (visited.add(successor)) {
                        queue.add(successor);
                    }
                }
                return node;
            }
        };
    }

    /** Depth first, each node before its successors. */
    public Iterator<N> preOrder(Iterator<? extends N> startNodes) {
        final Deque<Iterator<? extends N>> stack = new ArrayDeque<>();
        stack.push(startNodes);
        return new AbstractIterator2<N>() {
            @Override
            public N computeNext() {
                while (!stack.isEmpty()) {
                    Iterator<? extends N> top = stack.peek();
                    if (!top.hasNext()) {
                        stack.pop();
                        continue;
                    }
                    N node = top.next();
                    if (visited.add(node)) {
                        stack.push(successors.successorsOf(node).iterator());
                        return node;
                    }
                }
                return endOfData();
            }
        };
    }

    /** Depth first, each node after all its successors ({@link TraversalIterator}). */
    public Iterator<N> traverse(Iterator<? extends N> startNodes) {
        Deque<Iterator<? extends N>> horizon = new ArrayDeque<>();
        horizon.add(startNodes);
        return new TraversalIterator(this, horizon, new ArrayDeque<N>());
    }

    /** The next node not yet visited from the iterator on top of {@code horizon}, or null after dropping it. */
    @Override
    public Object nextChild(Deque horizon) {
        Iterator<? extends N> top = (Iterator<? extends N>) horizon.getFirst();
        while (top.hasNext()) {
            N node = top.next();
            if (visited.add(node)) {
                return node;
            }
        }
        horizon.removeFirst();
        return null;
    }
}
