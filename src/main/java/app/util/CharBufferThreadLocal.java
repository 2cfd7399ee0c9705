package app.util;

// per-thread reusable char buffer
public class CharBufferThreadLocal extends ThreadLocal<char[]> {
  @Override public char[] initialValue() {
    return new char[1024];
  }
}
