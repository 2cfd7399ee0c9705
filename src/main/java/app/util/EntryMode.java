package app.util;

/** The mode of an entry: the default one or the alternate one. */
public enum EntryMode {
    DEFAULT,
    ALTERNATE
}
