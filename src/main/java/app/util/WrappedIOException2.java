package app.util;

import java.io.IOException;

/**
 * A wrapper that carries an {@link IOException} as a {@link RuntimeException}. This can be used to move an
 * {@code IOException} to a context where we can't throw a checked exception.
 *
 * <p>The contained {@code IOException} can be <i>replaced</i> by another {@code IOException}, while the original
 * is kept.
 */
public final class WrappedIOException2 extends RuntimeException {
  public IOException original;

  public IOException replacement;

  public WrappedIOException2(IOException thrownIOE) {
    super(thrownIOE);
    this.original = thrownIOE;
    this.replacement = thrownIOE;
  }

  /** Return the original {@code IOException} which was thrown. */
  public IOException getOriginal() {
    return original;
  }

  /** Return the current replacement, which is the original until one is set. */
  public IOException getReplacement() {
    return replacement;
  }

  /**
   * Attach an {@code IOException} as a replacement, after handing it together with the original to
   * {@link CacheUtil#addSuppressed}.
   */
  public void setReplacement(IOException replacement) {
    CacheUtil.addSuppressed(original, replacement);
    this.replacement = replacement;
  }
}
