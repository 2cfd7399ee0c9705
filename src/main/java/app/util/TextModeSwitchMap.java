package app.util;

// Maps each Mode constant to its case index for switch statements.
// (The table of Pdf417Decoder's switch over its text sub-mode, TextMode, in the order of its cases.)
public class TextModeSwitchMap {
  public static final int[] $SwitchMap$app$util$Mode = new int[TextMode.values().length];

  static {
    try {
      $SwitchMap$app$util$Mode[TextMode.ALPHA.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$app$util$Mode[TextMode.LOWER.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$app$util$Mode[TextMode.MIXED.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$app$util$Mode[TextMode.PUNCT.ordinal()] = 4;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$app$util$Mode[TextMode.ALPHA_SHIFT.ordinal()] = 5;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$app$util$Mode[TextMode.PUNCT_SHIFT.ordinal()] = 6;
    } catch (NoSuchFieldError e) {
    }
  }
}
