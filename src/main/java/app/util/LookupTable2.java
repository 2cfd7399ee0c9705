/*
 * Fills a static map once, when the class loads, from XML-domain error keys to DOM error type
 * names. The entries fall into three groups: invalid characters, invalid node names and a
 * forbidden DOCTYPE. Lookup only reads the map.
 */
package app.util;

import java.util.HashMap;
import java.util.Map;

import org.apache.xerces.impl.msg.XMLMessageFormatter;

/** Maps a parser error code to the DOM error type reported to a DOMErrorHandler (null when none). */
public final class LookupTable2 {
    private static final Map<LookupKey, String> TYPES = new HashMap<>();

    static {
        String[] invalidCharacter = {"InvalidCharInCDSect", "InvalidCharInContent", "InvalidCharInMisc",
                "InvalidCharInProlog", "InvalidCharInXMLDecl", "InvalidCharInComment", "InvalidCharInPI",
                "InvalidCharInInternalSubset", "InvalidCharInAttValue", "InvalidCharInPublicID",
                "InvalidCharInSystemID", "InvalidCharInTextDecl", "InvalidCharInIgnoreSect",
                "InvalidCharInEntityValue", "InvalidCharRef"};
        for (String key : invalidCharacter) {
            TYPES.put(new LookupKey(XMLMessageFormatter.XML_DOMAIN, key), "wf-invalid-character");
        }
        String[] invalidName = {"TwoColonsInQName", "ColonNotLegalWithNS"};
        for (String key : invalidName) {
            TYPES.put(new LookupKey(XMLMessageFormatter.XML_DOMAIN, key), "wf-invalid-character-in-node-name");
        }
        TYPES.put(new LookupKey(XMLMessageFormatter.XML_DOMAIN, "DoctypeNotAllowed"), "doctype-not-allowed");
    }

    private LookupTable2() {
    }

    /**
     * Returns null for any key that was not loaded, including a listed key paired with a different
     * domain.
     */
    public static String lookup(LookupKey code) {
        return TYPES.get(code);
    }
}
