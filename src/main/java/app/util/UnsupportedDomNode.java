/*
 * DOM Node with no content. Structural getters return null, hasAttributes, hasChildNodes and
 * isSupported return false, getNodeType returns -1 and normalize does nothing. Child mutation,
 * node comparison, namespace lookups, getTextContent, setNodeValue, setPrefix, setTextContent and
 * setUserData throw DOMException code 9, which the DOM specification defines as NOT_SUPPORTED_ERR.
 * Each throwing method builds its message at runtime, through a helper or an inline loop over seed
 * values, before it throws. Callers holding this node can use the null-returning getters but must
 * expect the throwing calls.
 */
package app.util;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.UserDataHandler;

// Empty node: queries return nothing, most operations throw NOT_SUPPORTED_ERR (9)
public class UnsupportedDomNode implements Node {
   @Override
   public Node appendChild(Node newChild) throws DOMException {
      // The seed is read and the loop runs before the throw, whatever newChild is, including null.
      short seed = (short)(SeedProvider.seedValue() ^ 0xffffbbbb);
      int[] decoded = new int["".length()];
      CharCursor cursor = new CharCursor("");

      int length;
      for(length = 0; cursor.hasNext(); ++length) {
         int next = cursor.nextChar();
         CharCodec codec = CharCodec.kindOf(next);
         int code = codec.encodeValue(next);
         short[] table = KeyTable.table;

         // Since + binds tighter than ^, this is table entry ^ (2*seed + position), plus code.
         // Example: entry 7, seed 1, position 0 gives 7 ^ 2 = 5, then code is added. The table
         // index wraps with the modulo.
         decoded[length] = codec.decodeValue((table[length % table.length] ^ seed + seed + length) + code);
      }

      throw new DOMException((short)9, new String(decoded, 0, length));
   }

   @Override
   public Node cloneNode(boolean deep) {
      // Returns null rather than a copy, even for a deep clone, so callers must handle a null
      // clone.
      return null;
   }

   @Override
   public short compareDocumentPosition(Node other) {
      // Throws instead of returning a position bitmask, so this node cannot be ordered against
      // others.
      short seed = (short)(SeedProvider.seedValue() ^ 0xfffffdaa);
      int[] decoded = new int["".length()];
      CharCursor cursor = new CharCursor("");

      int length;
      for(length = 0; cursor.hasNext(); ++length) {
         int next = cursor.nextChar();
         CharCodec codec = CharCodec.kindOf(next);
         int code = codec.encodeValue(next);

         // Each code is shifted by three times the seed plus its position.
         decoded[length] = codec.decodeValue(seed + seed + seed + length + code);
      }

      throw new DOMException((short)9, new String(decoded, 0, length));
   }

   @Override
   public NamedNodeMap getAttributes() {
      return null;
   }

   @Override
   public String getBaseURI() {
      return null;
   }

   @Override
   public NodeList getChildNodes() {
      // Null rather than an empty NodeList, so code walking children must check for null first.
      return null;
   }

   @Override
   public Object getFeature(String feature, String version) {
      return null;
   }

   @Override
   public Node getFirstChild() {
      return null;
   }

   @Override
   public Node getLastChild() {
      return null;
   }

   @Override
   public String getLocalName() {
      return null;
   }

   @Override
   public String getNamespaceURI() {
      return null;
   }

   @Override
   public Node getNextSibling() {
      return null;
   }

   @Override
   public String getNodeName() {
      return null;
   }

   @Override
   public short getNodeType() {
      // -1 matches none of the Node type constants, which are all positive, so a switch on
      // getNodeType reaches its default.
      return -1;
   }

   @Override
   public String getNodeValue() throws DOMException {
      return null;
   }

   @Override
   public Document getOwnerDocument() {
      return null;
   }

   @Override
   public Node getParentNode() {
      return null;
   }

   @Override
   public String getPrefix() {
      return null;
   }

   @Override
   public Node getPreviousSibling() {
      return null;
   }

   @Override
   public String getTextContent() throws DOMException {
      // Unlike getNodeValue, which returns null, reading text content throws.
      throw new DOMException((short)9, StringDecoderC.decodeWithKeys("", (short)(RuntimeSeedSource.nextInt() ^ 0xffffc615), (short)(RuntimeSeedSource.nextInt() ^ 0xffffc4da)));
   }

   @Override
   public Object getUserData(String key) {
      return null;
   }

   @Override
   public boolean hasAttributes() {
      return false;
   }

   @Override
   public boolean hasChildNodes() {
      return false;
   }

   @Override
   public Node insertBefore(Node newChild, Node refChild) throws DOMException {
      throw new DOMException((short)9, AppUtils.decodeString("",
              (short)(DeviceSeedSource.getSeed() ^ 0x1daf)));
   }

