/*
 * Resolves XML entity, resource and URI references through Apache resolver catalogs, and serves
 * SAX EntityResolver2, DOM LS and EntityResolver3 callers from one shared Catalog. The
 * CatalogManager is configured at construction, but catalog files are parsed lazily: the first
 * resolvePublic, resolveSystem or resolveURI call after construction or setCatalogFiles loads them
 * under the object lock. Every entry point applies the same rule: use public plus system id when
 * both exist, use the system id alone when only it exists, and otherwise return nothing.
 */
package app.util;

import java.io.IOException;

import javax.xml.parsers.SAXParserFactory;

import org.apache.xerces.jaxp.SAXParserFactoryImpl;
import org.apache.xml.resolver.Catalog;
import org.apache.xml.resolver.CatalogManager;
import org.apache.xml.resolver.readers.SAXCatalogReader;
import org.w3c.dom.ls.LSInput;
import org.w3c.dom.ls.LSResourceResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.ext.EntityResolver2;

public class CatalogEntityResolver implements EntityResolver3, EntityResolver2, LSResourceResolver {
    public CatalogManager catalogManager = null;
    public Catalog catalog = null;
    public String[] catalogFiles = null;
    /**
     * Set again whenever the file list changes, and cleared only after a load returns normally;
     * while it is true, the next resolve call rebuilds the catalog.
     */
    public boolean needsLoad = true;
    public boolean preferPublic = true;
    /**
     * When false, entry points that receive a base URI make the system id absolute against it
     * before lookup; resolveLocation uses it to choose between the locator's base and expanded
     * system ids.
     */
    public boolean preferSystemId = true;

    public CatalogEntityResolver() {
        configure(null, true);
    }

    public CatalogEntityResolver(String[] files) {
        configure(files, true);
    }

    public CatalogEntityResolver(String[] files, boolean prefer) {
        configure(files, prefer);
    }

    private void configure(String[] files, boolean prefer) {
        // Copies the array so that later changes by the caller do not alter the list this resolver
        // loads.
        this.catalogFiles = files != null ? (String[]) files.clone() : null;
        this.preferPublic = prefer;
        this.catalogManager = new CatalogManager();
        this.catalogManager.setAllowOasisXMLCatalogPI(false);
        this.catalogManager.setCatalogClassName(ApkPathResolver.decodeXorText("", (short) (KeyProviderC.getKeyValue() ^ 0xffffb5b5)));
        this.catalogManager.setCatalogFiles("");
        this.catalogManager.setIgnoreMissingProperties(true);
        this.catalogManager.setPreferPublic(this.preferPublic);
        this.catalogManager.setRelativeCatalogs(false);
        // A non-static catalog keeps the entries this instance loads separate from those of other
        // resolvers.
        this.catalogManager.setUseStaticCatalog(false);
        this.catalogManager.setVerbosity(0);
    }

    /**
     * Builds a fresh Catalog and parses the listed files in order, skipping null or empty entries.
     * With no file list, the catalog becomes null, so every lookup returns null. An IOException
     * from a file propagates before the caller clears needsLoad, so the next call retries the
     * whole load.
     */
    private void loadCatalogs() throws IOException {
        if (this.catalogFiles != null) {
            this.catalog = new Catalog(this.catalogManager);
            addCatalogReader(this.catalog);
            int i = 0;
            while (true) {
                String[] files = this.catalogFiles;
                if (i >= files.length) {
                    return;
                }
                if (files[i] != null && files[i].length() > 0) {
                    this.catalog.parseCatalog(this.catalogFiles[i]);
                }
                i++;
            }
        } else {
            this.catalog = null;
        }
    }

