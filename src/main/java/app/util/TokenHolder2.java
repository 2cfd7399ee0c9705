/*
 * Adds getters and setters for an access token and a refresh token on top of MetadataBase.
 */
package app.util;

public interface TokenHolder2 extends MetadataBase {
    String getAccessToken();

    void setAccessToken(String accessToken);

    String getRefreshToken();

    void setRefreshToken(String refreshToken);
}
