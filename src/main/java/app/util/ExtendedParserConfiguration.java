/*
 * Extends the Xerces parser configuration with a boolean feature setter, a reset, and installation
 * of an entity resolver given as a SourceInput.
 */
package app.util;

import java.io.IOException;

import org.apache.xerces.xni.parser.XMLParserConfiguration;

public interface ExtendedParserConfiguration
        extends XMLParserConfiguration {

    boolean setBoolean(boolean feature)
            throws ParserFault, IOException;

    void reset();

    void setEntityResolver(SourceInput resolver)
            throws ParseFailure, IOException;
}
