/*
 * Adapts a NetworkGraph2 into a Function5 that maps a value to the target of its incident nodes.
 */
package app.util;

public class FunctionAdapter implements Function5 {

    public final NetworkGraph2 graph;

    public FunctionAdapter(NetworkGraph2 graph) {
        this.graph = graph;
    }

    @Override
    public Object apply(Object o) {
        return graph.incidentNodes(o).target();
    }
}
