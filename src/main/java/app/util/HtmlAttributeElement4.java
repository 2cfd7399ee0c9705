/*
 * Each overridden accessor maps a metadata property onto a DOM attribute of this element through
 * the inherited getAttribute, setAttribute and boolean variants. None of them keeps its own state:
 * every call first rebuilds the attribute name from a string literal and then reads or writes that
 * attribute at once. The name comes either from a static helper or from an inline loop that shifts
 * each character's code by a key and its index. Keys come from value() of a provider class, XORed
 * with a constant and cast to short, so each name depends on what those providers return at the
 * moment of the call.
 */
package app.util;

import org.apache.html.dom.HTMLDocumentImpl;

/**
 * An element whose attribute names are decoded at runtime before each access.
 */
public class HtmlAttributeElement4 extends BaseHtmlElement
    implements RecordMetadata {

    /**
     * <i>Serialisation Id</i>.
     */
    public static final long serialVersionUID = 1424360710977241315L;

    /**
     * A webpage element.
     * @param d the document that this element belongs to.
     * @param h the tag name of the element.
     */
    public HtmlAttributeElement4(final HTMLDocumentImpl d, final String h) {
        super(d, h);
    }

    @Override
    public void setDescription(final String v) {
        // The helper gets the literal and one short key, and its result is used directly as the
        // attribute name; v is stored unchanged.
        this.setAttribute(LegacyUtils.decodeStringOffset("", (short) (KeyProviderC.value() ^ 0xffffe2e2)), v);
    }

    @Override
    public void setTitle(final String v) {
        // The cast keeps only the low 16 bits of the XOR, so the key lies in -32768..32767, but
        // the sums below are done in int and are not truncated again.
        short key = (short) (KeyProviderE.value() ^ 0x10E2);
        int idx = 0;
        int[] dec = new int["".length()];
        CharCursor cc = new CharCursor("");
        while (cc.hasNext()) {
            // idx++ here gives idxm the old index while idx already counts the characters written,
            // which is why the store uses idx - 1. The modulo wraps the table, so a literal longer
            // than ShortTable.table reuses its entries, and an empty table would throw
            // ArithmeticException.
            int ch = cc.next(), idxm = idx++ % ShortTable.table.length;
            Utf8Category chc = Utf8Category.of(ch);
            // Because + binds tighter than ^, the subtracted amount is table[idxm] ^ (key +
            // position), not (table[idxm] ^ key) + position. Utf8Category turns the character into
            // a code and back, so the shift acts on that code.
            dec[idx - 1] = chc.fromCode(chc.toCode(ch) - (ShortTable.table[idxm] ^ key + (idx - 1)));
        }
        // new String(int[], offset, count) reads dec as code points and takes only the idx entries
        // that were filled.
        this.setAttribute(new String(dec, 0, idx), v);
    }

    @Override
    public void setAuthor(final String v) {
        this.setAttribute(CryptoUtils.decodeWithKeyPair("", (short) (KeyProviderC.value() ^ 0xffff9141), (short) (KeyProviderC.value() ^ 0xffff8456)), v);
    }

    @Override
    public void setSummary(final String v) {
        short keyA = (short) (RandomBits.value() ^ 0x3057);
        short keyB = (short) (RandomBits.value() ^ 0x5027);
        int idx = 0;
        int[] dec = new int["".length()];
        CharCursor cc = new CharCursor("");
        while (cc.hasNext()) {
            int ch = cc.next();
            Utf8Category chc = Utf8Category.of(ch);
            // Each character is shifted up by keyA + keyB + idx; with keyA = 3 and keyB = 4, the
            // third character (idx 2) gains 9.
            dec[idx] = chc.fromCode(keyA + idx + chc.toCode(ch) + keyB);
            ++idx;
        }
        this.setAttribute(new String(dec, 0, idx), v);
    }

    @Override
    public String getDescription() {
        short key = (short) (SeedProvider.value() ^ 0xffffdd9e);
        int idx = 0;
        int[] dec = new int["".length()];
        CharCursor cc = new CharCursor("");
        while (cc.hasNext()) {
            int ch = cc.next();
            Utf8Category chc = Utf8Category.of(ch);
            // The offset is twice the key plus the position, so with key 10 the character at idx 0
            // shifts by 20 and the one at idx 1 by 21. setCategory uses this same form with its
            // own constant.
            dec[idx] = chc.fromCode(key + key + idx + chc.toCode(ch));
            ++idx;
        }
        return this.getAttribute(new String(dec, 0, idx));
    }

    @Override
    public boolean isEnabled() {
        short key = (short) (SeedProvider.value() ^ 0xffffbb09);
        int idx = 0;
        int[] dec = new int["".length()];
        CharCursor cc = new CharCursor("");
        while (cc.hasNext()) {
            int ch = cc.next();
            Utf8Category chc = Utf8Category.of(ch);
            // The offset is three times the key plus the position. The name is read with
            // getBooleanAttribute, so the result is a boolean rather than the attribute text.
            dec[idx] = chc.fromCode(key + key + key + idx + chc.toCode(ch));
            ++idx;
        }
        return getBooleanAttribute(new String(dec, 0, idx));
    }

    @Override
    public void setPublisher(final String v) {
        this.setAttribute(AppUtils.decodeStringOffset("", (short) (SeedProvider.value() ^ 0xffffa446)), v);
    }

    @Override
    public void setCategory(final String v) {
        short key = (short) (SeedProvider.value() ^ 0xffffcce1);
        int idx = 0;
        int[] dec = new int["".length()];
        CharCursor cc = new CharCursor("");
        while (cc.hasNext()) {
            int ch = cc.next();
            Utf8Category chc = Utf8Category.of(ch);
            dec[idx] = chc.fromCode(key + key + idx + chc.toCode(ch));
            ++idx;
        }
        this.setAttribute(new String(dec, 0, idx), v);
    }

    @Override
    public void setLanguage(final String v) {
        this.setAttribute(AppUtils.decodeString("", (short) (KeyProviderC.value() ^ 0xffffebd9)), v);
    }

    @Override
    public String getTitle() {
        short key = (short) (KeyProviderC.value() ^ 0xffffce22);
        int idx = 0;
        int[] dec = new int["".length()];
        CharCursor cc = new CharCursor("");
        while (cc.hasNext()) {
            int ch = cc.next();
            Utf8Category chc = Utf8Category.of(ch);
            // Here the offset is subtracted rather than added; setName repeats this form with its
            // own key.
            dec[idx] = chc.fromCode(chc.toCode(ch) - (key + key + idx));
            ++idx;
        }
        return this.getAttribute(new String(dec, 0, idx));
    }

    @Override
    public String getAuthor() {
        short key = (short) (AppSeedSource.value() ^ 0xffff902f);
        int idx = 0;
        int[] dec = new int["".length()];
        CharCursor cc = new CharCursor("");
        while (cc.hasNext()) {
            int ch = cc.next();
            Utf8Category chc = Utf8Category.of(ch);
            // Subtracts three times the key plus the position, the mirror of the form in
            // isEnabled.
            dec[idx] = chc.fromCode(chc.toCode(ch) - (key + key + key + idx));
            ++idx;
        }
        return this.getAttribute(new String(dec, 0, idx));
    }

    @Override
    public String getSummary() {
        return this.getAttribute(JarVerifier.decodeWithOffset("", (short) (RandomBits.value() ^ 0x739b)));
    }

    @Override
    public String getPublisher() {
        short keyA = (short) (RandomBits.value() ^ 0x59e8);
        short keyB = (short) (RandomBits.value() ^ 0x5e6d);
        int idx = 0;
        int[] dec = new int["".length()];
        CharCursor cc = new CharCursor("");
        while (cc.hasNext()) {
            int ch = cc.next();
            Utf8Category chc = Utf8Category.of(ch);
            // Precedence gives (idx * keyB) ^ keyA, so the first character (idx 0) is shifted by
            // keyA alone and later ones by keyA XORed with a multiple of keyB.
            dec[idx] = chc.fromCode((idx * keyB ^ keyA) + chc.toCode(ch));
            ++idx;
        }
        return this.getAttribute(new String(dec, 0, idx));
    }

    @Override
    public void setVersion(final String v) {
        this.setAttribute(ApkPathResolver.decodeTextWithKey("", (short) (XorShiftState.value() ^ 0xffffbef9), (short) (XorShiftState.value() ^ 0xffffa78c)), v);
    }

    @Override
    public String getCategory() {
        return this.getAttribute(StringDecoderC.decodeWithKeys("", (short) (SeedGenerator.value() ^ 0xffffc100), (short) (SeedGenerator.value() ^ 0xfffff894)));
    }

    @Override
    public String getName() {
        return this.getAttribute(CryptoUtils.decodeWithKeyMix("", (short) (KeyProviderE.value() ^ 0x6929), (short) (KeyProviderE.value() ^ 0x484f)));
    }

    @Override
    public String getLanguage() {
        return this.getAttribute(AppUtils.decodeString("", (short) (SeedProvider.value() ^ 0xfffffd65)));
    }

    @Override
    public void setSource(final String v) {
        this.setAttribute(AppUtils.decodeStringWithKey("", (short) (SeedSource.value() ^ 0xffffdeac)), v);
    }

    @Override
    public String getVersion() {
        return this.getAttribute(ApkPathResolver.decodeXorText("", (short) (KeyProviderE.value() ^ 0x456c)));
    }

    @Override
    public String getSource() {
        short key = (short) (SeedGenerator.value() ^ 0xffff8e6f);
        int idx = 0;
        int[] dec = new int["".length()];
        CharCursor cc = new CharCursor("");
        while (cc.hasNext()) {
            int ch = cc.next(), idxm = idx++ % ShortTable.table.length;
            Utf8Category chc = Utf8Category.of(ch);
            // This is the same table-based scheme as setTitle and differs only in the key.
            dec[idx - 1] = chc.fromCode(chc.toCode(ch) - (ShortTable.table[idxm] ^ key + (idx - 1)));
        }
        return this.getAttribute(new String(dec, 0, idx));
    }

    @Override
    public String getUrl() {
        short keyA = (short) (SeedGenerator.value() ^ 0xffffdf33);
        short keyB = (short) (SeedGenerator.value() ^ 0xffffb32a);
        int idx = 0;
        int[] dec = new int["".length()];
        CharCursor cc = new CharCursor("");
        while (cc.hasNext()) {
            int ch = cc.next();
            Utf8Category chc = Utf8Category.of(ch);
            // Subtracts keyA + idx and adds keyB, so the net shift is keyB - keyA - idx; with keyA
            // = 5 and keyB = 8, idx 1 shifts by 2.
            dec[idx] = chc.fromCode(chc.toCode(ch) - (keyA + idx) + keyB);
            ++idx;
        }
        // The raw attribute value goes through normalizeValue before it is returned, while setUrl
        // stores v without that step.
        return normalizeValue(this.getAttribute(new String(dec, 0, idx)));
    }

    @Override
    public void setUrl(final String v) {
        short keyA = (short) (SeedSource.value() ^ 0xffffb73c);
        short keyB = (short) (SeedSource.value() ^ 0xffffc81d);
        int idx = 0;
        int[] dec = new int["".length()];
        CharCursor cc = new CharCursor("");
        while (cc.hasNext()) {
            int ch = cc.next(), idxm = idx++ % ShortTable.table.length;
            Utf8Category chc = Utf8Category.of(ch);
            // The subtracted term is table[idxm] ^ ((idx - 1) * keyB + keyA), since * and + both
            // bind tighter than ^.
            dec[idx - 1] = chc.fromCode(chc.toCode(ch) - (ShortTable.table[idxm] ^ (idx - 1) * keyB + keyA));
        }
        this.setAttribute(new String(dec, 0, idx), v);
    }

    @Override
    public void setLicense(final String v) {
        this.setAttribute(CryptoUtils.decodeWithKeys("", (short) (KeyProviderE.value() ^ 0x3b6a), (short) (KeyProviderE.value() ^ 0x2c36)), v);
    }

    @Override
    public String getLicense() {
        return this.getAttribute(AppUtils.decodeStringWithKey("", (short) (SeedSource.value() ^ 0xffff9909)));
    }

    @Override
    public void setEnabled(final boolean v) {
        // The boolean setter pairs with getBooleanAttribute in isEnabled. Whether the two build
        // the same name depends on the values the two providers return.
        this.setBooleanAttribute(StringDecoderC.decodeWithKeyPair("", (short) (AppSeedSource.value() ^ 0xffffc3cc), (short) (AppSeedSource.value() ^ 0xffffe16c)), v);
    }

    @Override
    public void setName(final String v) {
        short key = (short) (XorShiftState.value() ^ 0xffff869f);
        int idx = 0;
        int[] dec = new int["".length()];
        CharCursor cc = new CharCursor("");
        while (cc.hasNext()) {
            int ch = cc.next();
            Utf8Category chc = Utf8Category.of(ch);
            dec[idx] = chc.fromCode(chc.toCode(ch) - (key + key + idx));
            ++idx;
        }
        this.setAttribute(new String(dec, 0, idx), v);
    }

}
