/*
 * Parses a DOM element into an ElementInfo and, for attribute-style elements, into an ElementLink.
 * Attribute values collected by attrChecker arrive as an indexed array, from which the code
 * resolves the name, namespace, header and nested declarations; each rule violation is passed to
 * reportError and parsing continues. parseElement and parseAttributeElement collect that array,
 * pass it down, and release it afterwards. When a type reference is present, bindOutgoing or
 * bindIncoming attach the header after viewHost.enterScope, and binding failures become reported
 * errors.
 */
package app.util;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;

public class XmlBeanParser extends BinderBase {
   public XmlBeanParser(ViewContext context, AttrIndexes indices) {
      super(context, indices);
   }

   /**
    * Attaches the info's value state to its header under two keys, the typeName field and
    * getName(). If the first call throws JsonSyntaxError, the second is skipped and the exception
    * reaches the caller.
    */
   public void bindOutgoing(ElementInfo elem) throws JsonSyntaxError {
      ((MenuItem2)elem.getHeader()).attachTo(elem.getValueState().typeName, this.viewHost, elem.getValueState());
      ((MenuItem2)elem.getHeader()).attachTo(elem.getValueState().getName(), this.viewHost, elem.getValueState());
   }

   /**
    * Same double attachment as bindOutgoing, but keyed on the link's own type descriptor rather
    * than on the info's value state.
    */
   public void bindIncoming(ElementLink link) throws JsonSyntaxError {
      ((MenuItem2)link.info.getHeader()).attachTo(link.type.typeName, this.viewHost, link.type);
      ((MenuItem2)link.info.getHeader()).attachTo(link.type.getName(), this.viewHost, link.type);
   }

   /**
    * Top-level entry: collects attributes with the flag true, parses with topLevel true and no
    * visitor, and releases the array only after parsing has finished reading it.
    */
   public ElementInfo parseElement(Element elem, ElementState state, ParentNode parent) {
      Object[] attrValues = attrChecker.collectAttributes(elem, true, state);
      ElementInfo info = this.parseElementInternal(elem, attrValues, state, parent, true, null);
      attrChecker.releaseAttributes(attrValues, state);
      return info;
   }

