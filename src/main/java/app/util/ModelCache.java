/*
 * Caches values in the LruCache2 it extends, keyed by a model together with a width and height, so
 * one model at two sizes takes two entries. get and put wrap their arguments in a ModelKey, whose
 * equals and hashCode use all three parts.
 */
package app.util;

/** Keeps recently used models by model and size, so that equal models share one instance. */
public class ModelCache<A, B> extends LruCache2<ModelCache.ModelKey<A>, B> {
    public ModelCache(long size) {
        super(size);
    }

    public B get(A model, int width, int height) {
        return get(new ModelKey<>(model, width, height));
    }

    public void put(A model, int width, int height, B value) {
        put(new ModelKey<>(model, width, height), value);
    }

    public static final class ModelKey<A> {
        public final A model;
        public final int width;
        public final int height;

        public ModelKey(A model, int width, int height) {
            this.model = model;
            this.width = width;
            this.height = height;
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof ModelKey) {
                ModelKey<?> other = (ModelKey<?>) o;
                // A null model fails here with a NullPointerException, as it also does in
                // hashCode.
                return width == other.width && height == other.height && model.equals(other.model);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Mixes height, width and the model's hash. For height 2, width 3 and a model hash of
            // 5, this gives 31 * (62 + 3) + 5 = 2020.
            return 31 * (31 * height + width) + model.hashCode();
        }
    }
}
