package app.util;

/**
 * Extends {@link Attributes3} with read/write access to the attributes of a user account.
 */
public interface UserAccount extends Attributes3 {

  /**
   * Returns the user's display name.
   */
  String getName();

  /**
   * Returns the user's primary email, if available.
   */
  String getEmail();

  /**
   * Returns the user's primary phone number, if available.
   */
  String getPhoneNumber();

  /**
   * Returns the name of the identity provider.
   */
  String getProviderId();

  /**
   * Returns {@code true} if the user is anonymous; {@code false} otherwise.
   */
  boolean isAnonymous();

  /**
   * Sets the user display name.
   *
   * @param name The display name.
   */
  void setDisplayName(String name);

  /**
   * Sets the user primary email.
   *
   * @param email The email address of the user.
   */
  void setEmail(String email);

  /**
   * Sets the user primary phone number.
   *
   * @param phoneNumber The phone number of the user.
   */
  void setPhoneNumber(String phoneNumber);

  /**
   * Sets the user photo url.
   *
   * @param photoUrl The photo url of the user.
   */
  void setPhotoUrl(String photoUrl);

  /**
   * Sets whether the user is anonymous.
   *
   * @param anonymous The anonymous status of the user.
   */
  void setAnonymous(boolean anonymous);

}
