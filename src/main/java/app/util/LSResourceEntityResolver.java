/*
 * Lets a DOM Level 3 LSResourceResolver serve as a SAX EntityResolver2. resolveEntity passes each
 * request to the resolver and copies the returned LSInput into a SAX InputSource, expanding the
 * system ID against the input's base URI. It returns null when no resolver is set or the resolver
 * finds nothing, which leaves resolution to the parser's default.
 */
package app.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;

import org.apache.xerces.impl.XMLEntityManager;
import org.apache.xerces.util.URI;
import org.w3c.dom.ls.LSInput;
import org.w3c.dom.ls.LSResourceResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.ext.EntityResolver2;

/**
 * An {@link EntityResolver2} that resolves entities through an
 * {@link LSResourceResolver}.
 */
public final class LSResourceEntityResolver
    implements EntityResolver2 {

  public static final String LABEL;

  /**
   * May be null, in which case every entity request returns null.
   */
  public LSResourceResolver resourceResolver;

  static {
    int first = XorShiftState.seedValue() ^ 0xa08ecf2e;
    int second = SeededRandom.nextInt() ^ (0x566eadb2 ^ 0x3b631a94);
    short key = (short) (DeviceSeedSource.seedValue() ^ first);
    short key1 = (short) (DeviceSeedSource.seedValue() ^ second);
    int[] codePoints = new int["".length()];
    CodePointCursor cursor = new CodePointCursor("");
    int index = 0;
    while (cursor.hasNext()) {
      int codePoint = cursor.nextCodePoint();
      CharTransform transform = CharTransform.forCodePoint(codePoint);
      codePoints[index] = transform.fromValue(transform.toValue(codePoint) - (key + index) - key1);
      index++;
    }
    LABEL = new String(codePoints, 0, index);
  }

  public LSResourceEntityResolver() {
  }

  /**
   * @param resourceResolver can be null.
   */
  public LSResourceEntityResolver(LSResourceResolver resourceResolver) {
    setResourceResolver(resourceResolver);
  }

  /**
   * Expands a relative system ID against baseURI; if Xerces rejects the URI, the unexpanded ID is
   * returned instead of throwing.
   */
  private String resolveSystemId(String systemId, String baseURI) {
    try {
      return XMLEntityManager.expandSystemId(systemId, baseURI, false);
    } catch (URI.MalformedURIException ex) {
      return systemId;
    }
  }

  @Override
  public InputSource getExternalSubset(String name, String baseURI)
      throws SAXException, IOException {
    // No external subset is supplied for documents that lack a DOCTYPE.
    return null;
  }

  public LSResourceResolver getResourceResolver() {
    return resourceResolver;
  }

  @Override
  public InputSource resolveEntity(String publicId, String systemId)
      throws SAXException, IOException {
    // The two-argument form has no entity name or base URI, so both are passed as null.
    return resolveEntity(null, publicId, null, systemId);
  }

  @Override
  public InputSource resolveEntity(String name,
      String publicId, String baseURI, String systemId)
      throws SAXException, IOException {
    if (resourceResolver != null) {
      // The first argument is the resource-type string from the decode helper; no namespace URI is
      // passed for entities.
      LSInput input = resourceResolver.resolveResource(
          LegacyUtils.decodeStringKeyed("", (short) (SeedProvider.seedValue() ^ 0xffffd834), (short) (SeedProvider.seedValue() ^ 0xffffae13)),
          null /* namespaceURI */, publicId, systemId, baseURI);
      if (input != null) {
        // The input's IDs replace the requested ones, even when the input leaves them null.
        publicId = input.getPublicId();
        systemId = input.getSystemId();
        baseURI = input.getBaseURI();
        Reader characterStream = input.getCharacterStream();
        InputStream byteStream = input.getByteStream();
        String stringData = input.getStringData();
        String encoding = input.getEncoding();

        InputSource source = new InputSource();
        source.setPublicId(publicId);
        // The system ID is expanded only when the input supplies a base URI.
        source.setSystemId((baseURI != null)
            ? resolveSystemId(systemId, baseURI) : systemId);
        // The order of preference is character stream, then byte stream, then non-empty string
        // data; an empty string leaves the InputSource with no stream.
        if (characterStream != null) {
          source.setCharacterStream(characterStream);
        } else if (byteStream != null) {
          source.setByteStream(byteStream);
        } else if (stringData != null && stringData.length() != 0) {
          source.setCharacterStream(new StringReader(stringData));
        }
        // The encoding is copied whichever source was chosen; InputSource applies it only to byte
        // streams.
        source.setEncoding(encoding);
        return source;
      }
    }
    return null;
  }

  public void setResourceResolver(LSResourceResolver resourceResolver) {
    this.resourceResolver = resourceResolver;
  }
}
