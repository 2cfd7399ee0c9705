/*
 * Holds twenty-nine integer values fixed at construction, each stored in its own final field.
 */
package app.util;

/**
 * Immutable holder of a fixed set of integer style values.
 */
public final class StyleAttributes {

  /**
   * Each field name gives only a position. What a value means is decided by the code that builds
   * and reads the object.
   */
  public final int attribute1;
  public final int attribute2;
  public final int attribute3;
  public final int attribute4;
  public final int attribute5;
  public final int attribute6;
  public final int attribute7;
  public final int attribute8;
  public final int attribute9;
  public final int attribute10;
  public final int attribute11;
  public final int attribute12;
  public final int attribute13;
  public final int attribute14;
  public final int attribute15;
  public final int attribute16;
  public final int attribute17;
  public final int attribute18;
  public final int attribute19;
  public final int attribute20;
  public final int attribute21;
  public final int attribute22;
  public final int attribute23;
  public final int attribute24;
  public final int attribute25;
  public final int attribute26;
  public final int attribute27;
  public final int attribute28;
  public final int attribute29;

  /**
   * Parameter n is stored in field n. All parameters are int, so swapping two arguments still
   * compiles without error, and the caller must keep the order right.
   */
  public StyleAttributes(
      int attribute1,
      int attribute2,
      int attribute3,
      int attribute4,
      int attribute5,
      int attribute6,
      int attribute7,
      int attribute8,
      int attribute9,
      int attribute10,
      int attribute11,
      int attribute12,
      int attribute13,
      int attribute14,
      int attribute15,
      int attribute16,
      int attribute17,
      int attribute18,
      int attribute19,
      int attribute20,
      int attribute21,
      int attribute22,
      int attribute23,
      int attribute24,
      int attribute25,
      int attribute26,
      int attribute27,
      int attribute28,
      int attribute29
  ) {
    // Every field is final and assigned exactly once, here. An instance therefore never changes
    // after construction and can be shared between threads once built.
    this.attribute1 = attribute1;
    this.attribute2 = attribute2;
    this.attribute3 = attribute3;
    this.attribute4 = attribute4;
    this.attribute5 = attribute5;
    this.attribute6 = attribute6;
    this.attribute7 = attribute7;
    this.attribute8 = attribute8;
    this.attribute9 = attribute9;
    this.attribute10 = attribute10;
    this.attribute11 = attribute11;
    this.attribute12 = attribute12;
    this.attribute13 = attribute13;
    this.attribute14 = attribute14;
    this.attribute15 = attribute15;
    this.attribute16 = attribute16;
    this.attribute17 = attribute17;
    this.attribute18 = attribute18;
    this.attribute19 = attribute19;
    this.attribute20 = attribute20;
    this.attribute21 = attribute21;
    this.attribute22 = attribute22;
    this.attribute23 = attribute23;
    this.attribute24 = attribute24;
    this.attribute25 = attribute25;
    this.attribute26 = attribute26;
    this.attribute27 = attribute27;
    this.attribute28 = attribute28;
    this.attribute29 = attribute29;
  }

}
