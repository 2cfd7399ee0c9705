package app.util;

import org.apache.xerces.dom.CoreDOMImplementationImpl;

/** The core DOM implementation that the document-creating implementations build on. */
public class DomImplementationBase extends CoreDOMImplementationImpl {
}
