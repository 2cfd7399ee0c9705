package app.util;

/**
 * Validates and reads the values of one built-in datatype. A datatype names some of these
 * methods in its own way: the methods of one meaning (the allowed facets, reading a value)
 * hand on to each other, so a datatype implements one of each; the others have the defaults
 * of a datatype without order, digits or length.
 */
public abstract class DigitTester {
    public static boolean isDigit(char ch) {
        return ch >= '0' && ch <= '9';
    }

    // the facets the datatype allows (a bit set of facet codes)

    public short getTypeId() {
        return getTypeCode();
    }

    public short getTypeCode() {
        return getType();
    }

    public short getType() {
        return maxLength();
    }

    public short maxLength() {
        return getKind();
    }

    public short getKind() {
        return getTypeId();
    }

    // the actual value of a lexical form

    public Object parseValue(String content, KeyValueStore2 context) throws JsonSyntaxException {
        return parse(content, context);
    }

    public Object parse(String content, KeyValueStore2 context) throws JsonSyntaxException {
        return deserialize(content, context);
    }

    public Object deserialize(String content, KeyValueStore2 context) throws JsonSyntaxException {
        return convert(content, context);
    }

    public Object convert(String content, KeyValueStore2 context) throws JsonSyntaxException {
        return parseValue(content, context);
    }

    public Object convert(String content, EntityStore context) throws JsonSyntaxException {
        return parseValue(content, context);
    }

    /** Checks the rules beyond the lexical form; none by default. */
    public void validate(Object value, KeyValueStore2 context) throws JsonSyntaxException {
    }

    /** Order of two values: -1 when the datatype has no order. */
    public int compare(Object value1, Object value2) {
        return -1;
    }

    public int compareValues(Object value1, Object value2) {
        return compare(value1, value2);
    }

    public boolean equalValues(Object value1, Object value2) {
        return value1.equals(value2);
    }

    public boolean valuesEqual(Object value1, Object value2) {
        return equalValues(value1, value2);
    }

    public int hashOf(Object value) {
        return value.hashCode();
    }

    /** The length of a value (for the length facets): the characters of a string, else -1. */
    public int getSize(Object value) {
        return (value instanceof String) ? ((String) value).length() : -1;
    }

    public int sizeOf(Object value) {
        return getSize(value);
    }

    public int measure(Object value) {
        return getSize(value);
    }

    public int serializedLength(Object value) {
        return getSize(value);
    }

    /** The total digits of a value; -1 when the datatype has none. */
    public int getHighValue(Object value) {
        return -1;
    }

    /** The fraction digits of a value; -1 when the datatype has none. */
    public int getLowValue(Object value) {
        return -1;
    }
}
