/*
 * Applies a fixed PriorityLevel, captured at construction, to each Recyclable passed in, by
 * calling the DecodeJob's apply with that level and the value.
 */
package app.util;

public final class TransformingEncoder<Z> implements ValueTransformer<Z> {
    public final DecodeJob transformer;
    public final PriorityLevel key;

    public TransformingEncoder(DecodeJob target2, PriorityLevel priorityLevel) {
        this.transformer = target2;
        this.key = priorityLevel;
    }

    @Override
    public Recyclable<Z> transform(Recyclable<Z> recyclable) {
        return this.transformer.apply(this.key, recyclable);
    }
}
