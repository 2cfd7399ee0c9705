/*
 * Supplies XML Schema type information for the element and attributes currently being validated,
 * as a javax.xml.validation TypeInfoProvider. init must supply the element's declaration payload
 * and its attributes before any of the overridden queries. Each of those queries first calls
 * ensureInitialized, which throws IllegalStateException until init has run, and reset returns the
 * provider to that state. Type lookups fetch a declaration item from an AttributePayload by a name
 * key and pass it to typeInfoOf. getAttributeDeclAt, getElementDecl and getAttributeDeclNS skip
 * the initialization check and return null when no state is set.
 */
package app.util;

import java.util.Locale;

import javax.xml.validation.TypeInfoProvider;
import javax.xml.validation.ValidatorHandler;

import org.w3c.dom.TypeInfo;

public class SchemaTypeInfoProvider extends TypeInfoProvider  {
    public AttributePayload elementDecl;
    public SaxAttributes attributes;
    public boolean initialized = false;

    public SchemaTypeInfoProvider() {}

    /**
     * The handler argument is ignored, so the object starts uninitialized just like the
     * no-argument form.
     */
    public SchemaTypeInfoProvider(ValidatorHandler handler) {
        this();
    }
    
    /**
     * Does nothing after init. Otherwise it formats a message for the default locale through
     * MessageBundles and throws, so a query before init or after reset fails before it can
     * dereference null state.
     */
    private void ensureInitialized() {
        if(this.initialized) {
        } else {
            Locale locale = Locale.getDefault();
            short seed = (short)(KeyProviderC.getSeed() ^ 0xffff9ad5);
            int[] chars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int ch = cursor.nextChar();
                Utf8Category category = Utf8Category.kindOf(ch);
                chars[index] = category.decodeValue((seed ^ index) + category.encodeValue(ch));
                index++;
            }
            String message = MessageBundles.formatMessage(locale, new String(chars, 0, index), null);
            throw new IllegalStateException(message);
        }
    }
    
    /**
     * Accepts only 0 <= index < attributes.getLength(). Any other index, negative ones included,
     * throws IndexOutOfBoundsException with the index as its message. An in-range index with no
     * payload yields null.
     */
    private TypeInfo attributeTypeAt(int index) {
        this.ensureInitialized();
        if(index >= 0 && this.attributes.getLength() > index) {
            AttributePayload payload = this.attributes.getPayloadAt(index);
            if(payload == null) {
                return null;
            } else {
                TypedMember decl = (TypedMember)payload.getItem(StringDecoderB.decode("", (short)(ClockSeedSource.getSeedInt() ^ 0xffff8fba)));
                return typeInfoOf(decl);
                
            }
        } else {
            Integer boxedIndex = Integer.valueOf(index);
            throw new IndexOutOfBoundsException(boxedIndex.toString());
        }
    }
    
    // Prefers the member type of a valid item, falling back to its declared type.
    private TypeInfo typeInfoOf(MemberBase item) {
        TypeInfo info = null;
        if(item == null) {
        } else {
            // With validity 2 and a member type set, it returns that member type, or null when it
            // is not a TypeInfo, without falling back. With validity 2 but no member type, control
            // falls through to the declared type definition.
            if (item.getValidity() == 2) {
                MediaMetadata2 memberType = item.getMemberTypeDefinition();
                if(memberType != null) {
                    if(memberType instanceof TypeInfo)
                        info = (TypeInfo)memberType;
                    return info;
                }
            }
            
            // A definition that is not a TypeInfo leaves info null, and a null item returns null
            // as well.
            ConnectionSpec typeDefinition = item.getTypeDefinition();
            if(typeDefinition != null && typeDefinition instanceof TypeInfo)
                info = (TypeInfo)typeDefinition;
        }
        return info;
    }
    
    /**
     * Marks the provider initialized and stores the current element's declaration payload and
     * attributes; a later init replaces both.
     */
    public void init(AttributePayload elementDecl, SaxAttributes attributes) {
        this.initialized = true;
        this.elementDecl = elementDecl;
        this.attributes = attributes;
    }
    
    /**
     * Does no initialization check. With no attributes, or no payload at that index, it returns
     * null, and the index goes to getPayloadAt unchecked.
     */
    public TypedMember getAttributeDeclAt(int index) {
        SaxAttributes attributes = this.attributes;
        if (attributes != null) {
            AttributePayload payload = attributes.getPayloadAt(index);
            if (payload != null) {
                return (TypedMember)payload.getItem(StringDecoderD.decode("", (short)(SeedGenerator.getSeed() ^ 0xffff8187)));
            }
        }
        return null;
    }
    
    @Override
    public TypeInfo getAttributeTypeInfo(int index) {
        this.ensureInitialized();
        return attributeTypeAt(index);
    }
    
    /**
     * Resolves the qualified name to an index through attributes.getIndex. An index outside the
     * attribute range ends in IndexOutOfBoundsException from attributeTypeAt.
     */
    public TypeInfo getAttributeTypeInfoByName(String qName) {
        this.ensureInitialized();
        return this.getAttributeTypeInfo(this.attributes.getIndex(qName));
    }
    
    public TypeInfo getAttributeTypeInfoNS(String uri, String localName) {
        this.ensureInitialized();
        return this.getAttributeTypeInfo(this.attributes.getIndex(uri, localName));
    }
    
    /**
     * Returns null when no element declaration is set, without the initialization check. Otherwise
     * it returns the item stored under the declaration key, cast to TypeDescriptorMember.
     */
    public TypeDescriptorMember getElementDecl() {
        TypeDescriptorMember decl;
        if(this.elementDecl != null) {
            short seed = (short)(ClockSeedSource.getSeedInt() ^ 0xffffdecd);
            short offset = (short)(ClockSeedSource.getSeedInt() ^ 0xffffc2c2);
            int[] chars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int ch = cursor.nextChar();
                Utf8Category category = Utf8Category.kindOf(ch);
                chars[index] = category.decodeValue(seed + index + category.encodeValue(ch) - offset);
                index++;
            }
            decl = (TypeDescriptorMember)this.elementDecl.getItem(new String(chars, 0, index));
        } else {
            decl = null;
        }
        return decl;
    }
    
    @Override
    public TypeInfo getElementTypeInfo() {
        this.ensureInitialized();
        AttributePayload payload = this.elementDecl;
        TypeInfo info;
        if(payload == null) {
            info = null;
        } else {
            TypeDescriptorMember decl = (TypeDescriptorMember)payload.getItem(StringDecoderB.decodeWithKeys("", (short)(RandomBits.getSeed() ^ 0x29b5), (short)(RandomBits.getSeed() ^ 0x9f5)));
            info = typeInfoOf(decl);
        }
        return info;
    }
    
    @Override
    public boolean isIdAttribute(int index) {
        this.ensureInitialized();
        MenuItem2 typeInfo = (MenuItem2)this.attributeTypeAt(index);
        
        boolean isId;
        if(typeInfo == null) {
            isId = false;
        } else {
            isId = typeInfo.isId();
        }
        return isId;
    }
    
    @Override
    public boolean isSpecified(int index) {
        this.ensureInitialized();
        return this.attributes.isSpecified(index);
    }
    
    /**
     * Returns to the state before init, so every overridden query throws until init is called
     * again.
     */
    public void reset() {
        this.initialized = false;
        this.elementDecl = null;
        this.attributes = null;
    }
    
    /**
     * Looks up the payload by namespace URI and local name. Like getAttributeDeclAt, it returns
     * null instead of throwing when no attributes are set.
     */
    public TypedMember getAttributeDeclNS(String uri, String localName) {
        SaxAttributes attributes = this.attributes;
        if (attributes != null) {
            AttributePayload payload = attributes.getPayload(uri, localName);
            if (payload != null) {
                short offset = (short)(SeedGenerator.getSeed() ^ 0xffff9673);
                short step = (short)(SeedGenerator.getSeed() ^ 0xfffffddd);
                int[] chars = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int index = 0;
                while (cursor.hasNext()) {
                    int ch = cursor.nextChar();
                    Utf8Category category = Utf8Category.kindOf(ch);
                    chars[index] = category.decodeValue((index * step ^ offset) + category.encodeValue(ch));
                    index++;
                }
                return (TypedMember)payload.getItem(new String(chars, 0, index));
            }
        }
        return null;
    }
    
    /**
     * Replaces the element declaration without touching the initialized flag or the attributes.
     */
    public void setElementDecl(AttributePayload elementDecl) {
        this.elementDecl = elementDecl;
    }
    
    public void clearElementDecl() {
        this.elementDecl = null;
    }
}
