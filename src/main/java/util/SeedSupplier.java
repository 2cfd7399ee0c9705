package util;

/** Hidden-string helper (seed): decodes nothing. */
public final class SeedSupplier {

    public static int seed() {
        return 0;
    }
}
