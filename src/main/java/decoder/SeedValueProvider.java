package decoder;

/** Hidden-string helper (seed): decodes nothing. */
public final class SeedValueProvider {

    public static int seedValue() {
        return 0;
    }
}
