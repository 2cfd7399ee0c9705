/*
 * HTML element whose four accessors map onto DOM attributes: the two setters store a value under
 * an attribute name computed at run time, and getName and getTarget read attributes whose names
 * are likewise computed. Each name is produced on every call from a literal and keys taken from a
 * seed source, so which attribute is touched depends on that computation.
 */
package app.util;

import org.apache.html.dom.HTMLDocumentImpl;

public class HtmlAttributeNode2 extends BaseHtmlElement implements HtmlAttributeHolder {
    public static final long serialVersionUID = -396648580810072153L;

    public HtmlAttributeNode2(final HTMLDocumentImpl ownerDoc, final String name) {
        super(ownerDoc, name);
    }

    @Override
    public void setTargetValue(final String val) {
        // Each character is classified by CharDecoder.kindOf and shifted down by a key mixing a
        // KeyTable entry, the position and two seed-derived shorts; the KeyTable index wraps by
        // modulo.
        final String name_ = "";
        final short key = (short) (SeedProvider.seedValue() ^ 0xFFFF817E);

        final short key_i = (short) (SeedProvider.seedValue() ^ 0xFFFFEB81);

        final StringBuilder builder = new StringBuilder(name_.length());
        int __i = 0;

        final CharCursor cursor = new CharCursor(name_);
        while (cursor.hasNext()) {
            final int c = cursor.nextChar();
            final CharDecoder decoder = CharDecoder.kindOf(c);
            final int decoded = decoder.encodeValue(c);
            final short k = KeyTable.table[__i % KeyTable.table.length];
            builder.appendCodePoint(decoder.decodeValue(decoded - (k ^ (__i * key_i + key))));
            __i++;
        }

        final String name = builder.toString();

        // The computed name is passed straight to setAttribute, so val replaces any earlier value
        // of that attribute.
        setAttribute(name, val);
    }

    @Override
    public String getName() {
        return getAttribute(CryptoUtils.decodeWithStep("", (short) (BuildSeedSource.nextInt() ^ 0xFFFFD28F),
                (short) (BuildSeedSource.nextInt() ^ 0xFFFFBB70)));
    }

    @Override
    public String getTarget() {
        return getAttribute(TextCipher.decodeWithKeys("", (short) (AppSeedSource.getSeed() ^ 0xFFFFD0BA),
                (short) (AppSeedSource.getSeed() ^ 0xFFFFCBC1)));
    }

    @Override
    public void setValue(final String val) {
        final String name_ = "";
        final short key = (short) (AppSeedSource.getSeed() ^ 0xFFFFA684);

        final StringBuilder builder = new StringBuilder(name_.length());
        int __i = 0;

        final CharCursor cursor = new CharCursor(name_);
        while (cursor.hasNext()) {
            final int c = cursor.nextChar();
            final CharDecoder decoder = CharDecoder.kindOf(c);
            final int decoded = decoder.encodeValue(c);
            // A simpler key than in setTargetValue: one seed-derived short XORed with the
            // character position.
            builder.appendCodePoint(decoder.decodeValue(decoded - (key ^ __i)));
            __i++;
        }

        final String name = builder.toString();
        setAttribute(name, val);
    }
}
