package app.util;

public class ValueUnwrapper implements Function2<OFU, gCr> {
  public static final ValueUnwrapper INSTANCE = new ValueUnwrapper();

  @Override
  public gCr apply(OFU range) {
    return range.lowerBound;
  }
}
