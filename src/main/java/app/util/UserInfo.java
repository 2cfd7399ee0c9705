/*
 * User profile contract on top of BaseSettings, with a getter and setter pair for each of name,
 * email, photo URL and provider id.
 */
package app.util;

public interface UserInfo extends BaseSettings {

    void setName(String name);

    String getName();

    String getEmail();

    void setEmail(String email);

    void setPhotoUrl(String photoUri);

    String getPhotoUrl();

    void setProviderId(String providerId);

    String getProviderId();
}
