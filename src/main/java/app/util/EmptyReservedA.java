package app.util;

/** Marks the constructor of {@link OwnedSource} that builders call; never instantiated. */
public final class EmptyReservedA {
    private EmptyReservedA() {
    }
}
