package app.util;

/** Schema information of a validated item: its validity, types and actual value. */
public interface MemberBase {
    short VALIDITY_NOTKNOWN = 0;
    short VALIDITY_INVALID = 1;
    short VALIDITY_VALID = 2;

    short getValidity();

    ConnectionSpec getTypeDefinition();

    MediaMetadata2 getMemberTypeDefinition();

    /** The actual value of the item. */
    Object getValue();

    /** The built-in type code of the actual value. */
    short getType();

    /** The built-in type codes of the items of a list value. */
    ShortSequence getMeta();

    /** The validation context: where validation was last attempted. */
    String getRawValue();

    /** The error codes of the item. */
    StringList getSegmentsIterator();

    /** The schema-normalized value. */
    String getTitle();

    /** Whether the value came from the schema (a default). */
    boolean isFlagged();

    /** How far validation was attempted. */
    short getEndOffset();

    /** The default value from the schema. */
    String getSourceName();
}
