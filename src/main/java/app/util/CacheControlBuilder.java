/*
 * Fluent builder for cache-control directives, where each setter returns this so calls can chain.
 * Boolean setters switch a flag on. Timed setters reject negative amounts, convert the amount to
 * seconds and clamp it to int range. build hands this builder to a CacheControl constructor.
 */
package app.util;

import java.util.concurrent.TimeUnit;

public final class CacheControlBuilder {
	/**
	 * A value of -1 marks a limit that was never set, and the same holds for maxStale and
	 * minFresh; setters store only values of zero or more.
	 */
	public int maxAge = -1;
	public boolean isPublic;
	public boolean mustRevalidate;
	public int maxStale = -1;
	public int minFresh = -1;
	public boolean onlyIfCached;
	public boolean noTransform;

	public CacheControlBuilder setPublic() {
		isPublic = true;
		return this;
	}

	public CacheControlBuilder setOnlyIfCached() {
		onlyIfCached = true;
		return this;
	}

	/**
	 * Sets the maximum age in seconds, clamped to {@link Integer#MAX_VALUE}.
	 *
	 * @param maxAge a non-negative integer.
	 */
	public CacheControlBuilder setMaxAge(int maxAge, TimeUnit timeUnit) {
		// A negative amount throws, with a decoded text followed by the rejected value as the
		// message.
		if (maxAge < 0) throw new IllegalArgumentException(TextDecoder.decodeTwoKeys("", (short) (SeedProvider.seedValue() ^ 0xfffff5c4), (short) (SeedProvider.seedValue() ^ 0xffffe113)) + maxAge);

		// Example: 2 minutes gives 120 seconds, while Integer.MAX_VALUE days gives about 1.86e14
		// seconds, which the next line clamps to Integer.MAX_VALUE.
		long maxAgeSecondsLong = timeUnit.toSeconds(maxAge);
		this.maxAge = maxAgeSecondsLong > Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) maxAgeSecondsLong;
		return this;
	}

	/**
	 * Sets the maximum staleness in seconds, clamped to {@link Integer#MAX_VALUE}.
	 *
	 * @param maxStale a non-negative integer.
	 */
	public CacheControlBuilder setMaxStale(int maxStale, TimeUnit timeUnit) {
		// A negative staleness throws; the loop decodes the message prefix one code point at a
		// time, and the rejected value is appended after it.
		if (maxStale < 0) {
			StringBuilder builder = new StringBuilder();
			short key = (short) (XorShiftState.seedValue() ^ 0xffffdc79);
			int[] decoded = new int["".length()];
			CodePointCursor cursor = new CodePointCursor("");
			int count = 0;
			while (cursor.hasNext()) {
				int codePoint = cursor.nextCodePoint();
				CharCodec codec = CharCodec.forCodePoint(codePoint);
				decoded[count] = codec.fromIndex(codec.toIndex(codePoint) - (key ^ count));
				count++;
			}
			String message = builder.append(new String(decoded, 0, count)).append(maxStale).toString();
			throw new IllegalArgumentException(message);
		}

		// The conversion is computed as a long, so a large unit does not overflow int before the
		// clamp below.
		long maxStaleSeconds = timeUnit.toSeconds(maxStale);
		this.maxStale = maxStaleSeconds > Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) maxStaleSeconds;
		return this;
	}

	/**
	 * Sets the minimum freshness in seconds, clamped to {@link Integer#MAX_VALUE}.
	 *
	 * @param minFresh a non-negative integer.
	 */
	public CacheControlBuilder setMinFresh(int minFresh, TimeUnit timeUnit) {
		// Same check as setMaxStale, except that a second seed value varies the decode step for
		// each code point.
		if (minFresh < 0) {
			StringBuilder builder = new StringBuilder();
			short key = (short) (RandomBits.getSeed() ^ 0x77e1);
			short step = (short) (RandomBits.getSeed() ^ 0x1c71);
			int[] decoded = new int["".length()];
			CodePointCursor cursor = new CodePointCursor("");
			int count = 0;
			while (cursor.hasNext()) {
				int codePoint = cursor.nextCodePoint();
				CharCodec codec = CharCodec.forCodePoint(codePoint);
				decoded[count] = codec.fromIndex(codec.toIndex(codePoint) - (count * step ^ key));
				count++;
			}
			String message = builder.append(new String(decoded, 0, count)).append(minFresh).toString();
			throw new IllegalArgumentException(message);
		}

		long minFreshSecondsLong = timeUnit.toSeconds(minFresh);
		this.minFresh = minFreshSecondsLong > Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) minFreshSecondsLong;
		return this;
	}

	public CacheControlBuilder setNoTransform() {
		noTransform = true;
		return this;
	}

	public CacheControlBuilder setMustRevalidate() {
		mustRevalidate = true;
		return this;
	}

	/** Returns a cache control object built from this builder. */
	public CacheControl build() {
		return new CacheControl(this, null);
	}
}
