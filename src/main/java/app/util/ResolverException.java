package app.util;

/** No load-balancing policy is registered under the name that a {@link ResolverSettings} looks up. */
public class ResolverException extends Exception {
    public ResolverException(String message, Throwable cause) {
        super(message, cause);
    }
}
