/*
 * Forwards parser events to a SAX ContentHandler, converting each callback's arguments into SAX
 * form and rethrowing any SAXException wrapped in WrappedException5. setHandler must be called
 * before startDocument. startDocument stores the namespace table that startElement and endElement
 * later read, so it must come before any element event. Each element start announces every prefix
 * in that table, and each element end releases them all after the element closes; empty elements
 * are sent as a start followed by an end.
 */
package app.util;

import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;

public final class ContentHandlerForwarder extends XmlFilterBase {

  /**
   * Set by startDocument and read on every element start and end to emit prefix mappings.
   */
  public StringKeys namespaceContext;
  /**
   * One adapter is reused for every element: startElement loads the current attributes into it
   * before passing it on, so a handler that keeps the reference sees it change.
   */
  public final AttributesAdapter attributes;
  public String documentName;
  public ContentHandler handler;
  public final ValidatingHandler source;

  public ContentHandlerForwarder(ValidatingHandler source) {
    this.source = source;
    this.attributes = new AttributesAdapter(null);
  }

  /**
   * The type-info argument is accepted but not kept, so this behaves like the one-argument
   * constructor.
   */
  public ContentHandlerForwarder(ValidatingHandler source, EmptyTypeInfoProvider emptyTypeInfo) {
    this(source);
  }

  @Override
  public void setDoctypeName(String name, String publicId, String systemId,
      AttributePayload info) throws WrappedException5 {
    // Only the doctype name is kept; the public and system ids are dropped and nothing reaches the
    // handler.
    this.documentName = name;
  }

  @Override
  public void startDocument(XmlLocator locator, String version, StringKeys namespaceTable,
      AttributePayload info) throws WrappedException5 {
    this.namespaceContext = namespaceTable;
    // The locator is wrapped and given to the handler before startDocument, following the SAX
    // order.
    this.handler.setDocumentLocator(new LocatorAdapter(locator));
    try {
      this.handler.startDocument();
    } catch (SAXException e) {
      throw new WrappedException5(e);
    }
  }

  @Override
  public void startElement(ElementInfo elementInfo, SaxAttributes saxAttributes, AttributePayload info)
      throws WrappedException5 {
    int prefixes;
    try {
      prefixes = this.namespaceContext.size();
      if (prefixes > 0) {
        for (int i = 0; i < prefixes; i++) {
          String prefix = this.namespaceContext.nameAt(i);
          String namespaceURI = this.namespaceContext.valueOf(prefix);
          ContentHandler contentHandler = this.handler;
          // A prefix with no bound URI is reported as mapped to the empty string.
          if (namespaceURI == null) {
            namespaceURI = "";
          }
          contentHandler.startPrefixMapping(prefix, namespaceURI);
        }
      }
      // A missing namespace becomes "", the SAX form for no namespace.
      String uri = elementInfo.namespaceUri != null ? elementInfo.namespaceUri : "";
      String localName = elementInfo.localName;
      this.attributes.setAttributes(saxAttributes);
      this.handler.startElement(uri, localName, elementInfo.qName, this.attributes);
    } catch (SAXException e) {
      throw new WrappedException5(e);
    }
  }

  @Override
  public void emptyElement(ElementInfo elementInfo, SaxAttributes saxAttributes,
      AttributePayload info) throws WrappedException5 {
    startElement(elementInfo, saxAttributes, info);
    endElement(elementInfo, info);
  }

  @Override
  public void characters(CharBuffer2 ch, AttributePayload info) throws WrappedException5 {
    try {
      this.handler.characters(ch.array, ch.offset, ch.length);
    } catch (SAXException e) {
      throw new WrappedException5(e);
    }
  }

  @Override
  public void ignorableWhitespace(CharBuffer2 ch, AttributePayload info) throws WrappedException5 {
    try {
      this.handler.ignorableWhitespace(ch.array, ch.offset, ch.length);
    } catch (SAXException e) {
      throw new WrappedException5(e);
    }
  }

  @Override
  public void endElement(ElementInfo elementInfo, AttributePayload info) throws WrappedException5 {
    try {
      String uri = elementInfo.namespaceUri != null ? elementInfo.namespaceUri : "";
      String localName = elementInfo.localName;
      this.handler.endElement(uri, localName, elementInfo.qName);
      // Prefix mappings end after the element itself, mirroring startElement: with two prefixes in
      // the table, each element produces two prefix starts, the element start and end, then two
      // prefix ends.
      int prefixes = this.namespaceContext.size();
      if (prefixes > 0) {
        for (int i = 0; i < prefixes; i++) {
          this.handler.endPrefixMapping(this.namespaceContext.nameAt(i));
        }
      }
    } catch (SAXException e) {
      throw new WrappedException5(e);
    }
  }

  @Override
  public void processingInstruction(String target, CharBuffer2 data, AttributePayload info)
      throws WrappedException5 {
    try {
      // The buffer is turned into a String because SAX takes processing-instruction data as a
      // String.
      this.handler.processingInstruction(target, data.toString());
    } catch (SAXException e) {
      throw new WrappedException5(e);
    }
  }

  @Override
  public void endDocument(AttributePayload info) throws WrappedException5 {
    try {
      this.handler.endDocument();
    } catch (SAXException e) {
      throw new WrappedException5(e);
    }
  }

  public ContentHandler getHandler() {
    return this.handler;
  }

  public void setHandler(ContentHandler handler) {
    this.handler = handler;
  }
}