   /**
    * Builds and checks one ElementInfo from collected attribute values. Top-level elements get
    * scope kind 1, the state's namespace, no visitor and possibly a type. Nested elements get
    * scope kind 2 with a visitor or 0 without, and a namespace only when the mode or state.strict
    * asks for it. Errors are reported, not thrown; the result is null only when info.getName() is
    * null.
    */
   public ElementInfo parseElementInternal(Element elem, Object[] attrValues, ElementState state, ParentNode parent, boolean topLevel, TypeVisitor visitor) {
      TypeVisitor effectiveVisitor = visitor;
      String refName = (String)attrValues[AttrIndexes.ATTR_NAME];
      String typeRef = (String)attrValues[AttrIndexes.ATTR_TYPE];
      Attribute2 mode = (Attribute2)attrValues[AttrIndexes.ATTR_MODE];
      String elementName = (String)attrValues[AttrIndexes.ATTR_TEXT];
      Credentials2 credentials = (Credentials2)attrValues[AttrIndexes.ATTR_CREDENTIALS];
      ElementInfo info;
      // A factory on schemaHandler, when set, supplies the ElementInfo instance; otherwise a new
      // one is made.
      if(schemaHandler.factory != null) {
         info = schemaHandler.factory.createInfo();
      } else {
         info = new ElementInfo();
      }
      if(elementName != null) {
         // The name passes through symbolTable.normalize before it is stored or compared below.
         elementName = symbolTable.normalize(elementName);
      }

      int typeKind = 1;
      String namespace;
      int scopeKind;
      if(topLevel) {
         namespace = state.text;
         scopeKind = 1;
         effectiveVisitor = null;
      } else {
         if(visitor != null) {
            scopeKind = 2;
         } else {
            scopeKind = 0;
            effectiveVisitor = null;
         }

         // A mode attribute decides qualification: mode 1 gives the state's namespace, any other
         // mode gives none. Without a mode attribute, state.strict decides.
         if(mode != null ? mode.getMode() == 1 : state.strict) {
            namespace = state.text;
         } else {
            namespace = null;
         }
      }

      TypeDescriptor type;
      // typeKind is 2 for an explicit type reference, stays 1 when only a name reference is given,
      // and is 0 when neither is given or the element is not top level. When both references are
      // given the type reference wins here, and the conflict is reported further down.
      if(topLevel) {
         if(typeRef != null) {
            type = new TypeDescriptor();
            type.typeName = typeRef;
            typeKind = 2;
         } else if(refName != null) {
            type = new TypeDescriptor();
            type.typeName = refName;
         } else {
            typeKind = 0;
            type = null;
         }
      } else {
         typeKind = 0;
         type = null;
      }

      // A leading group child yields the nested declaration; otherwise an attribute name on the
      // element itself may yield one. child moves past whatever is consumed, so later checks see
      // the first unconsumed child.
      Element child = XmlElementUtil.firstChildElement(elem);
      ElementDecl decl;
      if(child != null && XmlElementUtil.localName(child).equals(XmlConstants.TAG_GROUP)) {
         decl = this.parseNested(child, attrValues, false, state);
         child = XmlElementUtil.siblingElement(child);
      } else {
         String childName = XmlElementUtil.attributeName(elem);
         if(childName != null) {
            decl = this.parseNamedChild(elem, childName, attrValues, false, state);
         } else {
            decl = null;
         }
      }

      MenuItem2 header;
      boolean hasInlineType;
      // A ref child supplies an inline header; hasInlineType records this for the conflict check
      // with credentials further down.
      if(child != null && XmlElementUtil.localName(child).equals(XmlConstants.TAG_REF)) {
         header = schemaHandler.typeParser.parseChild(child, state, parent);
         child = XmlElementUtil.siblingElement(child);
         hasInlineType = true;
      } else {
         hasInlineType = false;
         header = null;
      }

      // Without an inline header, credentials are resolved through the factory with kind 7. The
      // result is used only when cipherCount() is 16; otherwise an error naming the credentials'
      // domain is reported and header stays null.
      if(header == null && credentials != null) {
         ConnectionSpec spec = (ConnectionSpec)schemaHandler.resolveFactory(state, 7, credentials, elem);
         if(spec != null && spec.cipherCount() == 16) {
            header = (MenuItem2)spec;
         } else {
            Object[] args = new Object[]{credentials.domain,
                    JarVerifier.decodeWithDoubleKey("", (short)(KeyProviderE.getSeed() ^ 0x295c))};
            this.reportError(JarVerifier.decodeWithTable("", (short)(SeedProvider.seedValue() ^ 0xfffff4b1)), args, elem);
         }
      }

      // Falls back to ParentNode.NONE so header is non-null for setAll, registerElement and
      // isRequired below.
      if(header == null) {
         header = ParentNode.NONE;
      }

      NodeCollection scope;
      // The scope holds the single nested declaration when there is one, else the shared
      // NodeList2.EMPTY.
      if(decl != null) {
         NodeList2 list = new NodeList2();
         scope = list;
         list.add(decl);
      } else {
         scope = NodeList2.EMPTY;
      }

      info.setAll(elementName, namespace, header, (short)typeKind, (short)scopeKind, type, effectiveVisitor, scope);
      // Only named top-level elements are registered with the parent.
      if(topLevel && elementName != null) {
         parent.registerChild(info);
      }

      // A missing name is reported, with namespace arguments when top level. It is then replaced
      // by generated text so that later checks and registerElement receive a string, while info
      // keeps the null name passed to setAll.
      if(elementName == null) {
         if(topLevel) {
            Object[] args = new Object[]{XmlConstants.NS_URI, XmlConstants.NS_PREFIX};
            short key = (short)(SeedGenerator.getSeed() ^ 0xffffb4ab);
            // decode the message text
            int[] decoded = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int index = 0;
            while(cursor.hasNext()) {
               int ch = cursor.nextChar();
               Utf8Category category = Utf8Category.kindOf(ch);
               int code = category.encodeValue(ch);
               short[] table = ShortTable.values;
               decoded[index] = category.decodeValue((table[index % table.length] ^ key + key + index) + code);
               index++;
            }

            this.reportError(new String(decoded, 0, index), args, elem);
         } else {
            short key = (short)(RandomBits.getSeed() ^ 0x77dc);
            int[] decoded = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int index = 0;
            while(cursor.hasNext()) {
               int ch = cursor.nextChar();
               Utf8Category category = Utf8Category.kindOf(ch);
               decoded[index] = category.decodeValue(key + key + key + index + category.encodeValue(ch));
               index++;
            }

            this.reportError(new String(decoded, 0, index), null, elem);
         }

         short first = (short)(KeyProviderC.getSeed() ^ 0xfffff34c);
         short second = (short)(KeyProviderC.getSeed() ^ 0xffff8b7b);
         int[] decoded = new int["".length()];
         CharCursor cursor = new CharCursor("");
         int index = 0;
         while(cursor.hasNext()) {
            int ch = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(ch);
            decoded[index] = category.decodeValue(first + index + category.encodeValue(ch) + second);
            index++;
         }

         elementName = new String(decoded, 0, index);
      }

      // A child still unconsumed after the group and the ref is reported with the element name and
      // the child's local name.
      if(child != null) {
         Object[] args = new Object[]{elementName,
                 AppUtils.decodeString("", (short)(SeedGenerator.getSeed() ^ 0xfffff4bb)),
                 XmlElementUtil.localName(child)};
         short key = (short)(KeyProviderC.getSeed() ^ 0xffffd22c);
         short step = (short)(KeyProviderC.getSeed() ^ 0xffff8dd7);
         int[] decoded = new int["".length()];
         CharCursor cursor = new CharCursor("");
         int index = 0;
         while(cursor.hasNext()) {
            int ch = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(ch);
            int code = category.encodeValue(ch);
            short[] table = ShortTable.values;
            decoded[index] = category.decodeValue((table[index % table.length] ^ key + key + index * step) + code);
            index++;
         }

         this.reportError(new String(decoded, 0, index), args, child);
      }

      // Giving both a name reference and a type reference is an error.
      if(refName != null && typeRef != null) {
         Object[] args = new Object[]{elementName};
         this.reportError(ApkPathResolver.decodeXorText("", (short)(KeyProviderC.getSeed() ^ 0xffffc5be)), args, elem);
      }

      // An inline ref type together with credentials is an error.
      if(hasInlineType && credentials != null) {
         Object[] args = new Object[]{elementName};
         this.reportError(ApkPathResolver.decodeText("", (short)(KeyProviderE.getSeed() ^ 0x2b3b)), args, elem);
      }

      this.registerElement(elementName, header, elem);
      // Binding needs the view host in the state's scope first. A JsonSyntaxError is reported
      // twice: once with its own key and args, then with the element and type names.
      if(type != null) {
         this.viewHost.enterScope(state.state);

         try {
            this.bindOutgoing(info);
         } catch (JsonSyntaxError e) {
            this.reportError(e.getErrorKey(), e.getErrorArgs(), elem);
            Object[] args = new Object[]{elementName, type.typeName};
            short key = (short)(SeedProvider.seedValue() ^ 0xffffde22);
            int[] decoded = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int index = 0;
            while(cursor.hasNext()) {
               int ch = cursor.nextChar();
               Utf8Category category = Utf8Category.kindOf(ch);
               decoded[index] = category.decodeValue(category.encodeValue(ch) - (key + index));
               index++;
            }

            this.reportError(new String(decoded, 0, index), args, elem);
         }
      }

      // A typed element whose header reports isRequired() is flagged.
      if(type != null && header.isRequired()) {
         Object[] args = new Object[]{elementName};
         this.reportError(StringDecoderC.decodeKeyed("", (short)(RandomBits.getSeed() ^ 0x2e04), (short)(RandomBits.getSeed() ^ 0x2247)), args,
                 elem);
      }

      // A name equal to ReservedNames.RESERVED_NAME is reported, as is a namespace equal to
      // XmlConstants.TAG_LOCAL below.
      if(elementName != null && elementName.equals(ReservedNames.RESERVED_NAME)) {
         short first = (short)(XorShiftState.seedValue() ^ 0xffffffe0);
         short second = (short)(XorShiftState.seedValue() ^ 0xfffffcff);
         int[] decoded = new int["".length()];
         CharCursor cursor = new CharCursor("");
         int index = 0;
         while(cursor.hasNext()) {
            int ch = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(ch);
            decoded[index] = category.decodeValue(first + index + category.encodeValue(ch) - second);
            index++;
         }

         this.reportError(new String(decoded, 0, index), null, elem);
      }

      if(namespace != null && namespace.equals(XmlConstants.TAG_LOCAL)) {
         Object[] args = new Object[]{XmlConstants.TAG_LOCAL};
         short first = (short)(MersenneTwister.getSeedInt() ^ 0xffff83b0);
         short second = (short)(MersenneTwister.getSeedInt() ^ 0xffff99c7);
         int[] decoded = new int["".length()];
         CharCursor cursor = new CharCursor("");
         int index = 0;
         while(cursor.hasNext()) {
            int ch = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(ch);
            decoded[index] = category.decodeValue(category.encodeValue(ch) - (first + index) - second);
            index++;
         }

         this.reportError(new String(decoded, 0, index), args, elem);
      }

      // None of the errors above stops parsing; only a null name on the info makes the result
      // null.
      if(info.getName() == null) {
         return null;
      }

      return info;
   }

