package app.util;

// Maps each Mode constant to its case index for switch statements.
public class ModeSwitchMap {
  public static final int[] $SwitchMap$app$util$Mode = new int[Mode.values().length];

  static {
    try {
      $SwitchMap$app$util$Mode[Mode.FIRST.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$app$util$Mode[Mode.SECOND.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$app$util$Mode[Mode.THIRD.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$app$util$Mode[Mode.FOURTH.ordinal()] = 4;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$app$util$Mode[Mode.FIFTH.ordinal()] = 5;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$app$util$Mode[Mode.SIXTH.ordinal()] = 6;
    } catch (NoSuchFieldError e) {
    }
  }
}
