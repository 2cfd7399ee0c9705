/*
 * Stand-in for Apache xml-resolver's SAXCatalogReader (the library is not served): reads an
 * OASIS XML catalog with a SAX parser and hands its entries to a catalog.
 */
package org.apache.xml.resolver.readers;

import java.io.IOException;
import java.net.URI;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.apache.xml.resolver.Catalog;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads a catalog with one SAX handler that takes only system, public and uri entries, resolved
 * against the file URL and any xml:base attributes; the parser classes given to setCatalogParser
 * are stored but never used, unlike xml-resolver, which picks the registered parser class by the
 * catalog's root element.
 */
public class SAXCatalogReader {
    private final SAXParserFactory factory;
    private final Map<String, String> parsers = new HashMap<String, String>();

    public SAXCatalogReader(SAXParserFactory factory) {
        this.factory = factory;
    }

    /** Names the parser class for catalogs whose root element is {@code root} in {@code namespaceURI}. */
    public void setCatalogParser(String namespaceURI, String root, String parserClass) {
        parsers.put("{" + namespaceURI + "}" + root, parserClass);
    }

    /** Reads the catalog file at {@code fileUrl} into {@code catalog}. */
    public void readCatalog(final Catalog catalog, final String fileUrl) throws IOException {
        final Deque<URI> bases = new ArrayDeque<URI>();
        bases.push(URI.create(fileUrl));
        DefaultHandler handler = new DefaultHandler() {
            @Override
            public void startElement(String uri, String localName, String qName, Attributes attributes) {
                String name = localName == null || localName.isEmpty() ? qName : localName;
                URI base = bases.peek();
                String xmlBase = attributes.getValue("xml:base");
                if (xmlBase != null) {
                    base = base.resolve(xmlBase);
                }
                bases.push(base);
                String target = attributes.getValue("uri");
                if (target == null) {
                    return;
                }
                String resolved = base.resolve(target).toString();
                if (name.equals("system")) {
                    catalog.addSystem(attributes.getValue("systemId"), resolved);
                } else if (name.equals("public")) {
                    catalog.addPublic(attributes.getValue("publicId"), resolved);
                } else if (name.equals("uri")) {
                    catalog.addUri(attributes.getValue("name"), resolved);
                }
            }

            @Override
            public void endElement(String uri, String localName, String qName) {
                bases.pop();
            }
        };
        try {
            factory.newSAXParser().parse(fileUrl, handler);
        } catch (SAXException | ParserConfigurationException e) {
            throw new IOException(e);
        }
    }
}
