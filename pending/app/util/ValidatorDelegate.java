/*
 * Implements the JAXP Validator on top of one ValidatorComponents object, which holds features,
 * properties, the error handler and the resource resolver. validate picks a helper by Source type
 * (SAX, DOM or stream), creates it on first use and keeps it; every helper is built over the same
 * components, so settings apply to whichever path runs. Three flags record what a caller changed,
 * letting reset undo only that. The PSVI lookups answer from the SAX helper alone, one property
 * name exposes the DOM helper's current node, and configuration errors from the components become
 * SAX exceptions with localized messages.
 */
package app.util;

import java.io.IOException;
import java.util.Locale;

import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.sax.SAXSource;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Validator;

import org.w3c.dom.ls.LSResourceResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;

public final class ValidatorDelegate extends Validator implements PsviProvider {

    /**
     * Computed once when the class initialises, from KeySource.value() combined with two fixed
     * masks.
     */
    public static final String propertyKey;
    /**
     * These helpers stay null until validate first sees their Source type, and are reused for
     * every later call of that type.
     */
    public DomSourceValidator domValidator;
    public SchemaValidator streamValidator;
    public SaxSourceValidator saxValidator;
    /**
     * Set after any setFeature or setProperty the components accept; tells reset that a full
     * restore is needed.
     */
    public boolean hasFeatureChanges = false;
    /**
     * These two mirror whether a non-null handler or resolver is installed, so reset can clear
     * just those when no feature or property changed.
     */
    public boolean hasErrorHandler = false;
    public boolean hasResourceResolver = false;
    public ValidatorComponents delegate;

    static {
        propertyKey = KeyedDecoder.decode("", (short) (KeySource.value() ^ (0x21df473e ^ 0x21df3f89)), (short) (KeySource.value() ^ (0x460a9a9c ^ 0x460ae974)));
    }

    /**
     * Pushes a null handler and resolver into the new components, which also leaves both flags
     * false.
     */
    public ValidatorDelegate(GrammarSource grammarSource) {
        this.delegate = new ValidatorComponents(grammarSource);
        this.setErrorHandler(null);
        this.setResourceResolver(null);
    }

    /**
     * Returns null until a SAXSource has been validated, because only the SAX helper supplies
     * attribute and element info.
     */
    @Override
    public AttributeInfo getAttributeInfo(int n) {
        SaxSourceValidator validator = this.saxValidator;
        return validator != null ? validator.getAttributeInfo(n) : null;
    }

    @Override
    public ErrorHandler getErrorHandler() {
        return this.delegate.getErrorHandler();
    }

    /**
     * A null name throws NullPointerException. A ComponentConfigException from the components
     * becomes SAXNotRecognizedException: its type picks one of two message keys, type 0 or
     * anything else, and its identifier is the single format argument.
     */
    @Override
    public boolean getFeature(String name) throws SAXNotRecognizedException, SAXNotSupportedException {
        if (name != null) {
            try {
                return this.delegate.getFeature(name);
            }
            catch (ComponentConfigException ex) {
                final String identifier = ex.getIdentifier();
                String message;
                if (ex.getType() == 0) {
                    message = CharDecoder.unmask("", (short) (MaskSource.value() ^ 0xffffd023));
                }
                else {
                    // Here each character's value has subtracted from it the position times
                    // factor, XORed with mask.
                    short mask = (short) (PadSource.value() ^ 0xffff9538);
                    short factor = (short) (PadSource.value() ^ 0xffffaefb);
                    int[] codes = new int["".length()];
                    CharCursor cursor = new CharCursor("");
                    int i = 0;
                    while (cursor.hasNext()) {
                        int ch = cursor.nextChar();
                        Utf8Category category = Utf8Category.kindOf(ch);
                        codes[i] = category.decodeValue(category.encodeValue(ch) - (i * factor ^ mask));
                        i++;
                    }
                    message = new String(codes, 0, i);
                }
                throw new SAXNotRecognizedException(LocalizedMessages.getLocalizedMessage(Locale.getDefault(), message, new Object[]{identifier}));
            }
        }
        throw new NullPointerException();
    }

