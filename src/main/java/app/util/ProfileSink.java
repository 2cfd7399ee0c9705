/*
 * Settings that hold profile details: display name, photo URL, email, phone number and locale as
 * strings, and age as an int.
 */
package app.util;

public interface ProfileSink extends BaseSettings {
   void setDisplayName(String displayName);

   void setPhotoUrl(String photoUrl);

   String getDisplayName();

   void setEmail(String email);

   String getEmail();

   void setAge(int age);

   String getPhotoUrl();

   void setLocale(String locale);

   void setPhoneNumber(String phoneNumber);

   String getPhoneNumber();

   int getAge();

   String getLocale();
}
