/*
 * Declares a session contract: settable session id and token, readiness and connection checks,
 * connecting with a credential, and starting with credentials, attributes, extra payload and a
 * timeout in seconds.
 */
package app.util;

public interface SessionController {

    int STATE_NONE = 0;
    int STATE_ACTIVE = 1;
    int STATE_PAUSED = 2;

    void setSessionId(String sessionId);

    boolean isReady() throws ProcessingException;

    void setToken(String token);

    String getSessionId();

    void connect(String credential) throws ProcessingException;

    String getToken();

    boolean isConnected() throws ProcessingException;

    /**
     * The timeout is given in seconds.
     */
    boolean start(Credentials2 credentials, SaxAttributes attrs, AttributePayload additional,
                  int timeoutInSec) throws ProcessingException;

}
