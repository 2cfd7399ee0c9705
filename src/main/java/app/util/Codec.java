package app.util;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** Parses the value given for one key of a cache spec and sets that setting of the target. */
public interface Codec {
    void bindStringValue(BindingTarget target, String name, @NullableDecl String value);
}
