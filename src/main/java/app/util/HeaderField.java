package app.util;

/** A header of an HTTP/2 header block, with the size HPACK counts for it in a dynamic table. */
public final class HeaderField {
    /** Names that start with this are pseudo-headers (RFC 7540, 8.1.2.1). */
    public static final ByteString2 PSEUDO_PREFIX = ByteString2.encodeUtf8(":");
    public static final ByteString2 STATUS_NAME = ByteString2.encodeUtf8(":status");
    public static final ByteString2 METHOD = ByteString2.encodeUtf8(":method");
    public static final ByteString2 PATH = ByteString2.encodeUtf8(":path");
    public static final ByteString2 SCHEME = ByteString2.encodeUtf8(":scheme");
    public static final ByteString2 AUTHORITY = ByteString2.encodeUtf8(":authority");
    public static final ByteString2 AUTHORITY_NAME = AUTHORITY;

    public final ByteString2 name;
    public final ByteString2 value;
    /** Name and value length plus the 32 bytes of overhead HPACK counts for an entry. */
    public final int size;

    public HeaderField(String name, String value) {
        this(ByteString2.encodeUtf8(name), ByteString2.encodeUtf8(value));
    }

    public HeaderField(ByteString2 name, String value) {
        this(name, ByteString2.encodeUtf8(value));
    }

    public HeaderField(ByteString2 name, ByteString2 value) {
        this.name = name;
        this.value = value;
        this.size = 32 + name.size() + value.size();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof HeaderField
                && name.equals(((HeaderField) other).name) && value.equals(((HeaderField) other).value);
    }

    @Override
    public int hashCode() {
        return 31 * name.hashCode() + value.hashCode();
    }

    @Override
    public String toString() {
        return name.utf8() + ": " + value.utf8();
    }
}
