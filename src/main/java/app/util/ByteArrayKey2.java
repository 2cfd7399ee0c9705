/*
 * Value event whose equals and hashCode cover the key, the payload's bytes and the options.
 */
package app.util;

import java.util.Arrays;

/**
 * Event carrying a key, a byte payload and options.
 */
public final class ByteArrayKey2 extends Event3 {
  public final String key;
  public final byte[] payload;
  public final Key2 options;

  /**
   * The params argument is ignored.
   */
  public ByteArrayKey2(String key, byte[] payload, Key2 options, EmptyStub2 params) {
    this(key, payload, options);
  }

  public ByteArrayKey2(String key, byte[] payload, Key2 options) {
    this.key = key;
    this.payload = payload;
    this.options = options;
  }

  @Override
  public String getKey() {
    return key;
  }

  @Override
  public byte[] getPayload() {
    return payload;
  }

  @Override
  public Key2 getOptions() {
    return options;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any Event3 can compare equal, not just this class, if its key, payload bytes and options
    // match.
    if (!(o instanceof Event3)) {
      return false;
    }
    final Event3 objBAK = (Event3) o;
    // Payload is compared by content; a null key or options here throws NullPointerException.
    return this.key.equals(objBAK.getKey())
        && Arrays.equals(this.payload,
            objBAK instanceof ByteArrayKey2 ? ((ByteArrayKey2) objBAK).payload : objBAK.getPayload())
        && this.options.equals(objBAK.getOptions());

  }


  @Override
  public int hashCode() {
    // Per field: multiply by 1000003, then XOR in its hash; starting from 1 gives 1000003 ^
    // key.hashCode() after the first field.
    int  h$ = 1;
    h$ *= 1000003;
    h$ ^= this.key.hashCode();
    h$ *= 1000003;
    h$ ^= Arrays.hashCode(this.payload);
    h$ *= 1000003;
    h$ ^= this.options.hashCode();
    return h$;
  }

}
