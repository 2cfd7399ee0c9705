/*
 * Fans every value written to it out to an array of Hasher sinks, in array order, and returns
 * itself so calls chain. Each put method forwards the same arguments to each sink in turn. The
 * ByteBuffer overload resets the buffer to its starting position before each sink reads it. hash()
 * hands all the sinks to the owning CompositeSource, which combines them into one HashCode.
 */
package app.util;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public class CompositeSink implements Hasher {
  /**
   * Each write reaches these sinks in array order; with an empty array every put does nothing but
   * return this.
   */
  public final Hasher[] sinks;
  public final CompositeSource owner;

  public CompositeSink(CompositeSource owner, Hasher[] elements) {
    this.owner = owner;
    this.sinks = elements;
  }

  @Override
  public Hasher putByte(byte b) {
    for (Hasher sink : sinks) {
      sink.putByte(b);
    }

    return this;
  }

  @Override
  public Hasher putBytes(byte[] bytes) {
    for (Hasher sink : sinks) {
      sink.putBytes(bytes);
    }

    return this;
  }

  @Override
  public Hasher putBytes(byte[] bytes, int off, int len) {
    for (Hasher sink : sinks) {
      sink.putBytes(bytes, off, len);
    }

    return this;
  }

  @Override
  public Hasher putBytes(ByteBuffer buf) {
    int pos = buf.position();
    for (Hasher sink : sinks) {
      // Each sink reads the buffer from the same starting position.
      Logs2.setPosition(buf, pos);
      sink.putBytes(buf);
    }

    return this;
  }

  @Override
  public Hasher putShort(short s) {
    for (Hasher sink : sinks) {
      sink.putShort(s);
    }

    return this;
  }

  @Override
  public Hasher putInt(int i) {
    for (Hasher sink : sinks) {
      sink.putInt(i);
    }

    return this;
  }

  @Override
  public Hasher putLong(long l) {
    for (Hasher sink : sinks) {
      sink.putLong(l);
    }

    return this;
  }

  @Override
  public Hasher putFloat(float v) {
    for (Hasher sink : sinks) {
      sink.putFloat(v);
    }

    return this;
  }

  @Override
  public Hasher putDouble(double v) {
    for (Hasher sink : sinks) {
      sink.putDouble(v);
    }

    return this;
  }

  @Override
  public Hasher putBoolean(boolean b) {
    for (Hasher sink : sinks) {
      sink.putBoolean(b);
    }

    return this;
  }

  @Override
  public Hasher putChar(char c) {
    for (Hasher sink : sinks) {
      sink.putChar(c);
    }

    return this;
  }

  @Override
  public Hasher putChars(CharSequence sequence) {
    for (Hasher sink : sinks) {
      sink.putChars(sequence);
    }

    return this;
  }

  @Override
  public Hasher putString(CharSequence sequence, Charset charset) {
    for (Hasher sink : sinks) {
      sink.putString(sequence, charset);
    }

    return this;
  }

  @Override
  public <T> Hasher putObject(T object, ValueAction<? super T> funnel) {
    for (Hasher sink : sinks) {
      sink.putObject(object, funnel);
    }

    return this;
  }

  @Override
  public HashCode hash() {
    // Finishing is left to the owner, which receives the sink array itself rather than hash codes
    // computed here.
    return owner.combine(sinks);
  }
}
