/*
 * Declares how caches are created for a stream id and value type, each using a byte-array codec.
 */
package app.util;

public interface CacheFactory {

    <T> ResultListener4<T> createCache(String streamId, Class<T> type, TaggedString context, ValueCodec<T,
            byte[]> serializer);

    @Deprecated
    <T> ResultListener4<T> createLegacyCache(String streamId, Class<T> type, ValueCodec<T, byte[]> serializer);
}
