/*
 * Collects the fields for a RangeCriteria through chained setters, each returning the same
 * builder. The with* methods are aliases that forward to those setters. build() passes title,
 * endpoint and expiry to Checks.checkValue in that order, each with its own message. It then
 * requires that primary and secondary are not both set before constructing the result.
 */
package app.util;

/**
 * Builder for {@link RangeCriteria} instances.
 *
 * <p>Requires a title, an endpoint, and an expiry value, plus optional primary/secondary
 * {@link SettingsProvider} values. Providing both providers is invalid.</p>
 */
public final class EntryBuilder3 {
    public String title;
    public Endpoint endpoint;
    /**
     * Boxed so that an expiry never set stays null when it reaches Checks.checkValue in build().
     */
    public Long expiry;
    public SettingsProvider primary;
    public SettingsProvider secondary;

    /** Sets the display title. */
    public EntryBuilder3 setTitle(String title) {
        this.title = title;
        return this;
    }

    /** Sets the expiry value. */
    public EntryBuilder3 setExpiry(long expiry) {
        this.expiry = expiry;
        return this;
    }

    /** Sets the endpoint. */
    public EntryBuilder3 setEndpoint(Endpoint endpoint) {
        this.endpoint = endpoint;
        return this;
    }

    /** Sets the primary provider. */
    public EntryBuilder3 setPrimary(SettingsProvider primary) {
        this.primary = primary;
        return this;
    }

    /** Sets the secondary provider. */
    public EntryBuilder3 setSecondary(SettingsProvider secondary) {
        this.secondary = secondary;
        return this;
    }

    /**
     * Forwards to setTitle; the remaining with* methods likewise forward to one setter each.
     */
    public EntryBuilder3 withText(String title) {
        return setTitle(title);
    }

    public EntryBuilder3 withLevel(Endpoint endpoint) {
        return setEndpoint(endpoint);
    }

    public EntryBuilder3 withTime(long expiry) {
        return setExpiry(expiry);
    }

    public EntryBuilder3 withChannel(SettingsProvider primary) {
        return setPrimary(primary);
    }

    public EntryBuilder3 withTransport(SettingsProvider secondary) {
        return setSecondary(secondary);
    }

    /** Builds a {@link RangeCriteria} instance after validating inputs. */
    public RangeCriteria build() {
        // The key is mixed into each character of the message given to the title check.
        short titleKey = (short) (KeySeed.value() ^ 0xffffd093);
        int[] titleMessage = new int["".length()];
        CodePointReader titleReader = new CodePointReader("");
        int titleLength = 0;
        while (titleReader.hasNext()) {
            int codePoint = titleReader.next();
            Glyph glyph = Glyph.of(codePoint);
            titleMessage[titleLength] = glyph.fromOffset(glyph.toOffset(codePoint) - (titleKey + titleKey + titleKey + titleLength));
            titleLength++;
        }
        Checks.checkValue(title, new String(titleMessage, 0, titleLength));
        short endpointKey = (short) (KeyBase.value() ^ 0x62da);
        int[] endpointMessage = new int["".length()];
        CodePointReader endpointReader = new CodePointReader("");
        int endpointLength = 0;
        while (endpointReader.hasNext()) {
            int codePoint = endpointReader.next();
            Glyph glyph = Glyph.of(codePoint);
            endpointMessage[endpointLength] = glyph.fromOffset(glyph.toOffset(codePoint) - (endpointKey + endpointLength));
            endpointLength++;
        }
        Checks.checkValue(endpoint, new String(endpointMessage, 0, endpointLength));
        short expiryKey = (short) (KeyBase.value() ^ 0x7f2c);
        short expiryStep = (short) (KeyBase.value() ^ 0x3556);
        int[] expiryMessage = new int["".length()];
        CodePointReader expiryReader = new CodePointReader("");
        int expiryLength = 0;
        while (expiryReader.hasNext()) {
            int codePoint = expiryReader.next();
            Glyph glyph = Glyph.of(codePoint);
            expiryMessage[expiryLength] = glyph.fromOffset((expiryLength * expiryStep ^ expiryKey) + glyph.toOffset(codePoint));
            expiryLength++;
        }
        Checks.checkValue(expiry, new String(expiryMessage, 0, expiryLength));
        // At most one provider may be set: primary only, secondary only or neither passes, but
        // setting both fails this check.
        Checks.checkState(primary == null || secondary == null,
                TextDecoder.decode("",
                        (short) (KeyMask.value() ^ 0xffffead7), (short) (KeyMask.value() ^ 0xffffb9ff)));
        // The sixth constructor argument is always passed as null by this builder.
        return new RangeCriteria(title, endpoint, expiry, primary, secondary, null);
    }
}
