/*
 * A DOM element node that also records a namespace URI and a local name, built on ElementNode with
 * a Xerces CoreDocumentImpl as owner. The three-argument constructor and setQualifiedName both go
 * through setNameAndNamespace, which normalizes the URI, splits the qualified name at its colons
 * and runs the owner document's name and namespace checks. The four-argument constructor and
 * reinitialize store the parts exactly as given, with no checks. Accessors first call synchronize
 * when isSyncRequired is set, so lazily loaded state is in place before a field is read. The
 * qualified name lives in the inherited appVersionLabel field, from which getPrefix derives the
 * prefix and which setPrefix rebuilds.
 */
package app.util;

import org.apache.xerces.dom.CoreDocumentImpl;
import org.w3c.dom.DOMException;

public class NamespacedElement extends ElementNode {
  public static final long serialVersionUID = -781906615369795414L;
  public static final String ENTRY_TEXT;
  public static final String KEYED_TEXT;
  /**
   * The text after the last colon of the qualified name, or the whole name when it has no colon.
   */
  public String localName;
  /**
   * Null means no namespace; setNameAndNamespace stores an empty URI as null.
   */
  public String namespaceUri;
  static {
    ENTRY_TEXT = StringTable.decodeEntry("", (short)(SeededRandom.nextInt() ^ (0x62ff0e5e ^ 0x1a11e776 ^ 0x87116114)));
    // decode the scrambled literal
    short key = (short)(DecodeKeySource.getKey() ^ (0x76d3fd94 ^ 0x5720341b ^ 0xde0c3826));
    int[] chars = new int["".length()];
    CharCursor cursor = new CharCursor("");
    int idx = 0;
    while (cursor.hasNext()) {
      int ch = cursor.nextChar();
      CharDecoder mapper = CharDecoder.kindOf(ch);
      int encoded = mapper.encodeValue(ch);
      // KeyTable is indexed with idx modulo its length, so positions past the end of the table
      // wrap back to its start.
      short mask = KeyTable.table[idx % KeyTable.table.length];
      chars[idx] = mapper.decodeValue(encoded - (mask ^ key + idx));
      idx++;
    } 
    // The string takes only the idx characters the loop filled, so its length always equals the
    // number of characters the cursor produced.
    KEYED_TEXT = new String(chars, 0, idx);
  }
  
  public NamespacedElement() {}
  
  public NamespacedElement(CoreDocumentImpl ownerDoc, String name) {
    super(ownerDoc, name);
  }
  
  /**
   * The superclass records qualifiedName as the node name, and then setNameAndNamespace splits and
   * validates it; a bad name or URI surfaces as a DOMException from the owner document's checks.
   */
  public NamespacedElement(CoreDocumentImpl ownerDocument, String namespaceURI, String qualifiedName) {
    super(ownerDocument, qualifiedName);
    setNameAndNamespace(namespaceURI, qualifiedName);
  }

  /**
   * Stores localName and the URI unchanged, with no splitting or validation, so the caller must
   * keep them consistent with qualifiedName.
   */
  public NamespacedElement(CoreDocumentImpl ownerDocument, String namespaceURI, String qualifiedName, String localName) {
    super(ownerDocument, qualifiedName);
    this.localName = localName;
    this.namespaceUri = namespaceURI;
  }
  
