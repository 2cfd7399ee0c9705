package app.util;

/**
 * レベル値と、一つまたは二つの {@link EcBlockGroup} を保持します。
 */
public final class Layer {
  public final int level;
  public final EcBlockGroup[] entries;

  public Layer(int level, EcBlockGroup entry, LayerMarker marker) {
    this(level, entry);
  }

  public Layer(int level, EcBlockGroup entry1, EcBlockGroup entry2, LayerMarker marker) {
    this(level, entry1, entry2);
  }

  public Layer(int level, EcBlockGroup entry) {
    this.level = level;
    this.entries = new EcBlockGroup[] { entry };
  }

  public Layer(int level, EcBlockGroup entry1, EcBlockGroup entry2) {
    this.level = level;
    this.entries = new EcBlockGroup[] { entry1, entry2 };
  }

  /**
   * Layer のレベル値を返します。
   *
   * @return この Layer のレベル値
   */
  public int getLevel() {
    return level;
  }

  /**
   * この Layer が保持する EcBlockGroup のアレイを返します。
   * @return この Layer の EcBlockGroup
   */
  public EcBlockGroup[] getEntries() {
    return entries;
  }
}
