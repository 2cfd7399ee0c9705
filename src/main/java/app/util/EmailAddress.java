/*
 * Holds an address as a lower-cased local part and domain plus an AddressParams set, built from a
 * "local/domain[;params]" string or from separate parts. Parse, the two-part constructor and both
 * setters check each part with isValidPart, which requires a non-empty run of printable ASCII
 * characters outside a decoded exclusion set. Error messages and several constants are built at
 * run time by character loops keyed on seed values. Serialization writes toString and reads it
 * back through parse, so the printed form has to stay parseable.
 */
package app.util;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Locale;

public class EmailAddress implements Externalizable {

    /**
     * Set once in the static initializer from a decoded constant.
     */
    public static final String TEXT;

    public String localPart;

    public String domain;

    /**
     * Non-null after any constructor completes, which the parameter accessors below rely on
     * because they delegate without a null check.
     */
    public AddressParams params;

    /**
     * Externalizable requires this public no-arg constructor, and readExternal later replaces all
     * three fields through parse. The default parts are decoded by loops that map each character
     * through its Utf8Category, offset by a seed and by its position.
     */
    public EmailAddress() {
        short seed = (short) (ClockSeedSource.getSeedInt() ^ 0xfffff891);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(ch);
            codes[index] = category.encodeValue(seed + seed + index + category.decodeValue(ch));
            index++;
        }
        localPart = new String(codes, 0, index);
        // The domain uses a different seed and also mixes in KeyTable.key, cycling through that
        // table by index modulo its length.
        short domainSeed = (short) (KeySeedSource.getKey() ^ 0xffffacef);
        int[] domainCodes = new int["".length()];
        CharCursor domainCursor = new CharCursor("");
        int domainIndex = 0;
        while (domainCursor.hasNext()) {
            int ch = domainCursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(ch);
            int value = category.decodeValue(ch);
            short[] key = KeyTable.key;
            domainCodes[domainIndex] = category.encodeValue(value - (key[domainIndex % key.length] ^ domainSeed + domainIndex));
            domainIndex++;
        }
        domain = new String(domainCodes, 0, domainIndex);
        params = new AddressParams();
    }

    /**
     * @param aToSend
     *                The text to be parsed.
     * @throws AddressParseException
     *         if the text cannot be parsed
     */
    public EmailAddress(String aToSend) throws AddressParseException {
        // Field assignment is left entirely to parse, which throws before setting anything when
        // there is no usable slash.
        parse(aToSend);
    }

    /**
     * @param aUser
     *             The user part.
     * @param aDomain
     *             The domain part.
     * @throws AddressParseException
     *         if a part contains invalid characters
     */
    public EmailAddress(String aUser, String aDomain) throws AddressParseException {
        // Each part is validated just before it is stored, so a bad domain throws after localPart
        // has already been set, and the constructor then fails.
        if (!isValidPart(aUser)) {
            throw new AddressParseException(TextDecoder.decodeText("", (short) (SequenceSeedSource.seedSeq() ^ 0xffffcb08)));
        }
        // Locale.ENGLISH keeps lower-casing independent of the device locale and avoids mappings
        // such as the Turkish dotless i.
        localPart = aUser.toLowerCase(Locale.ENGLISH);
        if (!isValidPart(aDomain)) {
            throw new AddressParseException(CharShiftDecoder.decodeString("", (short) (DeviceSeedSource.getDeviceSeed() ^ 0xffffcf9c)));
        }
        domain = aDomain.toLowerCase(Locale.ENGLISH);
        params = new AddressParams();
    }

    /**
     * Parses text of the form "local/domain" or "local/domain;params".
     *
     * @param aEmail The text to be parsed.
     * @throws AddressParseException
     *         if the text cannot be parsed
     */
    private void parse(String aEmail)
        throws AddressParseException
    {
        // Only the first '/' and the first ';' count. For example, "Bob/Mail.Example;x=1" gives
        // qi=3 and si=16.
        int qi = aEmail.indexOf('/');
        int si = aEmail.indexOf(';');
        // The failure message is decoded before the branch for every input, and the three
        // rejecting cases share it.
        short seed = (short) (SeedProvider.seedValue() ^ 0xffffab93);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(ch);
            codes[index] = category.encodeValue(seed + index + category.decodeValue(ch));
            index++;
        }
        String msg = new String(codes, 0, index);

        // With no slash the text is rejected, whether or not a semicolon is present.
        if (qi < 0 && si < 0) {
            throw new AddressParseException(msg);
        }
        else if (qi < 0 && si >= 0) {
            throw new AddressParseException(msg);
        }
        else if (qi >= 0 && si < 0) {
            // With a slash and no semicolon, everything after the first slash is the domain,
            // trimmed and lower-cased, and params start empty.
            localPart = aEmail.substring(0, qi).trim().toLowerCase(Locale.ENGLISH);
            domain = aEmail.substring(qi + 1).trim().toLowerCase(Locale.ENGLISH);
            params = new AddressParams();
        }
        else if (qi < si) {
            // With the slash before the semicolon, the domain stops at the semicolon and
            // AddressParams gets the rest including the ';'. For example, "Bob/Mail.Example;x=1"
            // gives "bob", "mail.example" and ";x=1".
            localPart = aEmail.substring(0, qi).trim().toLowerCase(Locale.ENGLISH);
            domain = aEmail.substring(qi + 1, si).trim().toLowerCase(Locale.ENGLISH);
            params = new AddressParams(aEmail.substring(si));
        }
        else {
            // A semicolon before the slash, as in "a;b/c", is rejected.
            throw new AddressParseException(msg);
        }
        // Validation runs after the split, so a part that is empty after trimming fails here. For
        // example, "/x" yields an empty local part, and isValidPart rejects length zero.
        if (!isValidPart(localPart)) {
            throw new AddressParseException(TextDecoder.decodeShift("", (short) (AppSeedSource.getSeed() ^ 0x1043)));
        }
        if (!isValidPart(domain)) {
            throw new AddressParseException(PairDecoder.decodeWithKeys("", (short) (SeedProvider.seedValue() ^ 0xffffe405),
                    (short) (SeedProvider.seedValue() ^ 0xffffa38e)));
        }
    }

    /**
     * Returns Local part of address.
     *
     * @return The local part.
     */
    public String getLocalPart() {
        return localPart;
    }

    public void setLocalPart(String aLocal)
        throws AddressParseException
    {
        // The check comes before any change, so a failed call leaves the old local part in place.
        if (!isValidPart(aLocal)) {
            throw new AddressParseException(KeyedDecoder.decodeKeyed(
                    "",
                    (short) (DeviceSeedSource.getDeviceSeed() ^ 0xffffaf77),
                    (short) (DeviceSeedSource.getDeviceSeed() ^ 0xffffb5b2)));
        }
        localPart = aLocal.toLowerCase(Locale.ENGLISH);
    }

    /**
     * Returns domain part of address.
     *
     * @return The domain.
     */
    public String getDomain() {
        return domain;
    }

    /**
     * @param aDomain The domain part.
     * @throws AddressParseException
     *     if the domain contains invalid characters
     */
    public void setDomain(String aDomain)
        throws AddressParseException
    {
        // The domain follows the same rule. On failure the message is decoded only in this branch,
        // and the old domain is kept.
        if (isValidPart(aDomain)) {
            domain = aDomain.toLowerCase(Locale.ENGLISH);
        }
        else {
            short seed = (short) (KeySeedSource.getKey() ^ 0xffffa3db);
            short offset = (short) (KeySeedSource.getKey() ^ 0xffffc961);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int ch = cursor.nextChar();
                Utf8Category category = Utf8Category.kindOf(ch);
                codes[index] = category.encodeValue(seed + index + category.decodeValue(ch) - offset);
                index++;
            }
            String msg = new String(codes, 0, index);
            throw new AddressParseException(msg);
        }
    }

    /**
     * @return All parameters.
     */
    public AddressParams getParams() {
        return params;
    }

    /**
     * @param aName Param name.
     * @return String Param value.
     */
    public String getParam(String aName) {
        return params.get(aName);
    }

    /**
     * @param aName Param name;
     * @param aValue Param value.
     */
    public void putParam(String aName, String aValue) {
        params.set(aName, aValue);
    }

    /**
     * @param aName Param name.
     */
    public void removeParam(String aName) {
        params.remove(aName);
    }

    /**
     * @return String
     */
    @Override
    public String toString() {
        // params.toString is appended with no separator of its own, so any delimiter before the
        // parameters must come from AddressParams.
        return formatAddress() + params.toString();
    }

    /**
     * @return The local part and domain joined, without parameters.
     */
    public String formatAddress() {
        // Joins localPart, a separator decoded on every call, and domain.
        StringBuilder builder = new StringBuilder().append(localPart);
        short seed = (short) (BuildSeedSource.getSeed() ^ 0xffffb682);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(ch);
            codes[index] = category.encodeValue(category.decodeValue(ch) - (seed + seed + seed + index));
            index++;
        }
        return builder.append(new String(codes, 0, index)).append(domain).toString();
    }

    /**
     * @param aAdress
     *            Address to be compared.
     * @return True if addresses are same.
     */
    public boolean isSameAs(EmailAddress aAdress) {
        // Parts set through parse, the text constructors or the setters are already lower-cased,
        // so plain equals works as a case-insensitive match for them.
        if (localPart.equals(aAdress.getLocalPart())) {
            short seed = (short) (SequenceSeedSource.seedSeq() ^ 0xfffff6c1);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int ch = cursor.nextChar();
                Utf8Category category = Utf8Category.kindOf(ch);
                codes[index] = category.encodeValue(category.decodeValue(ch) - (seed + index));
                index++;
            }
            String msg = new String(codes, 0, index);
            // A domain equal to the decoded constant on either side matches any domain. Otherwise
            // the two domains must be equal.
            if (domain.equals(msg) || aAdress.getDomain().equals(msg) ||
                domain.equals(aAdress.getDomain())) {
                return true;
            }
        }
        return false;
    }

    public boolean matches(String aAdress) throws AddressParseException {
        // The argument is parsed first, so malformed text throws AddressParseException instead of
        // returning false.
        return isSameAs(new EmailAddress(aAdress));
    }

    @Override
    public void writeExternal(ObjectOutput out)
        throws IOException
    {
        // Writes the full toString output, parameters included. writeUTF fails for text whose
        // encoded form exceeds 65535 bytes.
        out.writeUTF(toString());
        out.flush();
    }

    @Override
    public void readExternal(ObjectInput in)
        throws IOException, ClassNotFoundException
    {
        try {
            // Reuses parse, so the stored text must pass the same format and validation checks.
            // Parse errors come back as an IOException carrying the exception's toString.
            parse(in.readUTF());
        }
        catch (AddressParseException e) {
            throw new IOException(e.toString());
        }
    }

    /**
     * Accepts printable ASCII characters that are not in the decoded exclusion set.
     *
     * @param aChar Char to be checked.
     * @return boolean
     */
    public static boolean isValidChar(char aChar) {
        // Only codes 0x21 through 0x7E get past this range check, so space, control characters,
        // DEL and all non-ASCII are rejected. For example, 'a' (0x61) passes and 'é' does not.
        if (aChar > ' ' && aChar < '\u007f') {
            short seed = (short) (XorShiftState.seedValue() ^ 0x98c);
            short offset = (short) (XorShiftState.seedValue() ^ 0x2b73);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int ch = cursor.nextChar();
                Utf8Category category = Utf8Category.kindOf(ch);
                codes[index] = category.encodeValue(seed + index + category.decodeValue(ch) + offset);
                index++;
            }
            // The character is accepted only when the decoded exclusion string does not contain
            // it.
            if (new String(codes, 0, index).indexOf(aChar) < 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * @param aToBeChecked String to be checked.
     * @return boolean
     */
    private boolean isValidPart(String aToBeChecked) {
        // An empty string returns false, and one failing character rejects the whole part. A null
        // argument throws NullPointerException here.
        int len = aToBeChecked.length();
        char c;

        if (len > 0) {
            for (int i = 0; i < len; i++) {
                c = aToBeChecked.charAt(i);
                if (!isValidChar(c)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    static {
        // TEXT is decoded with a seed built from two seed sources and a fixed mask.
        int seedKey = KeySeedSource.getKey() ^ 0xef727c33;
        TEXT = TextDecoder.decode("", (short) (DeviceSeedSource.getDeviceSeed() ^ seedKey));
    }
}