  /**
   * Splits qname at its first and last colon: "a:b" gives index = lastIndex = 1, prefix "a" and
   * local name "b". checkNamespaceWF receives both indices before any split, so malformed
   * placements can be rejected before substrings are taken.
   */
  private void setNameAndNamespace(String namespaceURI, String qname) {
    CoreDocumentImpl ownerDocument = ownerDocument();
    
    this.namespaceUri = namespaceURI;
    if (namespaceURI != null) {
      // An empty URI is stored as null, so "" and null read back the same, but the checks below
      // still test the raw namespaceURI argument.
      this.namespaceUri = (namespaceURI.length() == 0) ? null : namespaceURI;
    } 
    
    int index = qname.indexOf(':');
    int lastIndex = qname.lastIndexOf(':');
    ownerDocument.checkNamespaceWF(qname, index, lastIndex);
    
    // Without a colon the whole name is the local name, and the extra reserved-name checks run
    // only while the owner's errorChecking flag is on.
    if (index < 0) {
      this.localName = qname;
      
      if (ownerDocument.errorChecking) {
        ownerDocument.checkQName(null, this.localName);
        
        short key = (short)(KeyProviderE.getKey() ^ 0x59be);
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int idx = 0;
        while (cursor.hasNext()) {
          int ch = cursor.nextChar();
          CharDecoder mapper = CharDecoder.kindOf(ch);
          int encoded = mapper.encodeValue(ch);
          short mask = KeyTable.table[idx % KeyTable.table.length];
          chars[idx] = mapper.decodeValue((mask ^ key + key + idx) + encoded);
          idx++;
        } 
        String reservedNS = new String(chars, 0, idx);
        // The reserved name and the KEY_B namespace must come as a pair: the reserved name with
        // any other URI, or KEY_B with any other name, raises NAMESPACE_ERR (code 14).
        if ((qname.equals(reservedNS) && (namespaceURI == null || !namespaceURI.equals(StringKeys.KEY_B))) || (namespaceURI != null && namespaceURI.equals(StringKeys.KEY_B) && !qname
          .equals(reservedNS)))
        {
          String messageDomain = TextDecoder.decodeKeyed("", (short)(MersenneTwister.getSeedInt() ^ 0xffffba28));
          short msgKey = (short)(DecodeKeySource.getKey() ^ 0xffff9bfd);
          short msgSalt = (short)(DecodeKeySource.getKey() ^ 0xffffefc6);
          chars = new int["".length()];
          cursor = new CharCursor("");
          idx = 0;
          while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            CharDecoder mapper = CharDecoder.kindOf(ch);
            chars[idx] = mapper.decodeValue(msgKey + idx + mapper.encodeValue(ch) + msgSalt);
            idx++;
          } 
          // The message text comes from LocaleMessages, keyed by a domain and a message key, with
          // no format arguments.
          String message = LocaleMessages.getString(messageDomain, new String(chars, 0, idx), null);
          throw new DOMException((short)14, message);
        }
      } 
    } else {
      // The prefix is the text before the first colon and the local name is the text after the
      // last one; checkDOMNSErr then tests the prefix against the raw, unnormalized URI argument.
      String prefix = qname.substring(0, index);
      this.localName = qname.substring(lastIndex + 1);
      ownerDocument.checkQName(prefix, this.localName);
      ownerDocument.checkDOMNSErr(prefix, namespaceURI);
    } 
  }
  
  /**
   * Synchronizes first so that lazily loaded data cannot later overwrite the new name, and stores
   * the qualified name before validation runs.
   */
  public void setQualifiedName(String namespaceURI, String qualifiedName) {
    if (isSyncRequired())
      synchronize(); 
    appVersionLabel = qualifiedName;
    setNameAndNamespace(namespaceURI, qualifiedName);
  }
  
  @Override
  public String getLocalName() {
    if (isSyncRequired()) {
      synchronize();
    }
    return this.localName;
  }
  
  @Override
  public String getNamespaceURI() {
    if (isSyncRequired()) {
      synchronize();
    }
    return this.namespaceUri;
  }
  
  @Override
  public String getPrefix() { if (isSyncRequired()) {
      synchronize();
    }
    // The prefix is the text before the first colon of the stored qualified name: "x:item" gives
    // "x", and "item" gives null.
    int index = appVersionLabel.indexOf(':');
    return (index < 0) ? null : appVersionLabel
      .substring(0, index);
  }
  
  @Override
  public String getTypeName() {
    // availableSortText is read as either a FieldDescriptor2, which supplies the name, or a plain
    // String returned as is; null means no type information.
    if (this.availableSortText != null) {
      return (this.availableSortText instanceof FieldDescriptor2) ? ((FieldDescriptor2)this.availableSortText)
        .getName() : (String)this.availableSortText;
    }
    return null;
  }

  @Override
  public String getTypeNamespace() {
    if (this.availableSortText != null) {
      // A FieldDescriptor2 supplies its own namespace; any other non-null value yields a fixed
      // decoded string from JarVerifier.
      return (this.availableSortText instanceof FieldDescriptor2) ? ((FieldDescriptor2)this.availableSortText)
        .getNamespace() : JarVerifier.decodeWithTable("", (short)(MersenneTwister.getSeedInt() ^ 0xffffe4f0));
    }

    return null;
  }

  @Override
  public boolean isDerivedFrom(String typeNamespaceArg, String typeNameArg, int derivationMethod) {
    // Returns false unless availableSortText is a MediaMetadata2, in which case the derivation
    // test is delegated to isDerived.
    if (this.availableSortText != null && this.availableSortText instanceof MediaMetadata2) {
      return ((FieldDescriptor2)this.availableSortText).isDerived(typeNamespaceArg, typeNameArg, derivationMethod);
    }
    
    return false;
  }

  /**
   * With error checking on, the order of checks is: read-only (code 7), prefix not a valid XML
   * name under the owner's XML 1.1 setting (code 5), then namespace rules (code 14). A null or
   * empty prefix skips the name and namespace checks and removes the prefix.
   */
  @Override
  public void setPrefix(String prefix) throws DOMException {
    if (isSyncRequired())
      synchronize(); 
    if (ownerDocument().errorChecking) {
      
      // Holds the node's read-only state, not the document's error-checking flag.
      boolean errorChecking = isReadOnly();
      
      // decode the message domain used for every error below
      short key = (short)(StringKeySource.getKey() ^ 0xffffca0f);
      short scramble = (short)(StringKeySource.getKey() ^ 0xffffd395);
      int[] chars = new int["".length()];
      CharCursor cursor = new CharCursor("");
      int idx = 0;
      while (cursor.hasNext()) {
        int ch = cursor.nextChar();
        CharDecoder mapper = CharDecoder.kindOf(ch);
        int encoded = mapper.encodeValue(ch);
        short mask = KeyTable.table[idx % KeyTable.table.length];
        chars[idx] = mapper.decodeValue((mask ^ key + key + idx * scramble) + encoded);
        idx++;
      } 
      // Every message lookup in this method uses this one domain.
      String messageDomain = new String(chars, 0, idx);
      
      if (errorChecking) {
        String message = LocaleMessages.getString(messageDomain,
            TextDecoder.decodePair("", (short)(DecodeKeySource.getKey() ^ 0xffffe495), (short)(DecodeKeySource.getKey() ^ 0xffff94f5)), null);
        throw new DOMException((short)7, message);
      } 

      if (prefix != null && prefix.length() != 0) {
        
        if (!CoreDocumentImpl.isXMLName(prefix, ownerDocument().isXML11Version())) {
          short nameKey = (short)(StringKeySource.getKey() ^ 0xffffc9f8);
          short nameSalt = (short)(StringKeySource.getKey() ^ 0xffffb753);
          chars = new int["".length()];
          cursor = new CharCursor("");
          idx = 0;
          while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            CharDecoder mapper = CharDecoder.kindOf(ch);
            chars[idx] = mapper.decodeValue(mapper.encodeValue(ch) - (nameKey + idx) - nameSalt);
            idx++;
          } 
          String message = LocaleMessages.getString(messageDomain, new String(chars, 0, idx), null);
          throw new DOMException((short)5, message);
        } 
        
        String namespace = this.namespaceUri;
        String namespaceErrKey = TextCodec.decodeShifted("", (short)(KeyProviderC.getKey() ^ 0xffffd8cc));
        // A prefix needs a namespace and must not itself contain a colon; namespaceErrKey is
        // reused for every NAMESPACE_ERR below.
        if (namespace == null || prefix.indexOf(':') >= 0) {
          String message = LocaleMessages.getString(messageDomain, namespaceErrKey, null);
          throw new DOMException((short)14, message);
        }

        String reservedPrefix = TextCodec.decodeMasked("", (short)(PasswordHelper.getKey() ^ 0xffff828f));
        if (prefix.equals(reservedPrefix)) {
          String currentNamespace = this.namespaceUri;
          short prefixKey = (short)(KeyProviderE.getKey() ^ 0x5c2e);
          chars = new int["".length()];
          cursor = new CharCursor("");
          idx = 0;
          while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            CharDecoder mapper = CharDecoder.kindOf(ch);
            chars[idx] = mapper.decodeValue(mapper.encodeValue(ch) - (prefixKey + idx));
            idx++;
          } 
          // currentNamespace cannot be null here, because a null namespace has already been
          // rejected above.
          if (!currentNamespace.equals(new String(chars, 0, idx)))
          {
            String message = LocaleMessages.getString(messageDomain, namespaceErrKey, null);
            throw new DOMException((short)14, message);
          }
        }
        else {
          short prefixKey = (short)(DecodeKeySource.getKey() ^ 0xffffc31a);
          short prefixSalt = (short)(DecodeKeySource.getKey() ^ 0xfffff92b);
          chars = new int["".length()];
          cursor = new CharCursor("");
          idx = 0;
          while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            CharDecoder mapper = CharDecoder.kindOf(ch);
            chars[idx] = mapper.decodeValue((idx * prefixSalt ^ prefixKey) + mapper.encodeValue(ch));
            idx++;
          } 
          // This second special prefix is accepted only when the node's namespace equals the URI
          // decoded by PairCodec.
          if (prefix.equals(new String(chars, 0, idx))) {
            if (!this.namespaceUri.equals(PairCodec.decode("",
                (short)(SeededRandom.nextInt() ^ 0xffff81f6), (short)(SeededRandom.nextInt() ^ 0xffffa6fe)))) {
              String message = LocaleMessages.getString(messageDomain, namespaceErrKey, null);
              throw new DOMException((short)14, message);
            }
          }
          else if (appVersionLabel.equals(reservedPrefix)) {
            String message = LocaleMessages.getString(messageDomain, namespaceErrKey, null);
            throw new DOMException((short)14, message);
          } 
        } 
      } 
    } 

    // Rebuilds the qualified name: a null or empty prefix leaves only the local name, and
    // otherwise the name is prefix, then the decoded separator, then localName.
    if (prefix == null || prefix.length() == 0) {
      appVersionLabel = this.localName;
    } else {
      StringBuffer buffer = new StringBuffer().append(prefix);
      short key = (short)(KeyProviderC.getKey() ^ 0xffffc7b0);
      int[] chars = new int["".length()];
      CharCursor cursor = new CharCursor("");
      int idx = 0;
      while (cursor.hasNext()) {
        int ch = cursor.nextChar();
        CharDecoder mapper = CharDecoder.kindOf(ch);
        chars[idx] = mapper.decodeValue(mapper.encodeValue(ch) - (key ^ idx));
        idx++;
      } 
      appVersionLabel = buffer.append(new String(chars, 0, idx)).append(this.localName).toString();
    } 
  }

  /**
   * Resets the node for reuse: it clears the static ElementNode.attributes, zeroes
   * selectedTileHeader, marks the node specified and sync-required so that the next accessor
   * synchronizes, and then sets the owner and name parts directly, without validation.
   */
  public void reinitialize(CoreDocumentImpl ownerDocument, String namespaceURI, String qualifiedNameArg, String localNameArg) {
    ElementNode.attributes = null;
    this.selectedTileHeader = 0;
    setSpecified(true);
    setSyncRequired(true);
    super.setOwnerDocumentInternal(ownerDocument);
    this.localName = localNameArg;
    this.namespaceUri = namespaceURI;
    appVersionLabel = qualifiedNameArg;
    this.filterSpinner = null;
  }
}
