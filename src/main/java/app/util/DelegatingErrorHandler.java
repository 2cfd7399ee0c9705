/*
 * Forwards each SAX warning, error and fatal error to the handler returned by getDelegate, which
 * is fetched on every call. An ErrorHandlerWrapper delegate is unwrapped, and its inner SAX
 * handler gets the original exception. Any other delegate receives the wrapped exception through
 * reportWarning, reportError or reportFatal, with two empty string arguments.
 */
package app.util;

import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public abstract class DelegatingErrorHandler implements ErrorHandler {
	public abstract ErrorHandler2 getDelegate();

	@Override
	public void warning(SAXParseException exception) throws SAXException {
		ErrorHandler2 errorHandler = getDelegate();
		// Unwrapping passes the original SAXParseException through unchanged; error and fatalError
		// repeat this branch.
		if (errorHandler instanceof ErrorHandlerWrapper) {
			((ErrorHandlerWrapper) errorHandler).delegate.warning(exception);
		} else {
			errorHandler.reportWarning("", "", ErrorHandlerWrapper.wrap(exception));
		}
	}

	@Override
	public void error(SAXParseException exception) throws SAXException {
		ErrorHandler2 errorHandler = getDelegate();
		if (errorHandler instanceof ErrorHandlerWrapper) {
			((ErrorHandlerWrapper) errorHandler).delegate.error(exception);
		} else {
			errorHandler.reportError("", "", ErrorHandlerWrapper.wrap(exception));
		}
	}

	@Override
	public void fatalError(SAXParseException exception) throws SAXException {
		ErrorHandler2 errorHandler = getDelegate();
		if (errorHandler instanceof ErrorHandlerWrapper) {
			((ErrorHandlerWrapper) errorHandler).delegate.fatalError(exception);
		} else {
			errorHandler.reportFatal("", "", ErrorHandlerWrapper.wrap(exception));
		}
	}
}
