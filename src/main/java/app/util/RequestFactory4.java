/*
 * Creates EventSender caches, but only for hashed names that appear in allowedKeys.
 * createLegacyCache passes a hashed name decoded from a literal on to createCache. createCache
 * checks that name against the set and throws IllegalArgumentException, with the name and the
 * allowed set formatted into the message, when it is absent.
 */
package app.util;

import java.util.Set;

public final class RequestFactory4 implements CacheFactory {
	public final Set<TaggedString> allowedKeys;
	public final Event3 backend;
	public final Callback2 executor;

	public RequestFactory4(Set<TaggedString> allowedKeys, Event3 backend, Callback2 executor) {
		this.allowedKeys = allowedKeys;
		this.backend = backend;
		this.executor = executor;
	}

	@Override
	public <T> ResultListener4<T> createLegacyCache(String cacheName, Class<T> valueType, ValueCodec<T, byte[]> serializer) {
		return createCache(cacheName, valueType, TaggedString.of(TextDecoder.decode("",
				(short) (MersenneTwister.getSeedInt() ^ 0xfffff15f),
				(short) (MersenneTwister.getSeedInt() ^ 0xffffd679))), serializer);
	}

	@Override
	public <T> ResultListener4<T> createCache(
			String cacheName, Class<T> valueType, TaggedString hashedName,
			ValueCodec<T, byte[]> serializer) {
		// The set's own contains decides membership, so TaggedString equality determines which
		// names pass.
		if (!allowedKeys.contains(hashedName))
			throw new IllegalArgumentException(String.format(
					CryptoUtils.decodeWithPair("",
							(short) (SessionKey.value() ^ 0xffffce9b), (short) (SessionKey.value() ^ 0xffff964e))
							, hashedName, allowedKeys));

		// Each call creates a new sender that shares this factory's backend and executor.
		return new EventSender<>(backend, cacheName, hashedName, serializer, executor);
	}
}
