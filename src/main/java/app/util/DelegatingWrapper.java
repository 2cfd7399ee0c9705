/*
 * Pairs a ConnectionOptions delegate with a CallCredentialsBase, rejects null for either, and
 * exposes both. unwrap forwards to the delegate's own unwrap rather than returning the delegate,
 * so nested wrappers resolve through every layer.
 */
package app.util;

public final class DelegatingWrapper extends ConnectionOptions {
    public final ConnectionOptions delegate;
    public final CallCredentialsBase metadata;

    /**
     * Static factory that returns the wrapper typed as the ConnectionOptions base class.
     */
    public static ConnectionOptions wrap(ConnectionOptions delegate, CallCredentialsBase metadata) {
        return new DelegatingWrapper(delegate, metadata);
    }

    public DelegatingWrapper(ConnectionOptions delegate, CallCredentialsBase metadata) {
        short delegateKey = (short) (KeyProviderC.key() ^ 0xffff82fc);
        // Each code point is shifted by a table key mixed with its position.
        int[] delegateCodes = new int["".length()];
        CodePointIterator delegateReader = new CodePointIterator("");
        int delegateLength = 0;
        while (delegateReader.hasNext()) {
            int codePoint = delegateReader.next();
            CharCodec mapper = CharCodec.of(codePoint);
            int charIndex = mapper.toIndex(codePoint);
            short[] keys = KeyTable.KEYS;
            // Because + binds tighter than ^, the offset is keys[i] ^ (delegateKey + i), with the
            // table index wrapping at its length.
            delegateCodes[delegateLength] = mapper.fromIndex(charIndex - (keys[delegateLength % keys.length] ^ delegateKey + delegateLength));
            delegateLength++;
        }
        this.delegate = Preconditions6.checkNotNull(delegate, new String(delegateCodes, 0, delegateLength));
        short metadataKey = (short) (RandomBits.getSeed() ^ 0x2bba);
        int[] metadataCodes = new int["".length()];
        CodePointIterator metadataReader = new CodePointIterator("");
        int metadataLength = 0;
        while (metadataReader.hasNext()) {
            int codePoint = metadataReader.next();
            CharCodec mapper = CharCodec.of(codePoint);
            int charIndex = mapper.toIndex(codePoint);
            short[] keys = KeyTable.KEYS;
            // Here the offset is keys[i] ^ (2 * metadataKey + i), and it is added to the index
            // instead of subtracted.
            metadataCodes[metadataLength] = mapper.fromIndex((keys[metadataLength % keys.length] ^ metadataKey + metadataKey + metadataLength) + charIndex);
            metadataLength++;
        }
        this.metadata = Preconditions6.checkNotNull(metadata, new String(metadataCodes, 0, metadataLength));
    }

    public ConnectionOptions getDelegate() {
        return this.delegate;
    }

    public CallCredentialsBase getMetadata() {
        return this.metadata;
    }

    @Override
    public ConnectionOptions unwrap() {
        return this.delegate.unwrap();
    }
}
