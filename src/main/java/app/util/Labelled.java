package app.util;

/** A DTD grammar key with a label: the name of the root element the grammar was asked for. */
public interface Labelled extends CacheKey2 {
    String getLabel();
}
