package app.util;

import org.apache.xerces.dom.DOMInputImpl;

/** A resolved resource input: public identifier, system identifier and base URI. */
public class LSInputImpl extends DOMInputImpl {
    public LSInputImpl(String publicId, String systemId, String baseSystemId) {
        super(publicId, systemId, baseSystemId);
    }
}
