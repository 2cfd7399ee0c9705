/*
 * Adapts a SAX EntityResolver to the EntityResolver3 interface, turning a SourceLocator into the
 * public and system id pair that SAX expects and copying the returned InputSource into a
 * SourceInput. The wrapped resolver is optional: until one is given through the constructor or
 * setResolver, every lookup yields null.
 */
package app.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class XmlEntityResolverWrapper
    implements EntityResolver3
{
    public EntityResolver resolver;

    public XmlEntityResolverWrapper()
    {
        super();
    }

    public XmlEntityResolverWrapper(final EntityResolver resolver)
    {
        setResolver(resolver);
    }

    public EntityResolver getResolver()
    {
        return resolver;
    }

    /**
     * Resolves an entity through the wrapped SAX entity resolver.
     * Returns null if nothing could be resolved.
     */
    @Override
    public SourceInput resolveEntity(SourceLocator locator)
        throws WrappedException5, IOException
    {
        String publicId = locator.getPublicId();
        // The expanded system id is what the SAX resolver sees, while the locator's unexpanded
        // system id becomes the base URI below.
        String systemId = locator.getExpandedSystemId();
        if (publicId == null && systemId == null) return null;
        SourceInput ret = null;
        if (resolver != null && locator != null) {
            try {
                InputSource sourceInput = resolver.resolveEntity(publicId, systemId);
                if (sourceInput != null) {
                    publicId = sourceInput.getPublicId();
                    systemId = sourceInput.getSystemId();
                    final String baseUri = locator.getSystemId();
                    final InputStream byteStream = sourceInput.getByteStream();
                    final Reader characterStream = sourceInput.getCharacterStream();
                    final String encoding = sourceInput.getEncoding();
                    // The ids come from the SAX result, so the resolver can redirect the entity;
                    // the streams and encoding are copied across unchanged.
                    ret = new SourceInput(publicId, systemId, baseUri);
                    ret.setByteStream(byteStream);
                    ret.setCharacterStream(characterStream);
                    ret.setEncoding(encoding);
                    return ret;
                }
            } catch (final SAXException e) {
                // Unwraps the SAX exception's cause when it has one, so callers see the underlying
                // error inside WrappedException5.
                final Exception ex = e.getException();
                throw new WrappedException5(ex != null ? ex : e);
            }
        }

        return null;
    }

    public void setResolver(EntityResolver resolver)
    {
        this.resolver = resolver;
    }
}