    /**
     * One name, computed at the call below, is answered locally with the DOM helper's current
     * node, or null before any DOMSource was validated; every other name goes to the components,
     * with errors converted as in getFeature.
     */
    @Override
    public Object getProperty(String name) throws SAXNotRecognizedException, SAXNotSupportedException {
        if (name != null) {
            if (StringUnmasker.unscramble("", (short) (KeySource.value() ^ 0x2d7d), (short) (KeySource.value() ^ 0x64bc)).equals(name)) {
                DomSourceValidator validator = this.domValidator;
                return (validator != null) ? validator.getCurrentNode() : null;
            }
            try {
                return this.delegate.getProperty(name);
            }
            catch (ComponentConfigException ex) {
                final String identifier = ex.getIdentifier();
                String message;
                if (ex.getType() == 0) {
                    short key = (short) (PadSource.value() ^ 0xffff9b59);
                    int[] codes = new int["".length()];
                    CharCursor cursor = new CharCursor("");
                    int i = 0;
                    while (cursor.hasNext()) {
                        int ch = cursor.nextChar();
                        Utf8Category category = Utf8Category.kindOf(ch);
                        codes[i] = category.decodeValue(category.encodeValue(ch) - (key + key + i));
                        i++;
                    }
                    message = new String(codes, 0, i);
                }
                else {
                    short key = (short) (MaskSource.value() ^ 0xffffa7d8);
                    int[] codes = new int["".length()];
                    CharCursor cursor = new CharCursor("");
                    int i = 0;
                    while (cursor.hasNext()) {
                        int ch = cursor.nextChar();
                        Utf8Category category = Utf8Category.kindOf(ch);
                        codes[i] = category.decodeValue(key + key + i + category.encodeValue(ch));
                        i++;
                    }
                    message = new String(codes, 0, i);
                }
                throw new SAXNotRecognizedException(LocalizedMessages.getLocalizedMessage(Locale.getDefault(), message, new Object[]{identifier}));
            }
        }
        throw new NullPointerException();
    }

    @Override
    public LSResourceResolver getResourceResolver() {
        return this.delegate.getResourceResolver();
    }

    @Override
    public AttributeInfo getAttributeInfoByName(String s, String s2) {
        SaxSourceValidator validator = this.saxValidator;
        return (validator != null) ? validator.getAttributeInfoByName(s, s2) : null;
    }

    @Override
    public ElementInfo getElementInfo() {
        SaxSourceValidator validator = this.saxValidator;
        return (validator != null) ? validator.getElementInfo() : null;
    }

    /**
     * Undoes only what changed. After an accepted feature or property change, the components
     * return to their initial state and the handler and resolver are cleared. Otherwise a set
     * handler is cleared, and the method returns early unless a resolver is set, in which case
     * that is cleared too.
     */
    @Override
    public void reset() {
        if (this.hasFeatureChanges) {
            this.delegate.restoreInitialState();
            this.setErrorHandler(null);
            this.setResourceResolver(null);
            this.hasFeatureChanges = false;
            this.hasErrorHandler = false;
        }
        else {
            if (this.hasErrorHandler) {
                this.setErrorHandler(null);
                this.hasErrorHandler = false;
            }
            if (!this.hasResourceResolver) {
                return;
            }
            this.setResourceResolver(null);
        }
        // Reached from both branches except the early return, where the flag is already false.
        this.hasResourceResolver = false;
    }

    /**
     * The flag is computed before the handler is passed on, so passing null counts as clearing it.
     */
    @Override
    public void setErrorHandler(ErrorHandler handler) {
        this.hasErrorHandler = handler != null;
        this.delegate.setErrorHandler(handler);
    }

    /**
     * The flag is set only after the components accept the feature; a rejected name leaves
     * hasFeatureChanges unchanged, so reset will not do a full restore on its account.
     */
    @Override
    public void setFeature(String name, boolean feature) throws SAXNotRecognizedException, SAXNotSupportedException {
        if (name == null) {
            throw new NullPointerException();
        }
        try {
            this.delegate.setFeature(name, feature);
        }
        catch (ComponentConfigException ex) {
            final String identifier = ex.getIdentifier();
            String message;
            if (ex.getType() == 0) {
                short key = (short) (KeySource.value() ^ 0x5e25);
                int[] codes = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int i = 0;
                while (cursor.hasNext()) {
                    int ch = cursor.nextChar();
                    Utf8Category category = Utf8Category.kindOf(ch);
                    int value = category.encodeValue(ch);
                    short[] table = ShortTable.table;
                    // Here the offset also mixes in ShortTable.table, indexed by position modulo
                    // its length, so positions past the table's end wrap back to its start.
                    codes[i] = category.decodeValue(value - (table[i % table.length] ^ key + i));
                    i++;
                }
                message = new String(codes, 0, i);
            }
            else {
                message = CharDecoder.decode("", (short) (MaskSource.value() ^ 0xffffda12));
            }
            throw new SAXNotRecognizedException(LocalizedMessages.getLocalizedMessage(Locale.getDefault(), message, new Object[]{identifier}));
        }
        this.hasFeatureChanges = true;
    }

