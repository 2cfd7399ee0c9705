package app.util;

/** Maps {@link Kind} constants to their case numbers in switch statements. */
public class EnumOrdinalMap {

  /**
   * Indexed by Kind ordinal and holding case numbers 1 to 4. Entries for unlisted constants stay
   * 0, and a constant missing at runtime is skipped by catching NoSuchFieldError.
   */
  public static final int[] $SwitchMap$bu$Kind = new int[Kind.values().length];

  static {
    try {
      $SwitchMap$bu$Kind[Kind.ALPHA.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$bu$Kind[Kind.BETA.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$bu$Kind[Kind.GAMMA.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$bu$Kind[Kind.DELTA.ordinal()] = 4;
    } catch (NoSuchFieldError e) {
    }
  }
}