   @Override
   public boolean isDefaultNamespace(String namespaceURI) {
      // Throws rather than returning false, so namespace checks on this node fail with an
      // exception.
      throw new DOMException((short)9, CryptoUtils.decodeWithKeyTable("", (short)(AppSeedSource.getSeed() ^ 0xffff892a), (short)(AppSeedSource.getSeed() ^ 0xffffee73)));
   }

   @Override
   public boolean isEqualNode(Node node) {
      throw new DOMException((short)9, ApkPathResolver.decodeXorText("", (short)(SeedProvider.seedValue() ^ 0xffffd0ad)));
   }

   @Override
   public boolean isSameNode(Node other) {
      // Even isSameNode(this) throws, so identity tests against this node must use ==.
      throw new DOMException((short)9, ApkPathResolver.decodeText("", (short)(MersenneTwister.getSeedInt() ^ 0xffff9135)));
   }

   @Override
   public boolean isSupported(String feature, String version) {
      // Reports no feature support; getFeature likewise returns null for every feature.
      return false;
   }

   @Override
   public String lookupNamespaceURI(String prefix) {
      throw new DOMException((short)9, JarVerifier.decodeWithOffset("", (short)(MersenneTwister.getSeedInt() ^ 0xffffbe89)));
   }

   @Override
   public String lookupPrefix(String namespaceURI) {
      throw new DOMException((short)9, StringDecoderC.decodeWithOffsets("", (short)(KeyProviderC.getKey() ^ 0xffffa169), (short)(KeyProviderC.getKey() ^ 0xffffa588)));
   }

   @Override
   public void normalize() {
   }

   @Override
   public Node removeChild(Node oldChild) throws DOMException {
      // Both seed and offset come from DeviceSeedSource; each code becomes seed + position + code
      // - offset before conversion.
      short seed = (short)(DeviceSeedSource.getSeed() ^ 0x64aa);
      short offset = (short)(DeviceSeedSource.getSeed() ^ 0x33bb);
      int[] decoded = new int["".length()];
      CharCursor cursor = new CharCursor("");

      int length;
      for(length = 0; cursor.hasNext(); ++length) {
         int next = cursor.nextChar();
         CharCodec codec = CharCodec.kindOf(next);
         int code = codec.encodeValue(next);
         decoded[length] = codec.decodeValue(seed + length + code - offset);
      }

      throw new DOMException((short)9, new String(decoded, 0, length));
   }

   @Override
   public Node replaceChild(Node newChild, Node oldChild) throws DOMException {
      short seed = (short)(RuntimeSeedSource.nextInt() ^ 0xfffff87e);
      short offset = (short)(RuntimeSeedSource.nextInt() ^ 0xfffff00e);
      int[] decoded = new int["".length()];
      CharCursor cursor = new CharCursor("");

      int length;
      for(length = 0; cursor.hasNext(); ++length) {
         int next = cursor.nextChar();
         CharCodec codec = CharCodec.kindOf(next);
         int code = codec.encodeValue(next);

         // Each code has seed plus its position removed, then offset.
         decoded[length] = codec.decodeValue(code - (seed + length) - offset);
      }

      throw new DOMException((short)9, new String(decoded, 0, length));
   }

   @Override
   public void setNodeValue(String nodeValue) throws DOMException {
      throw new DOMException((short)9, LegacyUtils.decodeStringKeyed("", (short)(LegacySeedSource.getSeed() ^ 0x10d3), (short)(LegacySeedSource.getSeed() ^ 0x1578)));
   }

   @Override
   public void setPrefix(String prefix) throws DOMException {
      throw new DOMException((short)9, AppUtils.decodeStringOffset("", (short)(AppSeedSource.getSeed() ^ 0xffffb0bf)));
   }

   @Override
   public void setTextContent(String textContent) throws DOMException {
      short seed = (short)(MersenneTwister.getSeedInt() ^ 0xffffb67e);
      short step = (short)(MersenneTwister.getSeedInt() ^ 0xffffb3b7);
      int[] decoded = new int["".length()];
      CharCursor cursor = new CharCursor("");

      int length;
      for(length = 0; cursor.hasNext(); ++length) {
         int next = cursor.nextChar();
         CharCodec codec = CharCodec.kindOf(next);
         int code = codec.encodeValue(next);

         // Multiplication binds first, so the shift is (position * step) ^ seed; with position 2,
         // step 3 and seed 5 it is 6 ^ 5 = 3.
         decoded[length] = codec.decodeValue(code - (length * step ^ seed));
      }

      throw new DOMException((short)9, new String(decoded, 0, length));
   }

   @Override
   public Object setUserData(String key, Object data, UserDataHandler handler) {
      // Throws on any attempt to store user data, while getUserData returns null for every key.
      throw new DOMException((short)9, StringDecoderC.decodeSeeded("", (short)(XorShiftState.seedValue() ^ 0xffffc1b0), (short)(XorShiftState.seedValue() ^ 0xffffb8b8)));
   }
}
