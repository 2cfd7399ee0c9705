package app.util;

/** A text metadata key that may not be a pseudo-header. */
public class ParsedStringKey<T> extends ParsedBytesKey<T> {
    public ParsedStringKey(String name, FunctionCodec<T> codec, KeyMarker marker) {
        super(name, false, codec, marker);
    }
}
