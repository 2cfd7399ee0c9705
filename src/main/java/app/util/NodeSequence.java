package app.util;

/** An ordered list of schema namespace items. */
public interface NodeSequence {
    int getLength();

    Annotations item(int index);
}
