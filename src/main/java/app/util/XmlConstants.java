package app.util;

import org.apache.xerces.impl.xs.SchemaSymbols;

/** Names of the XML Schema vocabulary that the schema traversers report in their errors (xercesImpl's schema symbols). */
public final class XmlConstants {
    /** The identity constraint named by its {@code name}. */
    public static final String ID_ATTRIBUTE = SchemaSymbols.ATT_NAME;
    public static final String NAME_ATTRIBUTE = SchemaSymbols.ATT_NAME;
    /** The key a keyref refers to. */
    public static final String TYPE_ATTRIBUTE = SchemaSymbols.ATT_REFER;
    /** A unique constraint (the other one its traverser reads is a key). */
    public static final String MERGE = SchemaSymbols.ELT_UNIQUE;
    public static final String ELEMENT_NAME = SchemaSymbols.ELT_KEYREF;

    private XmlConstants() {
    }
}
