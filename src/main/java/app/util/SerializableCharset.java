package app.util;

import java.io.Serializable;
import java.nio.charset.Charset;

/** Serialized form that keeps a {@link Charset} by name. */
public class SerializableCharset implements Serializable {
  public static final long serialVersionUID = 0L;
  public final String charsetName;

  public SerializableCharset(Charset charsetName) {
    this.charsetName = charsetName.name();
  }

  private Object readResolve() {
    return Sinks.charSequencesOf(Charset.forName(charsetName));
  }
}
