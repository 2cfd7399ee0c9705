package app.util;

import org.apache.xerces.parsers.DOMASBuilderImpl;

/** The schema model reader of {@link XmlDomFactory}: xercesImpl's abstract schema builder. */
public class DefaultDomReader extends DOMASBuilderImpl implements DomReader {
}
