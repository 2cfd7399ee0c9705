package app.util;

/** Marks the constructors of {@link Metadata} and its builder meant for each other. */
public final class MetadataAccessMarker {
    private MetadataAccessMarker() {}
}
