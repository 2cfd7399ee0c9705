/*
 * Exception carrying an error code, type and source location, passed unchanged to ErrorBase, with
 * an optional cause.
 */
package app.util;

public class ServiceException extends ErrorBase implements ErrorCodeHolder {
    public ServiceException(int errorCode, String errorType, SourceLocation2 errorSource) {
        super(errorCode, errorType, errorSource);
    }

    public ServiceException(int errorCode, String errorType, SourceLocation2 errorSource, Throwable cause) {
        super(errorCode, errorType, errorSource, cause);
    }
}
