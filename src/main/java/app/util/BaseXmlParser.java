package app.util;

import org.apache.xerces.parsers.XMLParser;
import org.apache.xerces.xni.parser.XMLParserConfiguration;

/** A parser driven by a Xerces parser configuration. */
public abstract class BaseXmlParser extends XMLParser {
    public final XMLParserConfiguration configuration;

    protected BaseXmlParser(XMLParserConfiguration configuration) {
        super(configuration);
        this.configuration = configuration;
    }
}
