package app.util;

import java.io.Serializable;

/**
 * Holds a name, version and tag from which a {@link TaggedHashFunction} can be built again.
 */
public final class SerializedTag implements Serializable {
  public static final long SERIAL_VERSION = 0L;

  public final String name;
  public final int version;
  public final String tag;

  public SerializedTag(String name, int version, String tag, AccessMarker marker) {
    this(name, version, tag);
  }

  public SerializedTag(String name, int version, String tag) {
    this.name = name;
    this.version = version;
    this.tag = tag;
  }

  private Object toFunction() {
    return new DigestHashFunction(name, version, tag);
  }
}
