/*
 * Pairs the value given at construction with each input, returning IncidentEdge.of(value, from).
 */
package app.util;

public class ValueFunction implements Function5 {
    public final Object value;
    
    public ValueFunction(Mapper2 mapper, Object value) {
        this.value = value;
    }
    
    @Override
    public IncidentEdge apply(Object from) {
        return IncidentEdge.of(value, from);
    }
}
