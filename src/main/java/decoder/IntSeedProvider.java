package decoder;

/** Hidden-string helper (seed): decodes nothing. */
public final class IntSeedProvider {

    public static int getSeedInt() {
        return 0;
    }
}
