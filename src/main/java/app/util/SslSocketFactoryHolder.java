/*
 * Connection option that wraps a required SSLSocketFactory. The constructor rejects null through
 * Preconditions6.checkNotNull with a decoded message, and self returns this instance.
 */
package app.util;

import javax.net.ssl.SSLSocketFactory;

public final class SslSocketFactoryHolder extends ConnectionOptions {
    public final SSLSocketFactory socketFactory;

    public SslSocketFactoryHolder(SSLSocketFactory factory) {
        short key = (short) (KeyProviderC.value() ^ 0xffffd0a1);
        short offset = (short) (KeyProviderC.value() ^ 0xffffbd9d);
        // The null-check message shifts each code point of a literal by a KeyProviderC-derived key
        // and its position, then adds an offset.
        int[] decoded = new int["B>ASOS[".length()];
        CodePointIterator iterator = new CodePointIterator("B>ASOS[");
        int i = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            CharShifter shifter = CharShifter.of(codePoint);
            decoded[i] = shifter.encode(shifter.decode(codePoint) - (key + i) + offset);
            i++;
        }
        this.socketFactory = Preconditions6.checkNotNull(factory, new String(decoded, 0, i));
    }

    /**
     * The marker is ignored, so this overload behaves exactly like the one-argument constructor.
     */
    public SslSocketFactoryHolder(SSLSocketFactory factory, AccessMarker marker) {
        this(factory);
    }

    public SSLSocketFactory getSocketFactory() {
        return socketFactory;
    }

    @Override
    public ConnectionOptions self() {
        return this;
    }
}
