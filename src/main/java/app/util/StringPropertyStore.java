package app.util;

/**
 * Extends BaseSettings for storing string properties with get and set functionality.
 */
public interface StringPropertyStore extends BaseSettings {

    void setToken(String token);

    String getToken();

    void setSecret(String secret);

    String getSecret();
}
