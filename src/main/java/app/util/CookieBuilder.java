/*
 * Collects cookie attributes through chained setters that check their input, then hands itself to
 * StoredCookie in build(). The setters reject null for name and value, and also reject values with
 * surrounding whitespace. The domain is stored in canonical form, with a flag for subdomain
 * matching. The constructor fills path with a default string. expiresAt starts at MAX_DATE with
 * maxAgeSet false until setExpiresAt runs. The setters only ever switch secure and httpOnly on.
 */
package app.util;

import javax.annotation.Nullable;

/**
 * Builder for {@link StoredCookie}.
 */
public final class CookieBuilder {
  @Nullable
  public String name;
  @Nullable
  public String value;
  public String path;
  /**
   * Default expiry is the latest allowed instant, but maxAgeSet stays false, so this default can
   * be told apart from an explicit setExpiresAt(MAX_DATE).
   */
  public long expiresAt = MAX_DATE;
  public boolean maxAgeSet;
  @Nullable
  public String domain;
  public boolean includeSubdomains;
  public boolean secure;
  public boolean httpOnly;

  public CookieBuilder() {
    // Builds the default path from each code point of a stored string. Within the CharDecoder's
    // encoded range, it subtracts an entry of XorKeyTable.keys, chosen by index modulo the table
    // length and XORed with key plus that index.
    short key = (short) (DeviceSeedSource.getSeed() ^ 0x50f1);
    int[] chars = new int["".length()];
    CodePointReader reader = new CodePointReader("");
    int written = 0;
    while (reader.hasNext()) {
      int cp = reader.nextChar();
      CharDecoder kind = CharDecoder.kindOf(cp);
      int encoded = kind.encodeValue(cp);
      short[] table = XorKeyTable.keys;
      chars[written] = kind.decodeValue(encoded - (table[written % table.length] ^ (key + written)));
      written++;
    }
    this.path = new String(chars, 0, written);
  }

  /** Sets the name of this cookie. */
  public CookieBuilder setName(String name) {
    // Null is refused before the trim test would hit it. The exception message comes from a
    // seed-keyed decode of a stored string.
    if (name == null) {
      short key = (short) (AppSeedSource.getSeed() ^ 0xffffa4c3);
      int[] chars = new int["".length()];
      CodePointReader reader = new CodePointReader("");
      int written = 0;
      while (reader.hasNext()) {
        int cp = reader.nextChar();
        CharDecoder kind = CharDecoder.kindOf(cp);
        chars[written] = kind.decodeValue(key + written + kind.encodeValue(cp));
        written++;
      }
      throw new NullPointerException(new String(chars, 0, written));
    }
    // trim() strips characters at or below U+0020 from both ends, so "a b" passes while " ab" or
    // "ab\t" is refused. An accepted name is stored unchanged.
    if (!name.trim().equals(name)) {
      short key1 = (short) (DeviceSeedSource.getSeed() ^ 0x2733);
      short key2 = (short) (DeviceSeedSource.getSeed() ^ 0x3b8b);
      int[] chars = new int["".length()];
      CodePointReader reader = new CodePointReader("");
      int written = 0;
      while (reader.hasNext()) {
        int cp = reader.nextChar();
        CharDecoder kind = CharDecoder.kindOf(cp);
        chars[written] = kind.decodeValue(key1 + written + kind.encodeValue(cp) + key2);
        written++;
      }
      throw new IllegalArgumentException(new String(chars, 0, written));
    }
    this.name = name;
    return this;
  }

  /** Sets the value of this cookie. */
  public CookieBuilder setValue(String value) {
    // Same rules as setName: null is refused, and so is any value with leading or trailing
    // whitespace or control characters.
    if (value == null) throw new NullPointerException(StringDecoderC.decodeWithOffset("", (short) (KeyProviderB.seedValue() ^ 0xffffe072)));
    if (!value.trim().equals(value)) {
      throw new IllegalArgumentException(StringDecoderB.decodeText("", (short) (ClockSeedSource.getSeedInt() ^ 0xfffffd85)));
    }
    this.value = value;
    return this;
  }

  /**
   * Sets the expiry time in milliseconds since the epoch. Values not above zero become
   * {@link Long#MIN_VALUE}; larger values are capped at {@link #MAX_DATE}.
   */
  public CookieBuilder setExpiresAt(long expiresAt) {
    if (expiresAt <= 0) expiresAt = Long.MIN_VALUE;
    if (expiresAt > MAX_DATE) expiresAt = MAX_DATE;
    this.expiresAt = expiresAt;
    // maxAgeSet is set even when the value was clamped. For example, setExpiresAt(0) stores
    // Long.MIN_VALUE with maxAgeSet true.
    this.maxAgeSet = true;
    return this;
  }

  public CookieBuilder setDomain(String domain) {
    return setDomainInternal(domain, false);
  }

  public CookieBuilder setDomainWithSubdomains(String domain) {
    return setDomainInternal(domain, true);
  }

  private CookieBuilder setDomainInternal(String domain, boolean includeSubdomains) {
    if (domain == null) throw new NullPointerException(StringDecoderD.decodeStringOffset("", (short) (IntMixerB.seedValue() ^ 0xffffb831)));

    // A null result from canonicalizeHost marks the domain unusable, and the error message appends
    // the raw input. On success the canonical form is stored, not the argument.
    String canonicalDomain = CacheUtil.canonicalizeHost(domain);
    if (canonicalDomain == null) {
      throw new IllegalArgumentException(StringDecoderA2.decodeStringWithKey("", (short) (BuildSeedSource.nextInt() ^ 0xffffa6f1))
              + domain);
    }

    this.domain = canonicalDomain;
    // The last call wins, so setDomain after setDomainWithSubdomains clears the subdomain flag
    // again.
    this.includeSubdomains = includeSubdomains;
    return this;
  }

  /** Sets the path of this cookie. */
  public CookieBuilder setPath(String path) {
    // The path must begin with the decoded prefix. A null path throws NullPointerException from
    // startsWith rather than the IllegalArgumentException below.
    if (!path.startsWith(StringDecoderA.decodeWithKeyTable("", (short) (DeviceSeedSource.getSeed() ^ 0x19d2), (short) (DeviceSeedSource.getSeed() ^ 0x7794)))) {
      short key = (short) (ProcessSeedSource.getSeed() ^ 0x3091);
      int[] chars = new int["".length()];
      CodePointReader reader = new CodePointReader("");
      int written = 0;
      while (reader.hasNext()) {
        int cp = reader.nextChar();
        CharDecoder kind = CharDecoder.kindOf(cp);
        chars[written] = kind.decodeValue((key ^ written) + kind.encodeValue(cp));
        written++;
      }
      throw new IllegalArgumentException(new String(chars, 0, written));
    }
    this.path = path;
    return this;
  }

  /**
   * Takes no argument, and nothing in the builder turns secure or httpOnly back off.
   */
  public CookieBuilder setSecure() {
    this.secure = true;
    return this;
  }

  public CookieBuilder setHttpOnly() {
    this.httpOnly = true;
    return this;
  }

  public StoredCookie build() {
    return new StoredCookie(this);
  }

  private static final long MAX_DATE = 253_402_300_799_999L; // 'Fri, 31 Dec 9999 23:59:59 GMT'.
}
