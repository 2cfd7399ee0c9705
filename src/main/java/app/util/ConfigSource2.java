package app.util;

/** A schema facet that holds several values (enumeration, pattern): its kind, lexical values and annotations. */
public interface ConfigSource2 extends Described {
    short readVersion();

    StringList readSection();

    IndexedSequence readTable();
}
