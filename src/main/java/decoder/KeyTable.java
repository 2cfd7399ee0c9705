package decoder;

/** Hidden-string helper (table): decodes nothing. */
public final class KeyTable {

    public static short[] keys = {0};
}
