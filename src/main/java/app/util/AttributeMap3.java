/*
 * Named attribute map for an ElementContainer owner, backed by a Vector that name-based inserts
 * keep in node-name order, so lookups by name use a binary search and inserts go at the search's
 * insertion point. Namespace lookups scan the list linearly because the order does not follow
 * namespace and local name. A short bit mask holds a read-only bit and two other flags. The
 * read-only bit always blocks the removeNamedItem methods, but blocks the setNamedItem methods
 * only when the owner document has error checking on.
 */
package app.util;

import java.io.Serializable;
import java.util.Vector;

import org.apache.xerces.dom.CoreDocumentImpl;
import org.w3c.dom.DOMException;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class AttributeMap3 implements NamedNodeMap, Serializable {
   public static final long serialVersionUID = -7039242451046758020L;
   /**
    * Created lazily on the first insert; null stands for an empty map.
    */
   public Vector nodes;
   public ElementContainer ownerNode;
   /**
    * Bit value 1 marks read-only, isDefault reads bit value 4 and isSpecified reads bit value 2.
    */
   public short flags;
   public static final short READONLY = 1;
   public static final short DEFAULT = 2;
   public static final short SPECIFIED = 4;

   public AttributeMap3(ElementContainer ownerNode) {
      this.ownerNode = ownerNode;
   }

   public final boolean isReadOnly() {
      return (this.flags & 1) != 0;
   }

   public final void setReadOnly(boolean defaultvalue) {
      // Setting ORs in bit 1, and clearing ANDs with -2, which keeps every bit except the lowest;
      // so flags 5 becomes 4 and the other bits are untouched.
      this.flags = (short)(defaultvalue ? this.flags | 1 : this.flags & -2);
   }

   public final boolean isDefault() {
      return (this.flags & 4) != 0;
   }

   public final void setDefault(boolean setDefault) {
      // The same pattern with -5, which clears only bit value 4: flags 7 becomes 3.
      this.flags = (short)(setDefault ? this.flags | 4 : this.flags & -5);
   }

   public final boolean isSpecified() {
      return (this.flags & 2) != 0;
   }

   public final void setSpecified(boolean setSpecified) {
      this.flags = (short)(setSpecified ? this.flags | 2 : this.flags & -3);
   }

   @Override
   public int getLength() {
      return this.nodes != null ? this.nodes.size() : 0;
   }

   @Override
   public Node item(int index) {
      // An index at or past the size gives null, but a negative index reaches Vector.elementAt and
      // throws ArrayIndexOutOfBoundsException.
      return (Node)(this.nodes != null && index < this.nodes.size() ? this.nodes.elementAt(index) : null);
   }

   public Object elementAt(int i) {
      // Unlike item, this has no bounds check, so any out-of-range index throws from
      // Vector.elementAt.
      return this.nodes != null ? this.nodes.elementAt(i) : null;
   }

   public void removeItem(int index) {
      // An index at or past the size is ignored without error; a negative one still throws from
      // the Vector.
      if (this.nodes != null && index < this.nodes.size()) {
         this.nodes.removeElementAt(index);
      }
   }

   @Override
   public Node getNamedItem(String name) {
      int i = this.findNodeIndex(name, 0);
      return (Node)(i < 0 ? null : (Node)this.nodes.elementAt(i));
   }

   @Override
   public Node getNamedItemNS(String nsURI, String localName) {
      int i = this.findNSIndex(nsURI, localName);
      return (Node)(i < 0 ? null : (Node)this.nodes.elementAt(i));
   }

   @Override
   public Node removeNamedItem(String name) throws DOMException {
      boolean readOnly = this.isReadOnly();
      String domain = TextDecoder.decodeXorText("", (short)(BaseSeed.getSeed() ^ 0x170c));
      // DOM code 7 is NO_MODIFICATION_ALLOWED_ERR and 8 is NOT_FOUND_ERR. The read-only test runs
      // before the lookup, so a read-only map reports 7 even for a name it does not hold.
      if (readOnly) {
         throw new DOMException((short)7, DomMessages.getString(domain, MissionLog.decodeXorShift("", (short)(XorShiftState.seedValue() ^ 0xffff821d)), null));
      } else {
         int i = this.findNodeIndex(name, 0);
         if (i < 0) {
            throw new DOMException((short)8, DomMessages.getString(domain, TextDecoder.decodeShifted("", (short)(XorShiftState.seedValue() ^ 0xffff9286)), null));
         } else {
            // The removed node leaves the list and is returned; the cast expects every stored node
            // to be an ElementContainer.
            ElementContainer rmv = (ElementContainer)this.nodes.elementAt(i);
            this.nodes.removeElementAt(i);
            return rmv;
         }
      }
   }

   @Override
   public Node removeNamedItemNS(String namespaceURI, String name) throws DOMException {
      boolean readOnly = this.isReadOnly();
      short base = (short)(ShiftSeed.getSeed() ^ 0xffffc29b);
      short step = (short)(ShiftSeed.getSeed() ^ 0xffffdf1d);
      int[] codes = new int["".length()];
      CharCursor cursor = new CharCursor("");
      int count = 0;
      while (cursor.hasNext()) {
         int ch = cursor.next();
         CharCodec codec = CharCodec.of(ch);
         codes[count] = codec.fromCode((count * step ^ base) + codec.toCode(ch));
         count++;
      }
      String domain = new String(codes, 0, count);
      // The order is the same as in removeNamedItem: read-only (code 7) takes priority over a
      // missing namespace and local name (code 8).
      if (readOnly) {
         throw new DOMException((short)7, DomMessages.getString(domain,
                 TextDecoder.decodePair("", (short)(SeedProvider.seedValue() ^ 0xffffa67c),
                 (short)(SeedProvider.seedValue() ^ 0xffffbc4a)), null));
      } else {
         // Matching uses namespace URI plus local name, so a node with the same node name in
         // another namespace stays in place.
         int i = this.findNSIndex(namespaceURI, name);
         if (i >= 0) {
            ElementContainer rmv = (ElementContainer)this.nodes.elementAt(i);
            this.nodes.removeElementAt(i);
            return rmv;
         } else {
            short messageBase = (short)(BaseSeed.getSeed() ^ 0x11f0);
            short messageOffset = (short)(BaseSeed.getSeed() ^ 0x6628);
            int[] messageCodes = new int["".length()];
            CharCursor messageCursor = new CharCursor("");
            int messageCount = 0;
            while (messageCursor.hasNext()) {
               int ch = messageCursor.next();
               CharCodec codec = CharCodec.of(ch);
               messageCodes[messageCount] = codec.fromCode(messageBase + messageCount + codec.toCode(ch) - messageOffset);
               messageCount++;
            }
            throw new DOMException((short)8, DomMessages.getString(domain, new String(messageCodes, 0, messageCount), null));
         }
      }
   }

   @Override
   public Node setNamedItem(Node arg) throws DOMException {
      // Checks against the owner document run only when that document has error checking on; with
      // it off, a read-only map or a node from another document is accepted.
      CoreDocumentImpl doc = this.ownerNode.getDocumentImpl();
      boolean errorChecking = doc.getErrorChecking();
      ElementContainer previous = null;
      if (errorChecking) {
         boolean readOnly = this.isReadOnly();
         short base = (short)(MaskSeed.getSeed() ^ 0x890);
         short step = (short)(MaskSeed.getSeed() ^ 0x39c5);
         int[] codes = new int["".length()];
         CharCursor cursor = new CharCursor("");
         int count = 0;
         while (cursor.hasNext()) {
            int ch = cursor.next();
            CharCodec codec = CharCodec.of(ch);
            int code = codec.toCode(ch);
            short[] key = KeyTable.values;
            codes[count] = codec.fromCode(code - (key[count % key.length] ^ count * step + base));
            count++;
         }
         String domain = new String(codes, 0, count);
         if (readOnly) {
            short messageBase = (short)(MaskSeed.getSeed() ^ 0x7d83);
            short messageStep = (short)(MaskSeed.getSeed() ^ 0x2091);
            int[] messageCodes = new int["".length()];
            CharCursor messageCursor = new CharCursor("");
            int messageCount = 0;
            while (messageCursor.hasNext()) {
               int ch = messageCursor.next();
               CharCodec codec = CharCodec.of(ch);
               messageCodes[messageCount] = codec.fromCode(codec.toCode(ch) - (messageCount * messageStep ^ messageBase));
               messageCount++;
            }
            throw new DOMException((short)7, DomMessages.getString(domain, new String(messageCodes, 0, messageCount), null));
         }

         // Code 4 is WRONG_DOCUMENT_ERR: the node must belong to the same document as this map's
         // owner.
         if (arg.getOwnerDocument() != doc) {
            short messageKey = (short)(OffsetSeed.getSeed() ^ 0xffff95b9);
            int[] messageCodes = new int["".length()];
            CharCursor messageCursor = new CharCursor("");
            int messageCount = 0;
            while (messageCursor.hasNext()) {
               int ch = messageCursor.next();
               CharCodec codec = CharCodec.of(ch);
               messageCodes[messageCount] = codec.fromCode(codec.toCode(ch) - (messageKey ^ messageCount));
               messageCount++;
            }
            throw new DOMException((short)4, DomMessages.getString(domain, new String(messageCodes, 0, messageCount), null));
         }
      }

      // A hit on the node name replaces that slot and returns the old node. A miss turns -1 - i
      // back into the insertion point: for names [a, c] and arg b the search gives -2, i becomes
      // 1, and the list becomes [a, b, c].
      int i = this.findNodeIndex(arg.getNodeName(), 0);
      if (i >= 0) {
         previous = (ElementContainer)this.nodes.elementAt(i);
         this.nodes.setElementAt(arg, i);
      } else {
         i = -1 - i;
         // With no list yet, findNodeIndex returns -1, so the first attribute goes in at index 0.
         if (this.nodes == null) {
            this.nodes = new Vector(5, 10);
         }

         this.nodes.insertElementAt(arg, i);
      }

      return previous;
   }

   @Override
   public Node setNamedItemNS(Node arg) throws DOMException {
      CoreDocumentImpl doc = this.ownerNode.getDocumentImpl();
      boolean errorChecking = doc.getErrorChecking();
      ElementContainer previous = null;
      if (errorChecking) {
         boolean readOnly = this.isReadOnly();
         String domain = StringMixer.decode("",
                 (short)(PairSeed.getSeed() ^ 0xffffdfc4), (short)(PairSeed.getSeed() ^ 0xffffcecb));
         if (readOnly) {
            throw new DOMException((short)7, DomMessages.getString(domain,
                    MissionLog.decodeRotated("", (short)(BaseSeed.getSeed() ^ 0x1c59)), null));
         }

         if (arg.getOwnerDocument() != doc) {
            throw new DOMException((short)4, DomMessages.getString(domain,
                    StringCipher.decodeText("", (short)(XorShiftState.seedValue() ^ 0xffffccb4)), null));
         }
      }

      // A namespace match is tried first and is replaced in place; the node name is used only when
      // no namespace match exists.
      int i = this.findNSIndex(arg.getNamespaceURI(), arg.getLocalName());
      if (i >= 0) {
         previous = (ElementContainer)this.nodes.elementAt(i);
         this.nodes.setElementAt(arg, i);
      } else {
         i = this.findNodeIndex(arg.getNodeName(), 0);
         // On a name hit, the old node is reported as previous but stays in the list, and arg is
         // inserted at its index, ahead of it.
         if (i >= 0) {
            previous = (ElementContainer)this.nodes.elementAt(i);
         } else {
            i = -1 - i;
            if (this.nodes == null) {
               this.nodes = new Vector(5, 10);
            }
         }

         this.nodes.insertElementAt(arg, i);
      }

      return previous;
   }

   /**
    * Adds or replaces by the same steps as setNamedItemNS, but with no read-only or document
    * checks and no old node returned; it returns the index where arg now sits.
    */
   public int addItem(Node arg) {
      int i = this.findNSIndex(arg.getNamespaceURI(), arg.getLocalName());
      if (i >= 0) {
         this.nodes.setElementAt(arg, i);
      } else {
         i = this.findNodeIndex(arg.getNodeName(), 0);
         if (i < 0) {
            i = -1 - i;
            if (this.nodes == null) {
               this.nodes = new Vector(5, 10);
            }
         }

         this.nodes.insertElementAt(arg, i);
      }

      return i;
   }

   public void clear() {
      if (this.nodes != null) {
         this.nodes.removeAllElements();
      }

   }

   /**
    * Sets this map's read-only bit and, when deep is true, also sets it on each attribute node
    * through that node's own setReadOnly(readOnly, deep).
    */
   public void setReadOnly(boolean readOnly, boolean deep) {
      this.setReadOnly(readOnly);
      if (deep && this.nodes != null) {
         for(int i = this.nodes.size() - 1; i >= 0; --i) {
            ((ElementContainer)this.nodes.elementAt(i)).setReadOnly(readOnly, deep);
         }
      }

   }

   // Binary search by node name; a miss returns -1 - insertionIndex.
   public int findNodeIndex(String name, int start) {
      boolean found = false;
      int i = 0;
      if (this.nodes != null) {
         int last = this.nodes.size() - 1;
         // Entries below start are never probed, so a search from a start above 0 finds names only
         // in the tail.
         int first = start;

         while(first <= last) {
            i = (first + last) / 2;
            Node test = (Node)this.nodes.elementAt(i);
            int compareval = name.compareTo(test.getNodeName());
            if (compareval == 0) {
               found = true;
               break;
            }

            if (compareval < 0) {
               last = i - 1;
            } else {
               first = i + 1;
            }
         }

         if (!found) {
            // The loop can end with i on the last midpoint while first has moved one past it, and
            // first is then the slot where name belongs. Searching [a, c] for d probes i = 0 and
            // then i = 1, ending with first = 2, so i becomes 2 and the result is -3.
            if (first > i) {
               i = first;
            }

            i = -1 - i;
         }
      } else {
         // An absent list gives -1, which means insertion at index 0.
         i = -1;
      }

      return i;
   }

   public int findNamespaceIndex(String namespace, String name) {
      return this.findNSIndex(namespace, name);
   }

   /**
    * This is a linear scan because the list is ordered by node name, not by namespace. It returns
    * the first match or -1, and a null local name never matches.
    */
   public int findNSIndex(String namespace, String starname) {
      if (this.nodes == null) {
         return -1;
      } else if (starname == null) {
         return -1;
      } else {
         int len = this.nodes.size();

         for(int i = 0; i < len; ++i) {
            ElementContainer a = (ElementContainer)this.nodes.elementAt(i);
            String URI = a.getNamespaceURI();
            String aLocal = a.getLocalName();
            // With a null namespace, only nodes with no URI match: either by local name or, for a
            // node that has no local name, by its full node name.
            if (namespace == null) {
               if (URI == null && (starname.equals(aLocal) || aLocal == null && starname.equals(a.getNodeName()))) {
                  return i;
               }
            } else if (namespace.equals(URI) && starname.equals(aLocal)) {
               return i;
            }
         }

         return -1;
      }
   }

   /**
    * Deep-clones each node of defaults into the same slot here and copies its specified flag onto
    * the clone. setSize(len) first trims or grows this list to len, so extra old entries are
    * dropped. An absent or empty defaults list leaves this map unchanged.
    */
   public void cloneFrom(AttributeMap3 defaults) {
      if (defaults.nodes != null) {
         int len = defaults.nodes.size();
         if (len != 0) {
            if (this.nodes == null) {
               this.nodes = new Vector(len);
            }

            this.nodes.setSize(len);

            for(int i = 0; i < len; ++i) {
               ElementContainer a = (ElementContainer)defaults.nodes.elementAt(i);
               ElementContainer b = (ElementContainer)a.cloneNode(true);
               b.setSpecified(a.isSpecified());
               this.nodes.setElementAt(b, i);
            }

         }
      }
   }

   /**
    * The clone holds its own node copies, and its flags start at 0 instead of copying this map's
    * flags.
    */
   public AttributeMap3 cloneWithOwner(ElementContainer owner) {
      AttributeMap3 aClone = new AttributeMap3(owner);
      aClone.cloneFrom(this);
      return aClone;
   }

   /**
    * Reuses vec if one is given, empties it, then copies the node references in order; the nodes
    * are shared, not cloned.
    */
   public Vector toVector(Vector vec) {
      if (vec == null) {
         vec = new Vector(5, 10);
      }

      vec.setSize(0);
      if (this.nodes != null) {
         int i = 0;

         for(int len = this.nodes.size(); i < len; ++i) {
            vec.insertElementAt(this.nodes.elementAt(i), i);
         }
      }

      return vec;
   }

   /**
    * Compares by identity in list order. Returns true if node is met before refnode, or if both
    * are the same node; returns false if refnode comes first or node is absent.
    */
   public boolean precedes(Node node, Node refnode) {
      if (this.nodes != null) {
         int i = 0;

         for(int l = this.nodes.size(); i < l; ++i) {
            Node a = (Node)this.nodes.elementAt(i);
            if (a == node) {
               return true;
            }

            if (a == refnode) {
               return false;
            }
         }

         return false;
      } else {
         return false;
      }
   }

   public boolean isReadOnlyAlias() {
      return this.isReadOnly();
   }

   /**
    * Points every stored node at doc; this map's ownerNode field is not changed.
    */
   public void setOwnerDocument(CoreDocumentImpl doc) {
      if (this.nodes != null) {
         int i = 0;

         for(int n = this.nodes.size(); i < n; ++i) {
            ElementContainer node = (ElementContainer)this.item(i);
            node.setDocumentImpl(doc);
         }

      }
   }
}
