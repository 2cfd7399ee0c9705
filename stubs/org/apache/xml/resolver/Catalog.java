/*
 * Stand-in for Apache xml-resolver's Catalog (the library is not served): the public, system
 * and URI entries of OASIS XML catalogs, read by the registered reader, and their look-up.
 */
package org.apache.xml.resolver;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.xml.resolver.readers.SAXCatalogReader;

public class Catalog {
    private final CatalogManager manager;
    private final Map<String, SAXCatalogReader> readers = new HashMap<String, SAXCatalogReader>();
    private final Map<String, String> publicEntries = new HashMap<String, String>();
    private final Map<String, String> systemEntries = new HashMap<String, String>();
    private final Map<String, String> uriEntries = new HashMap<String, String>();

    public Catalog(CatalogManager manager) {
        this.manager = manager;
    }

    public void addReader(String mimeType, SAXCatalogReader reader) {
        readers.put(mimeType, reader);
    }

    /** Reads a catalog file (a URL, or a file name) with the registered reader. */
    public void parseCatalog(String fileName) throws IOException {
        if (readers.isEmpty()) {
            throw new IOException("no catalog reader for " + fileName);
        }
        String url = fileName.contains(":") ? fileName : new File(fileName).toURI().toString();
        readers.values().iterator().next().readCatalog(this, url);
    }

    public void addPublic(String publicId, String uri) {
        if (publicId != null) {
            publicEntries.put(publicId, uri);
        }
    }

    public void addSystem(String systemId, String uri) {
        if (systemId != null) {
            systemEntries.put(systemId, uri);
        }
    }

    public void addUri(String name, String uri) {
        if (name != null) {
            uriEntries.put(name, uri);
        }
    }

    /** A system entry wins; a public entry is used when the manager prefers public identifiers or no system id is given. */
    public String resolvePublic(String publicId, String systemId) throws IOException {
        String resolved = systemId == null ? null : systemEntries.get(systemId);
        if (resolved == null && (systemId == null || manager.getPreferPublic())) {
            resolved = publicEntries.get(publicId);
        }
        return resolved;
    }

    public String resolveSystem(String systemId) throws IOException {
        return systemEntries.get(systemId);
    }

    public String resolveURI(String uri) throws IOException {
        return uriEntries.get(uri);
    }
}