    /**
     * Gives the catalog a SAX-based reader whose parser factory is namespace-aware and
     * non-validating; the reader is told which parser class handles which namespace and root
     * element, and is registered under a name computed at run time.
     */
    private void addCatalogReader(Catalog catalog) {
        SAXParserFactory spf = new SAXParserFactoryImpl();
        spf.setNamespaceAware(true);
        spf.setValidating(false);
        SAXCatalogReader saxReader = new SAXCatalogReader(spf);
        short namespaceKey = (short) (XorShiftState.seedValue() ^ 0x79a6);
        int[] namespaceChars = new int["".length()];
        CodePointCursor namespaceCursor = new CodePointCursor("");
        int namespaceLength = 0;
        while (namespaceCursor.hasNext()) {
            int codePoint = namespaceCursor.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            namespaceChars[namespaceLength] = codec.toChar(namespaceKey + namespaceKey + namespaceKey + namespaceLength + codec.toValue(codePoint));
            namespaceLength++;
        }
        String namespaceUri = new String(namespaceChars, 0, namespaceLength);
        String rootElement = StringDecoderC.decodeKeyed("", (short) (RandomBits.getSeed() ^ 0xffffb4cf), (short) (RandomBits.getSeed() ^ 0xffffac01));
        short parserClassKey = (short) (XorShiftState.seedValue() ^ 0x4abf);
        int[] parserClassChars = new int["".length()];
        CodePointCursor parserClassCursor = new CodePointCursor("");
        int parserClassLength = 0;
        while (parserClassCursor.hasNext()) {
            int codePoint = parserClassCursor.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            parserClassChars[parserClassLength] = codec.toChar(parserClassKey + parserClassLength + codec.toValue(codePoint));
            parserClassLength++;
        }
        saxReader.setCatalogParser(namespaceUri, rootElement, new String(parserClassChars, 0, parserClassLength));
        catalog.addReader(CryptoUtils.decodeWithKey("", (short) (MersenneTwister.getSeedInt() ^ 0xffffe1bc), (short) (MersenneTwister.getSeedInt() ^ 0xffff9183)), saxReader);
    }

    /**
     * Stores a copy and marks the list for reload; the old catalog stays in use until the next
     * resolve call rebuilds it.
     */
    public final synchronized void setCatalogFiles(String[] fileNames) {
        this.needsLoad = true;
        this.catalogFiles = fileNames != null ? (String[]) fileNames.clone() : null;
    }

    public final synchronized String[] getCatalogFiles() {
        String[] files = this.catalogFiles;
        return files != null ? (String[]) files.clone() : null;
    }

    /**
     * Does not set needsLoad, so lookups return null until setCatalogFiles marks the list for
     * reload.
     */
    public final synchronized void clearCatalog() {
        this.catalog = null;
    }

    public final void setPreferPublic(boolean prefer) {
        this.preferPublic = prefer;
        this.catalogManager.setPreferPublic(this.preferPublic);
    }

    public final boolean isPreferPublic() {
        return this.preferPublic;
    }

    public final void setPreferSystemId(boolean preferSystem) {
        this.preferSystemId = preferSystem;
    }

    public final boolean isPreferSystemId() {
        return this.preferSystemId;
    }

    /**
     * Tries the literal system id as a catalog URI entry first and falls back to public/system
     * lookup only if that fails. Example: a locator with public id P but no base or expanded
     * system id gets null from the fallback, since neither branch has a system id to use.
     */
    public String resolveLocation(SourceLocator locator) throws IOException, WrappedException5 {
        String resolved = null;
        String systemId = locator.getLiteralSystemId();
        if (systemId != null) {
            resolved = resolveURI(systemId);
        }
        if (resolved == null) {
            String publicId = locator.getPublicId();
            String systemId2 = isPreferSystemId() ? locator.getBaseSystemId() : locator.getExpandedSystemId();
            if (publicId == null || systemId2 == null) {
                if (systemId2 != null) {
                    resolved = resolveSystem(systemId2);
                }
            } else {
                resolved = resolvePublic(publicId, systemId2);
            }
        }
        return resolved;
    }

