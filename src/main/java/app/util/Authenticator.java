package app.util;

import java.io.IOException;

/** Answers an authentication challenge (401, or 407 from a proxy) with a new request, or null to give up. */
public interface Authenticator {

    /** Gives up on every challenge. */
    Authenticator NONE = (route, response) -> null;

    Timeout2 authenticate(ListenerItem route, Response response) throws IOException;
}
