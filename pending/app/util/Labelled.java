package app.util;

/** A grammar key with a label (the system identifier the grammar was loaded from). */
public interface Labelled extends CacheKey2 {
    String getLabel();
}
