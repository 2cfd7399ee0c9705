/*
 * Holds one call's method descriptor, bundle and options, and at construction builds the stream
 * and helper objects that refer back to it. Other classes reach its fields through static
 * accessors. removeStatic takes the call out of the connection's call set while holding the
 * connection's lock, updates the observers when the options are present, and closes the connection
 * when this was its last call and the connection is already marked closed.
 */
package app.util;

/** A call registered with a connection; it removes itself from the connection's calls when done. */
public class DecodeRequest {
    public final MethodDescriptor<?, ?> dataFetcher;
    public final TypedBundle decoder;
    public final CallOptions options;
    public final FlowControlledStream decodeJob;
    public final StreamUtils resourceFactory;
    public final ConnectionImpl registry;
    /**
     * Declared volatile so that a key set through setKey on one thread is seen by other threads
     * without locking.
     */
    public volatile String key;

    public DecodeRequest(
            ConnectionImpl registry,
            MethodDescriptor<?, ?> dataFetcher,
            TypedBundle decoder,
            CallOptions options,
            String key,
            InterceptorChain listener) {
        this.registry = registry;
        short seed = (short) (DeltaSeed.value() ^ 0x3901);
        int[] codePoints = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
            codePoints[index] = mapper.fromIndex(mapper.toIndex(codePoint) - (seed + seed + seed + index));
            index++;
        }
        // The descriptor, bundle and options are checked before decodeJob and resourceFactory are
        // built from this instance.
        this.dataFetcher =
                Preconditions6.checkNotNull(dataFetcher, new String(codePoints, 0, index));
        this.decoder =
                Preconditions6.checkNotNull(decoder, TextDecoder.decode("", (short) (GammaSeed.value() ^ 0xffff9bc4)));
        this.options = Preconditions6.checkNotNull(options,
                TokenCodec.decodePair("", (short) (DeltaSeed.value() ^ 0x6e39), (short) (DeltaSeed.value() ^ 0x2421)));
        this.key = key;
        // This instance is passed out before its constructor ends. Every other final field is
        // already assigned by this point, because these two helpers are created last.
        this.decodeJob = new FlowControlledStream(this, options, listener);
        this.resourceFactory = new StreamUtils(this, dataFetcher, decoder);
    }

    /** Removes this call from the registry and closes the registry once no calls remain and it is marked for closing. */
    private void removeFromRegistry() {
        // Locks on the registry itself, so the removal, the observer update and the
        // empty-and-closed check form one step against other code that synchronizes on it.
        synchronized (registry) {
            boolean removed = ConnectionImpl.getCalls(registry).remove(this);

            if (ArgumentUtils.isPresent(options)) {
                ConnectionImpl.getObservers(registry).update(this, false);
            }

            // Requiring removed means only a call that actually left the set can close the
            // registry; a repeated removal does nothing.
            if ((ConnectionImpl.getCalls(registry).isEmpty()) && removed && ConnectionImpl.isClosed(registry)) {
                ConnectionImpl.close(registry);
            }
        }
    }

    public static StreamUtils getResourceFactory(DecodeRequest request) {
        return request.resourceFactory;
    }

    public static MethodDescriptor<?, ?> getDataFetcher(DecodeRequest request) {
        return request.dataFetcher;
    }

    public static TypedBundle getDecoder(DecodeRequest request) {
        return request.decoder;
    }

    public static void setKey(DecodeRequest request, String key) {
        request.key = key;
    }

    public static void removeStatic(DecodeRequest request) {
        request.removeFromRegistry();
    }
}
