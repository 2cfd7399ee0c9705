package app.util;

public final class TransformingEncoder<Z> implements ValueTransformer<Z> {
    public final Target2 transformer;
    public final PriorityLevel key;

    public TransformingEncoder(Target2 target2, PriorityLevel priorityLevel) {
        this.transformer = target2;
        this.key = priorityLevel;
    }

    @Override
    public Recyclable<Z> transform(Recyclable<Z> recyclable) {
        return this.transformer.apply(this.key, recyclable);
    }
}
