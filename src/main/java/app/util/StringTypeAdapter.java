/*
 * A type adapter with type id 2079 that deserializes by returning the input string unchanged and
 * never reading the context.
 */
package app.util;

public class StringTypeAdapter extends DigitTester {
    @Override
    public short getTypeId() {
        return 2079;
    }

    @Override
    public Object deserialize(
            String xmlElement, KeyValueStore2 deserializationContext)
            throws JsonSyntaxError {
        return xmlElement;
    }
}
