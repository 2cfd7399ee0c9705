package app.util;

/** The marker type of the constructors that {@link HttpRequest} and its builder open to each other. */
public final class RequestAccess {
    private RequestAccess() {
    }
}
