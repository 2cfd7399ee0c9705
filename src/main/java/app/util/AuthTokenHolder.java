/*
 * Extends BaseUserInfo with a readable and writable access token and refresh token.
 */
package app.util;

public interface AuthTokenHolder extends BaseUserInfo
{
	public String getToken();
	
	public void setToken( final String aString );
	
	public String getRefreshToken();
	
	public void setRefreshToken( final String aString );
}
