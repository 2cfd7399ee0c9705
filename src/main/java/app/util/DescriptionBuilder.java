package app.util;

/** Builds the text of an object's fields (see {@link FormattedSink}). */
public interface DescriptionBuilder {
    DescriptionBuilder add(String name, Object value);

    DescriptionBuilder appendEntry(String name, Object value);

    DescriptionBuilder appendBoolean(String name, boolean value);

    DescriptionBuilder put(String name, Object value);

    DescriptionBuilder open(String name, int value);

    DescriptionBuilder append(Object value);

    DescriptionBuilder build();
}
