/*
 * Collects namespace declarations from the ancestors of a DOM element into a flat array of
 * alternating pairs, which lookupPrefix then scans. collectNamespaces walks up the parent elements
 * and describes each attribute into the shared current field through readNodeInto. It records a
 * pair for each attribute whose path matches StringKeys.KEY_B. Stored strings go through
 * resolver.addSymbol, and comparisons use reference equality after internString.
 */
package app.util;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * func for define the namespace for xml
 */
public final class XmlAttributeReader {
  public final Element element;
  public final Resolver2 resolver;
  /**
   * Holds alternating prefix and value entries; only the first count slots are in use.
   */
  public String[] names = new String[32];
  public int count = 0;
  public boolean hasNamespace = false;
  public final Credentials2 current = new Credentials2();

  public XmlAttributeReader(Element element, Resolver2 resolver) {
    this.element = element;
    this.resolver = resolver;
  }
  /**
   * Sets name from the node's prefix, value from its local name, domain from its qualified name,
   * and path from its namespace URI. A missing name, value or domain becomes Constants4.EMPTY,
   * while path is null when the URI is absent or empty.
   */
  private void readNodeInto(Credentials2 qname, Node node) {
    String namespaceURI = node.getPrefix();
    String localName = node.getLocalName();
    String qualifiedName = node.getNodeName();
    String namespace = node.getNamespaceURI();
    qname.name = (namespaceURI != null) ? resolver.addSymbol(namespaceURI) : Constants4.EMPTY;
    qname.value = (localName != null) ? resolver.addSymbol(localName) : Constants4.EMPTY;
    qname.domain = (qualifiedName != null) ? resolver.addSymbol(qualifiedName) : Constants4.EMPTY;
    qname.path = (namespace != null && namespace.length() > 0) ? resolver.addSymbol(namespace) : null;
  }
  /**
   * The array starts at 32 slots and doubles when full, so at count 32 it grows to 64. Because
   * count rises in steps of two from zero and the length stays even, checking once leaves room for
   * both entries.
   */
  private void addPair(String a, String b) {
    if (count == names.length) {
      String[] oldNames = names;
      names = new String[2 * count];
      System.arraycopy(oldNames, 0, names, 0, count);
    }
    names[count++] = a;
    names[count++] = b;
  }

  /** Returns the prefix for the given namespace, or null if no such prefix exists. */
  public String lookupPrefix(String namespaceUri) {
    // Matches the argument against the first entry of each pair and returns the second. The
    // earliest match wins, so after a single collectNamespaces call, nearer ancestors take
    // precedence.
    for (int i = 0; i < count; i += 2) {
      if (CryptoUtils.internString(names[i]) == CryptoUtils.internString(namespaceUri)) {
        return names[i + 1];
      }
    }
    return null;
  }

  /**
   * Adds any namespace declarations reachable from the current node's parents to the
   * internal lookup data structures.
   */
  public void collectNamespaces() {
    // A null element leaves the table empty.
    if (null == element)
      return;
    Node current = element;
    // The walk starts at the parent, so the element's own attributes are never read; non-element
    // ancestors are skipped until getParentNode returns null.
    while (true) {
      current = current.getParentNode();
      if (null == current) break;
      if (Node.ELEMENT_NODE != current.getNodeType()) continue;
      NamedNodeMap attributes = current.getAttributes();
      int length = attributes.getLength();
      for (int i = 0; i < length; i++) {
        Attr attr = (Attr) attributes.item(i);
        // A null attribute value is treated as empty, and an empty value is later stored as null.
        String value = attr.getValue();
        if (null == value)
          value = Constants4.EMPTY;
        // Every attribute is written into the same current object, so it reflects only the latest
        // attribute.
        readNodeInto(this.current, attr);
        if (CryptoUtils.internString(this.current.path) == CryptoUtils.internString(StringKeys.KEY_B)) {
          String prefix;
          // If the attribute's prefix matches Constants4.MD5_ALGORITHM, the recorded prefix is its
          // local name; otherwise it is Constants4.EMPTY.
          if (CryptoUtils.internString(this.current.name) == CryptoUtils.internString(Constants4.MD5_ALGORITHM)) {
            prefix = this.current.value;
            if (value.length() == 0)
              value = null;
            else {
              value = resolver.addSymbol(value);
            }
          } else {
            prefix = Constants4.EMPTY;
            if (value.length() == 0)
              value = null;
            else {
              value = resolver.addSymbol(value);
            }
          }
          // Pairs are appended without any duplicate check, so calling collectNamespaces again
          // adds the same declarations a second time.
          addPair(prefix, value);
        }
      }
    }
  }
}
