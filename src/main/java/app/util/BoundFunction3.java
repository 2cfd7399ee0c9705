/*
 * Fixes the first argument of a three-argument lookup, so apply(x) returns
 * function.edgeValueBetween(argument, x, null).
 */
package app.util;

public class BoundFunction3 implements Function5 {
    public final Object argument;
    public final NodeEdgeGraph function;

    public BoundFunction3(NodeEdgeGraph function2, Object argument2) {
        this.function = function2;
        this.argument = argument2;
    }

    @Override
    public Object apply(Object input) {
        return this.function.edgeValueBetween(this.argument, input, null);
    }
}
