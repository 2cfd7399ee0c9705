/*
 * Getters and setters for a display name, an email address and a profile image URL.
 */
package app.util;

public interface UserProfile extends Attributes3 {

  String getDisplayName();

  String getProfileImageUrl();

  void setEmail(String email);

  void setDisplayName(String displayName);

  String getEmail();

  void setProfileImageUrl(String url);
}
