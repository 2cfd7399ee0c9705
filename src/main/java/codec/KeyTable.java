package codec;

/** Hidden-string helper (table): decodes nothing. */
public final class KeyTable {

    public static short[] values = {0};
}
