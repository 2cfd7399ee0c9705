/*
 * Collects the fields of an EventRecord one setter at a time and checks them in build before
 * constructing the record. Each setter returns this so calls can be chained; setName, setSeverity
 * and setAttributes reject null at once with NullPointerException, while the others accept any
 * value. build appends a fragment for every required field still null (url, policy,
 * connectTimeout, readTimeout and headers) and throws a single IllegalStateException that covers
 * all of them, so a caller sees every gap together. priority is optional and may reach the record
 * as null.
 */
package app.util;

import java.util.Map;

/**
 * Builder for {@link EventRecord}
 */
public final class ConfigBuilder2 extends EventBuilder {
	/**
	 * Filled by setName and required by build.
	 */
	public String url;
	/**
	 * Boxed so an unset value stays null; build does not check it.
	 */
	public Integer priority;
	public Severity policy;
	/**
	 * Boxed so build can tell a value that was never set from zero; setTimestamp fills it and
	 * setDuration fills readTimeout.
	 */
	public Long connectTimeout;
	public Long readTimeout;
	public Map<String, String> headers;

	@Override
	public EventBuilder setName(String type) {
		// A null name fails here, before url is assigned, so any earlier value survives the failed
		// call.
		if (type == null) {
			short key = (short) (KeySeed.get() ^ 0xffffd78b);
			int[] codePoints = new int["".length()];
			CodePointCursor cursor = new CodePointCursor("");
			int i = 0;
			while (cursor.hasNext()) {
				int codePoint = cursor.next();
				GlyphCodec codec = GlyphCodec.of(codePoint);
				int decoded = codec.decode(codePoint);
				short[] keys = KeyTable.KEYS;
				codePoints[i] = codec.encode(decoded - (keys[i % keys.length] ^ key + i));
				i++;
			}
			throw new NullPointerException(new String(codePoints, 0, i));
		}
		url = type;
		return this;
	}
	@Override
	public EventBuilder setCode(Integer priority) {
		this.priority = priority;
		return this;
	}
	@Override
	public EventBuilder setSeverity(Severity policy) {
		if (policy == null) throw new NullPointerException(TextDecoder.decode("", (short) (ShiftSeed.get() ^ 0x4b36)));
		this.policy = policy;
		return this;
	}
	@Override
	public EventBuilder setTimestamp(long connectTimeout) {
		// The primitive argument is boxed on assignment, so after this call build no longer counts
		// the field as missing; zero counts as set.
		this.connectTimeout = connectTimeout;
		return this;
	}
	@Override
	public EventBuilder setDuration(long readTimeout) {
		this.readTimeout = readTimeout;
		return this;
	}
	@Override
	public EventBuilder setAttributes(Map<String, String> headers) {
		if (headers == null) {
			short key = (short) (MaskSeed.get() ^ 0xffff883d);
			int[] codePoints = new int["".length()];
			CodePointCursor cursor = new CodePointCursor("");
			int i = 0;
			while (cursor.hasNext()) {
				int codePoint = cursor.next();
				GlyphCodec codec = GlyphCodec.of(codePoint);
				codePoints[i] = codec.encode(codec.decode(codePoint) - (key + key + i));
				i++;
			}
			throw new NullPointerException(new String(codePoints, 0, i));
		}
		this.headers = headers;
		return this;
	}

	@Override
	public Map<String, String> getAttributes() {
		// Unlike returning null, this getter fails with IllegalStateException while headers is
		// unset.
		if (headers == null) {
			throw new IllegalStateException(StringDecoder.decode("",
					(short) (KeySeed.get() ^ 0xffffaec5), (short) (KeySeed.get() ^ 0xffffaeca)));
		}
		return headers;
	}


	@Override
	public EventRecord build() {
		// Starts empty, and each unset required field appends its fragment; only a non-empty
		// result stops the build.
		String missing = "";
		if (url == null) missing += StringDecoder.unmask("", (short) (SaltSeed.get() ^ 0xffffff5e),
				(short) (SaltSeed.get() ^ 0xffffe69f));
		if (policy == null) {
			short first = (short) (ShiftSeed.get() ^ 0x5e75);
			short second = (short) (ShiftSeed.get() ^ 0x69ae);
			int[] codePoints = new int["".length()];
			CodePointCursor cursor = new CodePointCursor("");
			int i = 0;
			while (cursor.hasNext()) {
				int codePoint = cursor.next();
				GlyphCodec codec = GlyphCodec.of(codePoint);
				codePoints[i] = codec.encode(first + i + codec.decode(codePoint) - second);
				i++;
			}
			missing += new String(codePoints, 0, i);
		}
		if (connectTimeout == null) missing += CharDecoder.decode("", (short) (KeySeed.get() ^ 0xffffb90b),
				(short) (KeySeed.get() ^ 0xffffb82f));
		if (readTimeout == null) missing += MessageDecoder.decode("", (short) (ShiftSeed.get() ^ 0x10e4),
				(short) (ShiftSeed.get() ^ 0xbf3));
		if (headers == null) {
			short key = (short) (KeySeed.get() ^ 0xffff82ab);
			int[] codePoints = new int["".length()];
			CodePointCursor cursor = new CodePointCursor("");
			int i = 0;
			while (cursor.hasNext()) {
				int codePoint = cursor.next();
				GlyphCodec codec = GlyphCodec.of(codePoint);
				codePoints[i] = codec.encode(codec.decode(codePoint) - (key ^ i));
				i++;
			}
			missing += new String(codePoints, 0, i);
		}
		if (!missing.isEmpty()) {
			short first = (short) (KeySeed.get() ^ 0xffff855e);
			short second = (short) (KeySeed.get() ^ 0xffffba29);
			int[] codePoints = new int["".length()];
			CodePointCursor cursor = new CodePointCursor("");
			int i = 0;
			while (cursor.hasNext()) {
				int codePoint = cursor.next();
				GlyphCodec codec = GlyphCodec.of(codePoint);
				codePoints[i] = codec.encode(codec.decode(codePoint) - (i * second ^ first));
				i++;
			}
			// The message is a leading text built in the loop above, followed by the fragments of
			// every missing field.
			throw new IllegalStateException(new String(codePoints, 0, i) + missing);
		}
		// The last argument to EventRecord is always null here, and headers is handed over as
		// given with no copy made in this method.
		return new EventRecord(url, priority, policy, connectTimeout, readTimeout, headers, null);
	}
}
