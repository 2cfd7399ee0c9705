package app.util;

/** One attribute added to or removed from a recorded span (see {@link Envelope}). */
public final class EnvelopeItem {
    public final String key;
    public final Object value;

    public EnvelopeItem(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}
