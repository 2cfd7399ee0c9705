package app.util;

/**
 * Read and write access to an email, user name, session token and refresh token, all as strings,
 * on top of MetadataBase.
 */
public interface TokenStore extends MetadataBase {
    String getEmail();

    String getRefreshToken();

    String getSessionToken();

    String getUserName();

    void setEmail(String str);

    void setRefreshToken(String str);

    void setSessionToken(String str);

    void setUserName(String str);
}
