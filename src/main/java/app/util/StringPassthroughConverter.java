/*
 * Converter that returns the input string unchanged and reports type code 2056.
 */
package app.util;

public class StringPassthroughConverter extends DigitTester {
  @Override
  public short getTypeCode() {
    return 2056;
  }

  @Override
  public Object convert(String value, KeyValueStore2 store) throws JsonSyntaxError {
    return value;
  }
}
