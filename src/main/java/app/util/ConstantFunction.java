/*
 * Function that pairs each edge passed to apply with the same stored value through
 * IncidentEdge.of.
 */
package app.util;

public class ConstantFunction implements Function5 {
    public final Object value;

    public ConstantFunction(MapBackedGraph2 mapBackedGraph2, Object value) {
        this.value = value;
    }

    @Override
    public IncidentEdge apply(Object edge) {
        return IncidentEdge.of(value, edge);
    }
}
