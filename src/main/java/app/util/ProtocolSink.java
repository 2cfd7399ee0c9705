/*
 * Receives final match results from a StateMatcher, logs selected cases, forwards the result to an
 * event sink, and then completes the request with false. onConsumed stores the matched object as
 * current and then runs onFinalMatch. onFinalMatch calls the superclass first, maps the type code
 * and each code of the sequence through one range table, and dispatches them with the descriptor.
 */
package app.util;

public class ProtocolSink extends StateMatcher {
    public Completer completer;
    public final RequestFactory5 descriptor;
    public EventSink logger;

    public ProtocolSink(RequestFactory5 descriptor, PatternSet target, Completer completer, EventSink logger) {
        super(target);
        this.descriptor = descriptor;
        this.completer = completer;
        this.logger = logger;
    }

    // Returns the sequence with every type code mapped, copying only when a code changes.
    private ShortSequence normalize(ShortSequence static2) {
        if (static2 == null) {
            return null;
        }
        int length = static2.getLength();
        int i = 0;
        while (i < length) {
            short code = static2.getShortAt(i);
            if (code != mapTypeCode(code)) {
                break;
            }
            i++;
        }
        // If the scan reached the end, no code changes and the original is returned uncopied;
        // otherwise codes before i are copied as they are and the rest are mapped.
        if (i == length) {
            return static2;
        }
        short[] newT = new short[length];
        int j = 0;
        while (j < i) {
            newT[j] = static2.getShortAt(j);
            j++;
        }
        while (j < length) {
            newT[j] = mapTypeCode(static2.getShortAt(j));
            j++;
        }
        return new ShortArraySequence(newT, length);
    }

    private short mapTypeCode(short s) {
        // Codes up to 20, and codes above 42, pass through unchanged; 21 to 29 become 2, and 30 to
        // 42 become 4, so 25 maps to 2 and 35 maps to 4.
        if (s <= (short) 20) {
            return s;
        }
        if (s <= (short) 29) {
            return (short) 2;
        }
        if (s <= (short) 42) {
            return (short) 4;
        }
        return s;
    }

    @Override
    public void onConsumed(ConnectionSpec cpnnection, boolean addressable, Object object, short s, ShortSequence static2) {
        // Logs when there is no connection, or when cipherCount is 15 and the connection, cast to
        // PlayerStateSource, has a shuffle mode other than 1.
        if (cpnnection == null || !(cpnnection.cipherCount() != 15 || ((PlayerStateSource) cpnnection).getShuffleMode() == 1)) {
            logger.sendMessage(ApkPathResolver.decodeXorText("", (short) (SeedProvider.seedValue() ^ 0xffffb067)), new Object[]{this.descriptor.client.getName(), this.descriptor.client.getLabel()});
        }
        this.current = object;
        onFinalMatch(this.current, s, static2, addressable);
    }

    @Override
    public void onFinalMatch(Object obj, short s, ShortSequence static2, boolean addressable) {
        super.onFinalMatch(obj, s, static2, addressable);
        if (addressable && this.descriptor.client.getKind() == 1) {
            logger.sendMessage(ApkPathResolver.decodeText("", (short) (XorShiftState.seedValue() ^ 0xfffffdeb)), new Object[]{this.descriptor.client.getLabel(), this.descriptor.client.getDetail()});
        }
        this.logger.dispatchEvent(this.descriptor, obj, mapTypeCode(s), normalize(static2));
        this.completer.complete(this.descriptor, Boolean.valueOf(false));
    }
}