    /**
     * Loads lazily on first use or after setCatalogFiles; resolveSystem and resolveURI share this
     * check, and synchronization keeps two threads from loading at once.
     */
    public final synchronized String resolvePublic(String publicId, String systemId) throws IOException {
        if (this.needsLoad) {
            loadCatalogs();
            this.needsLoad = false;
        }
        return this.catalog != null ? this.catalog.resolvePublic(publicId, systemId) : null;
    }

    public final synchronized String resolveSystem(String systemId) throws IOException {
        if (this.needsLoad) {
            loadCatalogs();
            this.needsLoad = false;
        }
        return this.catalog != null ? this.catalog.resolveSystem(systemId) : null;
    }

    public final synchronized String resolveURI(String uri) throws IOException {
        if (this.needsLoad) {
            loadCatalogs();
            this.needsLoad = false;
        }
        return this.catalog != null ? this.catalog.resolveURI(uri) : null;
    }

    /**
     * Keeps the locator's public id and original system id alongside the resolved location;
     * returns null when no catalog entry matched.
     */
    @Override
    public SourceInput resolveEntity(SourceLocator locator) throws WrappedException5, IOException {
        String systemId = resolveLocation(locator);
        if (systemId != null) {
            return new SourceInput(locator.getPublicId(), systemId, locator.getSystemId());
        }
        return null;
    }

    /**
     * Plain SAX lookup with no base-URI handling; the returned InputSource carries the resolved id
     * as its system id and the caller's public id.
     */
    @Override // org.xml.sax.EntityResolver
    public InputSource resolveEntity(String publicId, String systemId) throws SAXException, IOException {
        String resolved = null;
        if (publicId == null || systemId == null) {
            if (systemId != null) {
                resolved = resolveSystem(systemId);
            }
        } else {
            resolved = resolvePublic(publicId, systemId);
        }
        if (resolved != null) {
            InputSource iSource = new InputSource(resolved);
            iSource.setPublicId(publicId);
            return iSource;
        }
        return null;
    }

    /**
     * No external subset is ever supplied.
     */
    @Override // org.xml.sax.ext.EntityResolver2
    public InputSource getExternalSubset(String name, String baseURI) throws SAXException, IOException {
        return null;
    }

    @Override // org.xml.sax.ext.EntityResolver2
    public InputSource resolveEntity(String name, String publicId, String baseURI, String systemId) throws SAXException, IOException {
        String resolved = null;
        // If ResolvedUri rejects the combination, the StreamException is dropped and the original
        // system id is looked up unchanged.
        if (!isPreferSystemId() && baseURI != null) {
            try {
                systemId = new ResolvedUri(new ResolvedUri(baseURI), systemId).toString();
            } catch (StreamException e) {
            }
        }
        if (publicId == null || systemId == null) {
            if (systemId != null) {
                resolved = resolveSystem(systemId);
            }
        } else {
            resolved = resolvePublic(publicId, systemId);
        }
        if (resolved == null) {
            return null;
        }
        InputSource iSource = new InputSource(resolved);
        iSource.setPublicId(publicId);
        return iSource;
    }

    /**
     * Tries the namespace URI as a catalog URI entry first, then falls back to public/system
     * lookup. An IOException while loading or resolving yields null, because this interface method
     * declares no checked exceptions.
     */
    @Override // org.w3c.dom.ls.LSResourceResolver
    public LSInput resolveResource(String type, String namespaceURI, String publicId, String systemId, String baseURI) {
        String resolved = null;
        try {
            if (namespaceURI != null) {
                resolved = resolveURI(namespaceURI);
            }
            if (!isPreferSystemId() && baseURI != null) {
                try {
                    systemId = new ResolvedUri(new ResolvedUri(baseURI), systemId).toString();
                } catch (StreamException e) {
                }
            }
            if (resolved == null) {
                if (publicId == null || systemId == null) {
                    if (systemId != null) {
                        resolved = resolveSystem(systemId);
                    }
                } else {
                    resolved = resolvePublic(publicId, systemId);
                }
            }
        } catch (IOException ignored) {
        }
        if (resolved != null) {
            return new LSInputImpl(publicId, resolved, baseURI);
        }
        return null;
    }
}
