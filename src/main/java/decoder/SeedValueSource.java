package decoder;

/** Hidden-string helper (seed): decodes nothing. */
public final class SeedValueSource {

    public static int seedValue() {
        return 0;
    }
}
