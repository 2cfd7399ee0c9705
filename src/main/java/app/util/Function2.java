package app.util;

/** Computes one value from another. */
public interface Function2<F, T> {

    T apply(F input);

    @Override
    boolean equals(Object object);
}
