/*
 * Collects 29 int attributes through chained setters and turns them into a StyleAttributes in one
 * constructor call. Each setter stores its value and returns this builder, so the calls can be
 * chained in any order. Nothing is checked or derived here. A field that is never set reaches
 * build() as 0, the Java default for int.
 */
package app.util;

/**
 * Builder for {@link StyleAttributes}.
 */
public final class RequestBuilder5 {

  /**
   * There is one field per constructor argument: attributeN is passed as argument N of
   * StyleAttributes.
   */
  public int attribute1;
  public int attribute2;
  public int attribute3;
  public int attribute4;
  public int attribute5;
  public int attribute6;
  public int attribute7;
  public int attribute8;
  public int attribute9;
  public int attribute10;
  public int attribute11;
  public int attribute12;
  public int attribute13;
  public int attribute14;
  public int attribute15;
  public int attribute16;
  public int attribute17;
  public int attribute18;
  public int attribute19;
  public int attribute20;
  public int attribute21;
  public int attribute22;
  public int attribute23;
  public int attribute24;
  public int attribute25;
  public int attribute26;
  public int attribute27;
  public int attribute28;
  public int attribute29;

  /**
   * Calling a setter again overwrites the earlier value, so the last write wins.
   */
  public RequestBuilder5 setAttribute1(int value) {
    this.attribute1 = value;
    return this;
  }

  public RequestBuilder5 setAttribute2(int value) {
    this.attribute2 = value;
    return this;
  }

  public RequestBuilder5 setAttribute3(int value) {
    this.attribute3 = value;
    return this;
  }

  public RequestBuilder5 setAttribute4(int value) {
    this.attribute4 = value;
    return this;
  }

  public RequestBuilder5 setAttribute5(int value) {
    this.attribute5 = value;
    return this;
  }

  public RequestBuilder5 setAttribute6(int value) {
    this.attribute6 = value;
    return this;
  }

  public RequestBuilder5 setAttribute7(int value) {
    this.attribute7 = value;
    return this;
  }

  public RequestBuilder5 setAttribute8(int value) {
    this.attribute8 = value;
    return this;
  }

  public RequestBuilder5 setAttribute9(int value) {
    this.attribute9 = value;
    return this;
  }

  public RequestBuilder5 setAttribute10(int value) {
    this.attribute10 = value;
    return this;
  }

  public RequestBuilder5 setAttribute11(int value) {
    this.attribute11 = value;
    return this;
  }

  public RequestBuilder5 setAttribute12(int value) {
    this.attribute12 = value;
    return this;
  }

  public RequestBuilder5 setAttribute13(int value) {
    this.attribute13 = value;
    return this;
  }

  public RequestBuilder5 setAttribute14(int value) {
    this.attribute14 = value;
    return this;
  }

  public RequestBuilder5 setAttribute15(int value) {
    this.attribute15 = value;
    return this;
  }

  /**
   * Like every setter, this returns the same builder rather than a copy, so a chain started on one
   * builder keeps updating that builder.
   */
  public RequestBuilder5 setAttribute16(int value) {
    this.attribute16 = value;
    return this;
  }

  public RequestBuilder5 setAttribute17(int value) {
    this.attribute17 = value;
    return this;
  }

  public RequestBuilder5 setAttribute18(int value) {
    this.attribute18 = value;
    return this;
  }

  public RequestBuilder5 setAttribute19(int value) {
    this.attribute19 = value;
    return this;
  }

  public RequestBuilder5 setAttribute20(int value) {
    this.attribute20 = value;
    return this;
  }

  public RequestBuilder5 setAttribute21(int value) {
    this.attribute21 = value;
    return this;
  }

  public RequestBuilder5 setAttribute22(int value) {
    this.attribute22 = value;
    return this;
  }

  public RequestBuilder5 setAttribute23(int value) {
    this.attribute23 = value;
    return this;
  }

  public RequestBuilder5 setAttribute24(int value) {
    this.attribute24 = value;
    return this;
  }

  public RequestBuilder5 setAttribute25(int value) {
    this.attribute25 = value;
    return this;
  }

  public RequestBuilder5 setAttribute26(int value) {
    this.attribute26 = value;
    return this;
  }

  public RequestBuilder5 setAttribute27(int value) {
    this.attribute27 = value;
    return this;
  }

  public RequestBuilder5 setAttribute28(int value) {
    this.attribute28 = value;
    return this;
  }

  /**
   * Setting a value after build() does not change an object that was already built, because the
   * ints are copied into the constructor call by value.
   */
  public RequestBuilder5 setAttribute29(int value) {
    this.attribute29 = value;
    return this;
  }

  /**
   * Builds a {@link StyleAttributes} from the values set on this builder.
   */
  public StyleAttributes build() {
    // The arguments follow field order 1 through 29. All of them are int, so swapping two still
    // compiles and silently sets the wrong attribute. Keep this order in step with the
    // StyleAttributes constructor. build() may be called repeatedly, and each call creates a new
    // object from the current values.
    return new StyleAttributes(attribute1, attribute2, attribute3, attribute4, attribute5, attribute6, attribute7, attribute8, attribute9, attribute10, attribute11, attribute12, attribute13, attribute14, attribute15, attribute16, attribute17, attribute18, attribute19, attribute20, attribute21, attribute22, attribute23, attribute24, attribute25, attribute26, attribute27, attribute28, attribute29);
  }
}
