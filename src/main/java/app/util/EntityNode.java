/*
 * Attr2 extension describing an entity by type, value, public id and system id; TYPE_INTERNAL is 1
 * and TYPE_EXTERNAL is 2.
 */
package app.util;

public interface EntityNode extends Attr2 {
    public static final short TYPE_EXTERNAL = (short) 2;
    public static final short TYPE_INTERNAL = (short) 1;

    short getEntityType();

    String getEntityValue();

    String getPublicId();

    String getSystemId();

    void setEntityType(short s);

    void setEntityValue(String str);

    void setPublicId(String str);

    void setSystemId(String str);
}
