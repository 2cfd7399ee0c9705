/*
 * Each failure path yields null rather than an exception: a set loaderUnavailable flag, a null
 * system loader, a SecurityException (logged at info level) or a ClassNotFoundException. Otherwise
 * the class named by a string computed from a seed is loaded through the system loader.
 */
package app.util;

import java.util.logging.Logger;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * Loads a class through the system class loader, if one is available.
 */
public class SystemClassLoaderFinder implements ClassProvider2 {
  /**
   * When true, the loader is never queried.
   */
  public static boolean loaderUnavailable;

  @Override
  @NullableDecl
  public Class<?> findSystemClass() {
    if (loaderUnavailable) {
      return null;
    }
    ClassLoader loader;
    try {
      loader = ClassLoader.getSystemClassLoader();
      if (loader == null) {
        return null;
      }
    } catch (SecurityException ex) {
      // Access to the system loader was refused; the message is logged and null returned.
      Logger logger = ReferenceCleaner.getLogger();
      // Decodes the log message at runtime.
      short key = (short) (MaskSource.getSeed() ^ 0xffffadc8);
      short step = (short) (MaskSource.getSeed() ^ 0xfffff206);
      int[] codePoints = new int["".length()];
      CodePointReader cursor = new CodePointReader("");
      int i = 0;
      while (cursor.hasNext()) {
        int codePoint = cursor.next();
        CharCodec codec = CharCodec.forCodePoint(codePoint);
        codePoints[i] = codec.fromOffset((i * step ^ key) + codec.toOffset(codePoint));
        i++;
      }
      logger.info(new String(codePoints, 0, i));
      return null;
    }
    // Decodes the class name at runtime.
    short key = (short) (KeySource.getSeed() ^ 0x4594);
    int[] codePoints = new int[""
        .length()];
    CodePointReader cursor = new CodePointReader("");
    int i = 0;
    while (cursor.hasNext()) {
      int codePoint = cursor.next();
      CharCodec codec = CharCodec.forCodePoint(codePoint);
      // Each offset is lowered by key plus the index.
      codePoints[i] = codec.fromOffset(codec.toOffset(codePoint) - (key + i));
      i++;
    }
    String className = new String(codePoints, 0, i);
    try {
      // Only ClassNotFoundException is caught; errors from loading or linking propagate.
      return loader.loadClass(className);
    } catch (ClassNotFoundException ex) {
      // Class not present; fall through to null.
    }
    return null;
  }
}
