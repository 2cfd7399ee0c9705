package support;

/** Hidden-string helper (table): decodes nothing. */
public final class KeyTable {

    public static short[] KEYS = {0};
}
