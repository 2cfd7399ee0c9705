/*
 * Presents a SAX2 Attributes object through the older SAX1 AttributeList interface, so SAX1-style
 * code can read attributes from a SAX2 source. Every getter forwards to the current attributes, so
 * setAttributes must be called first; until then the field is null and any getter throws
 * NullPointerException.
 */
package app.util;

import org.xml.sax.AttributeList;
import org.xml.sax.Attributes;
import org.xml.sax.helpers.XMLReaderAdapter;

public final class AttributesAdapter3 implements AttributeList {

    public final XMLReaderAdapter reader;
    public Attributes attributes;

    public AttributesAdapter3(final XMLReaderAdapter reader) {
        this.reader = reader;
    }

    @Override
    public int getLength() {
        return attributes.getLength();
    }

    @Override
    public String getName(final int i) {
        // AttributeList has no namespace notion, so the qualified name is returned.
        return attributes.getQName(i);
    }

    @Override
    public String getType(final int i) {
        return attributes.getType(i);
    }

    @Override
    public String getType(final String string) {
        return attributes.getType(string);
    }

    @Override
    public String getValue(final int i) {
        return attributes.getValue(i);
    }

    @Override
    public String getValue(final String string) {
        return attributes.getValue(string);
    }

    public void setAttributes(final Attributes attributes) {
        this.attributes = attributes;
    }
}