    /**
     * One name, computed below, cannot be set and raises SAXNotSupportedException with that name
     * as the format argument; this check runs before the components see the value.
     */
    @Override
    public void setProperty(String s, Object o) throws SAXNotRecognizedException, SAXNotSupportedException {
        if (s == null) {
            throw new NullPointerException();
        }
        final short key = (short) (OffsetSource.value() ^ 0xfffff02d);
        final int[] array = new int["".length()];
        final CharCursor charCursor = new CharCursor("");
        int n2 = 0;
        while (charCursor.hasNext()) {
            final int nextChar = charCursor.nextChar();
            final Utf8Category utf8Category = Utf8Category.kindOf(nextChar);
            array[n2] = utf8Category.decodeValue(key + key + key + n2 + utf8Category.encodeValue(nextChar));
            ++n2;
        }
        if (new String(array, 0, n2).equals(s)) {
            final Locale locale = Locale.getDefault();
            final Object[] args = {s};
            final String localizedMessage = LocalizedMessages.getLocalizedMessage(locale,
                    PairDecoder.decode("", (short) (SeedSource.value() ^ 0xffff8cc5),
                    (short) (SeedSource.value() ^ 0xffffa7a9)), args);
            throw new SAXNotSupportedException(localizedMessage);
        }
        try {
            this.delegate.setProperty(s, o);
        }
        catch (ComponentConfigException ex) {
            final String identifier = ex.getIdentifier();
            String message;
            if (ex.getType() == 0) {
                short first = (short) (OffsetSource.value() ^ 0xffffcdc2);
                short second = (short) (OffsetSource.value() ^ 0xfffff7b5);
                int[] codes = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int i = 0;
                while (cursor.hasNext()) {
                    int ch = cursor.nextChar();
                    Utf8Category category = Utf8Category.kindOf(ch);
                    codes[i] = category.decodeValue(first + i + category.encodeValue(ch) + second);
                    i++;
                }
                message = new String(codes, 0, i);
            }
            else {
                message = CharDecoder.unscramble("", (short) (MaskSource.value() ^ 0xffffc180));
            }
            String formatted = LocalizedMessages.getLocalizedMessage(Locale.getDefault(), message, new Object[]{identifier});
            throw new SAXNotRecognizedException(formatted);
        }
        // As in setFeature, only a successful set marks the instance for a full restore in reset.
        this.hasFeatureChanges = true;
    }

    /**
     * The flag follows the resolver's nullness, in the same way as for the error handler.
     */
    @Override
    public void setResourceResolver(LSResourceResolver resolver) {
        this.hasResourceResolver = (resolver != null);
        this.delegate.setResourceResolver(resolver);
    }

    /**
     * SAXSource and DOMSource are tested before StreamSource. Any other non-null Source type
     * throws IllegalArgumentException naming its class, and a null source throws
     * NullPointerException.
     */
    @Override
    public void validate(Source source, Result result) throws SAXException, IOException {
        if (source instanceof SAXSource) {
            if (this.saxValidator == null) {
                this.saxValidator = new SaxSourceValidator(this.delegate);
            }
            this.saxValidator.validate(source, result);
        }
        else if (source instanceof DOMSource) {
            if (this.domValidator == null) {
                this.domValidator = new DomSourceValidator(this.delegate);
            }
            this.domValidator.validate(source, result);
        }
        else {
            if (!(source instanceof StreamSource)) {
                // Null lands in this branch because null is an instance of no Source type, so the
                // null check has to sit inside it.
                if (source == null) {
                    final Locale locale = Locale.getDefault();
                    final short key = (short) (SeedSource.value() ^ 0xffffdbc4);
                    final int[] array = new int["".length()];
                    final CharCursor charCursor = new CharCursor("");
                    int n2 = 0;
                    while (charCursor.hasNext()) {
                        final int nextChar = charCursor.nextChar();
                        final Utf8Category utf8Category = Utf8Category.kindOf(nextChar);
                        array[n2] = utf8Category.decodeValue((key ^ n2) + utf8Category.encodeValue(nextChar));
                        ++n2;
                    }
                    throw new NullPointerException(MessageBundles.formatMessage(locale, new String(array, 0, n2), null));
                }
                final Locale locale = Locale.getDefault();
                // The runtime class name of the source is the message's only format argument.
                final Object[] args = {source.getClass().getName()};
                final short key = (short) (SaltSource.value() ^ 0x1aaa);
                final int[] array = new int["".length()];
                final CharCursor charCursor = new CharCursor("");
                int n2 = 0;
                while (charCursor.hasNext()) {
                    final int nextChar = charCursor.nextChar();
                    final Utf8Category utf8Category = Utf8Category.kindOf(nextChar);
                    array[n2] = utf8Category.decodeValue(utf8Category.encodeValue(nextChar) - (key + key + key + n2));
                    ++n2;
                }
                throw new IllegalArgumentException(MessageBundles.formatMessage(locale, new String(array, 0, n2), args));
            }
            // Built once with the shared components, so a handler or resolver set on this object
            // later still reaches it.
            if (this.streamValidator == null) {
                this.streamValidator = new SchemaValidator(this.delegate);
            }
            this.streamValidator.validate(source, result);
        }
    }
}
