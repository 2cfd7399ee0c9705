package app.util;

import org.apache.xerces.util.DOMUtil;
import org.w3c.dom.Element;

/** DOM reading for the schema traversers. */
public final class DomUtil {
    private DomUtil() {
    }

    /** The element's local name (its tag name when it has no namespace). */
    public static String getTagName(Element element) {
        return DOMUtil.getLocalName(element);
    }
}
