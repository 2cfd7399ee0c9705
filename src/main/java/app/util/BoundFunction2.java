package app.util;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * Wraps a two-argument function, binding its first argument to a fixed value.
 */
public class BoundFunction2 implements Function5 {

    public final BinaryMapper function;
    public final Object arg1;

    public BoundFunction2(BinaryMapper function, Object arg1) {
        this.function = function;
        this.arg1 = arg1;
    }

    @Override
    public Object apply(@NullableDecl Object t) {
        return function.mapPair(arg1, t);
    }
}
