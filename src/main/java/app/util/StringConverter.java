/*
 * Converter reporting type 0 that returns the input string unchanged and ignores the entity store.
 */
package app.util;

public class StringConverter extends DigitTester {
    @Override
    public short getType() {
        return 0;
    }

    @Override
    public Object convert(String strval, EntityStore entityStore) throws ConversionException {
        return strval;
    }
}
