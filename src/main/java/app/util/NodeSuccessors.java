package app.util;

import com.google.errorprone.annotations.DoNotMock;

/**
 * Supplies the successors of a node in a graph.
 */
@DoNotMock("Implement with a lambda, or use GraphBuilder to build a Graph with the desired edges")
public interface NodeSuccessors<N> {
    /**
     * Returns the successors of {@code node}.
     */
    Iterable<? extends N> successorsOf(N node);
}
