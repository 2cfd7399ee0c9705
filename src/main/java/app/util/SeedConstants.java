package app.util;

/** Seeds of the hash functions. */
public final class SeedConstants {

  /** Differs from one run of the program to the next, so hashes seeded with it are not to be stored. */
  public static final int DEFAULT_SEED = (int) System.currentTimeMillis();

  private SeedConstants() {
  }
}
