/*
 * Appends "name=value" pairs to fields through add, which every other adder calls, boxing
 * primitive arguments. toString wraps the collected pairs in the class name and braces. build
 * returns the same instance, so more fields can still be added after it.
 */
package app.util;

/**
 * Builds the text form of an object: its class name followed by its named fields, as in
 * {@code Name{a=1, b=text}}.
 */
public class FormattedSink implements DescriptionBuilder, Description, FieldListBuilder, FieldsFormatter, FieldStringBuilder,
        FieldDescriber, ToStringBuilder {
    public final String className;
    public final StringBuilder fields = new StringBuilder();

    public FormattedSink(String className) {
        this.className = className;
    }

    /** Adds a named field. */
    @Override
    public FormattedSink add(String name, Object value) {
        // Adds ", " only between entries, so the first entry has no leading separator.
        if (fields.length() > 0) {
            fields.append(", ");
        }
        // A null name writes the bare value with no "name=", which is how append adds unnamed
        // values.
        if (name != null) {
            fields.append(name).append('=');
        }
        // An array is wrapped in a one-element Object[] so deepToString prints its contents, then
        // the outer brackets are cut off: int[]{1, 2} becomes "[[1, 2]]", and the appended text is
        // "[1, 2]". A null value is appended as "null".
        if (value != null && value.getClass().isArray()) {
            String text = java.util.Arrays.deepToString(new Object[] {value});
            fields.append(text, 1, text.length() - 1);
        } else {
            fields.append(value);
        }
        return this;
    }

    /** Adds an unnamed value. */
    @Override
    public FormattedSink append(Object value) {
        return add(null, value);
    }

    public FormattedSink format(String name, Object value) {
        return add(name, value);
    }

    public FormattedSink formatWith(String name, Object value) {
        return add(name, value);
    }

    @Override
    public FormattedSink appendEntry(String name, Object value) {
        return add(name, value);
    }

    @Override
    public FormattedSink appendBoolean(String name, boolean value) {
        return add(name, value);
    }

    @Override
    public FormattedSink put(String name, Object value) {
        return add(name, value);
    }

    @Override
    public FormattedSink open(String name, int value) {
        return add(name, value);
    }

    @Override
    public FormattedSink formatLong(String name, long value) {
        return add(name, value);
    }

    @Override
    public FormattedSink formatDouble(String name, double value) {
        return add(name, value);
    }

    @Override
    public FormattedSink addLong(String name, long value) {
        return add(name, value);
    }

    @Override
    public FormattedSink addDouble(String name, double value) {
        return add(name, value);
    }

    public FormattedSink addValue(String name, Object value) {
        return add(name, value);
    }

    public FormattedSink addInt(String name, int value) {
        return add(name, value);
    }

    /** The finished builder (its text is {@link #toString()}). */
    @Override
    public FormattedSink build() {
        return this;
    }

    @Override
    public String toString() {
        // With fields a=1 and b=text and class name Name, this gives Name{a=1, b=text}; with no
        // fields it gives Name{}.
        return className + '{' + fields + '}';
    }
}
