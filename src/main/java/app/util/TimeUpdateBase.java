package app.util;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** A cache-spec value parser for a long: checks and parses the text, then hands the number to {@link #updateTimestamp}. */
public abstract class TimeUpdateBase implements Codec {

    public abstract void updateTimestamp(BindingTarget target, long value);

    @Override
    public void bindStringValue(BindingTarget target, String name, @NullableDecl String value) {
        Preconditions6.checkArgument(value != null && !value.isEmpty(), "value of key %s omitted", name);
        try {
            updateTimestamp(target, Long.parseLong(value));
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException(BindingTarget.format("key %s value set to %s, must be a long", name, value), e);
        }
    }
}
