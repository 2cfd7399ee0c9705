package app.util;

/** The kind of an entry: the default one or the alternate one (the entry message's kind). */
public enum EntryKind {
    DEFAULT,
    ALTERNATE
}
