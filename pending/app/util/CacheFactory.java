package app.util;

public interface CacheFactory {

    <T> ResultListener4<T> createCache(String streamId, Class<T> type, TaggedString context, ValueMapper<T,
            byte[]> serializer);

    @Deprecated
    <T> ResultListener4<T> createLegacyCache(String streamId, Class<T> type, ValueMapper<T, byte[]> serializer);
}
