package core;

/** Hidden-string helper (table): decodes nothing. */
public final class qv {

    public static short[] lr = {0};
}
