package app.util;

/** Headers or trailers as the client call listeners receive them. */
public class HeaderSink extends TypedBundle {
    public HeaderSink() {
    }

    /** {@code bundle} itself when it is a HeaderSink, else a HeaderSink holding its entries. */
    public static HeaderSink of(TypedBundle bundle) {
        if (bundle instanceof HeaderSink || bundle == null) {
            return (HeaderSink) bundle;
        }
        HeaderSink sink = new HeaderSink();
        sink.putAll(bundle);
        return sink;
    }

    /** Adds a text header {@code name: value}, as the older client generation copies response headers. */
    public void add(String name, String value) {
        put(MetadataKey.createSimpleKey(name, ArgumentUtils.ASCII), value);
    }
}