   /**
    * Parses an attribute-style element into an ElementLink, reading the alternate credential and
    * mode slots. With an id attribute and credentials, the info comes from the factory with kind 1
    * and this element's own group or named child forms the scope. With an id but no credentials,
    * no link is made. Without an id, the element is parsed as a nested element and the link shares
    * its scope. The result is null when no info was obtained.
    */
   public ElementLink parseAttributeElement(Element elem, ElementState state, ParentNode parent, TypeVisitor visitor) {
      Object[] attrValues = attrChecker.collectAttributes(elem, false, state);
      String refName = (String)attrValues[AttrIndexes.ATTR_NAME];
      String typeRef = (String)attrValues[AttrIndexes.ATTR_TYPE];
      String elementName = (String)attrValues[AttrIndexes.ATTR_TEXT];
      Credentials2 credentials = (Credentials2)attrValues[AttrIndexes.ATTR_CREDENTIALS_ALT];
      Attribute2 mode = (Attribute2)attrValues[AttrIndexes.ATTR_MODE_ALT];
      Attr idAttr = elem.getAttributeNode(XmlConstants.ATTR_ID);
      ElementLink link = null;
      ElementInfo info;
      ElementDecl decl;
      if(idAttr != null) {
         if(credentials != null) {
            info = (ElementInfo)schemaHandler.resolveFactory(state, 1, credentials, elem);
            Element child = XmlElementUtil.firstChildElement(elem);
            if(child != null && XmlElementUtil.localName(child).equals(XmlConstants.TAG_GROUP)) {
               decl = this.parseNested(child, attrValues, false, state);
               child = XmlElementUtil.siblingElement(child);
            } else {
               String childName = XmlElementUtil.attributeName(elem);
               if(childName != null) {
                  decl = this.parseNamedChild(elem, childName, attrValues, false, state);
               } else {
                  decl = null;
               }
            }

            // Children left over beside credentials are reported against the child, with the
            // credentials' domain as argument.
            if(child != null) {
               Object[] args = new Object[]{credentials.domain};
               short first = (short)(RandomBits.getSeed() ^ 0x283f);
               short second = (short)(RandomBits.getSeed() ^ 0x63fc);
               int[] decoded = new int["".length()];
               CharCursor cursor = new CharCursor("");
               int index = 0;
               while(cursor.hasNext()) {
                  int ch = cursor.nextChar();
                  Utf8Category category = Utf8Category.kindOf(ch);
                  decoded[index] = category.decodeValue(category.encodeValue(ch) - (first + index) - second);
                  index++;
               }

               this.reportError(new String(decoded, 0, index), args, child);
            }

            // The credentials' value becomes the element name used in later error arguments.
            elementName = credentials.value;
         } else {
            decl = null;
            info = null;
         }
      } else {
         info = this.parseElementInternal(elem, attrValues, state, parent, false, visitor);
         decl = null;
      }

      String otherRef;
      int position;
      // position records which reference was given: 1 for a name reference (the type reference, if
      // any, is kept in otherRef), 2 for a type only, 0 for neither. typeRef ends up holding the
      // chosen reference. Example: name=a and type=b gives typeRef a, otherRef b and position 1,
      // which triggers the conflict error below.
      if(refName != null) {
         otherRef = typeRef;
         typeRef = refName;
         position = 1;
      } else if(typeRef != null) {
         position = 2;
         otherRef = null;
      } else {
         otherRef = typeRef;
         typeRef = refName;
         position = 0;
      }

      if(info != null) {
         // Links come from the schema factory when one is set, as infos do.
         if(schemaHandler.factory != null) {
            link = schemaHandler.factory.obtainLink();
         } else {
            link = new ElementLink();
         }

         link.info = info;
         link.kind = mode.getKind();
         link.position = (short)position;
         if(typeRef != null) {
            link.type = new TypeDescriptor();
            link.type.typeName = typeRef;
         }

         // Without an id attribute the link reuses the parsed info's scope; with one, it gets the
         // scope built from this element's own nested declaration.
         if(elem.getAttributeNode(XmlConstants.ATTR_ID) == null) {
            link.scope = info.getScope();
         } else {
            NodeCollection scope;
            if(decl != null) {
               NodeList2 list = new NodeList2();
               scope = list;
               list.add(decl);
            } else {
               scope = NodeList2.EMPTY;
            }

            link.scope = scope;
         }
      }

      if(typeRef != null && otherRef != null) {
         Object[] args = new Object[]{elementName};
         this.reportError(MessageDecoder.decodePair("", (short)(RandomBits.getSeed() ^ 0x36bf),
                 (short)(RandomBits.getSeed() ^ 0x30d0)), args, elem);
      }

      // A name reference combined with a mode other than 0 is reported.
      if(position == 1 && mode != null && mode.getMode() != 0) {
         Object[] args = new Object[]{elementName};
         this.reportError(AppUtils.decodeStringAlt("", (short)(MersenneTwister.getSeedInt() ^ 0xffffd3d6)), args, elem);
      }

      // Binding and the checks after it run only when a reference and a link both exist.
      if(typeRef != null && link != null) {
         this.viewHost.enterScope(state.state);

         try {
            this.bindIncoming(link);
         } catch (JsonSyntaxError e) {
            this.reportError(e.getErrorKey(), e.getErrorArgs(), elem);
            Object[] args = new Object[]{elementName, typeRef};
            short key = (short)(MersenneTwister.getSeedInt() ^ 0xffffd8da);
            short step = (short)(MersenneTwister.getSeedInt() ^ 0xffffefbb);
            int[] decoded = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int index = 0;
            while(cursor.hasNext()) {
               int ch = cursor.nextChar();
               Utf8Category category = Utf8Category.kindOf(ch);
               decoded[index] = category.decodeValue(category.encodeValue(ch) - (index * step ^ key));
               index++;
            }

            this.reportError(new String(decoded, 0, index), args, elem);
         }

         if(((MenuItem2)info.getHeader()).isRequired()) {
            Object[] args = new Object[]{elementName};
            this.reportError(StringDecoderC.decodeKeyedMixed("", (short)(XorShiftState.seedValue() ^ 0xffffe7e0), (short)(XorShiftState.seedValue() ^ 0xffff8d25)), args,
                    elem);
         }

         // For info flags 2, the link is reported unless it is a type reference (position 2) whose
         // type value equals the info's value-state value. Position 0 cannot reach this point,
         // because typeRef is non-null here.
         if(link.info.getFlags() == 2 && link.position != 0 && (link.position != 2 || !link.info.getValueState().value.equals(link.type.value))) {
            Object[] args = new Object[]{elementName, link.info.getValueState().getName()};
            this.reportError(MessageDecoder.decode("", (short)(SeedProvider.seedValue() ^ 0xffffa201)), args, elem);
         }
      }

      // Released after the last use of attrValues, including its use by the nested parse.
      attrChecker.releaseAttributes(attrValues, state);
      return link;
   }
}
