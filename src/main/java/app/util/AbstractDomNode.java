package app.util;

import org.apache.xerces.impl.xs.opti.NodeImpl;

/**
 * Base of the read-only nodes a schema parser builds: xercesImpl's node whose
 * unsupported operations throw NOT_SUPPORTED_ERR.
 */
public abstract class AbstractDomNode extends NodeImpl {
}
