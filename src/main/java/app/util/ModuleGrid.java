package app.util;

/** A QR code's modules while it is being built: -1 not yet set, 0 light, 1 dark. */
public final class ModuleGrid {

  public final byte[][] bytes;
  public final int width;
  public final int height;

  public ModuleGrid(int width, int height) {
    this.bytes = new byte[height][width];
    this.width = width;
    this.height = height;
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }

  /** @return the rows of modules, indexed [y][x] */
  public byte[][] getArray() {
    return bytes;
  }
}
