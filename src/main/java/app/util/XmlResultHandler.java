/*
 * SAX content handler that hands back what it built through getResult.
 */
package app.util;

import org.xml.sax.ContentHandler;

public interface XmlResultHandler
    extends ContentHandler
{

    Object getResult()
        throws NestedException, IllegalStateException;
}
