package app.util;

import android.net.Uri;

/** Builds the user that the e-mail sign-up fragment signs up or keeps across a restart. */
public class UserProfileBuilder {
    public final String providerId;
    public final String email;
    public String name;
    public Uri photoUri;

    public UserProfileBuilder(String providerId, String email) {
        this.providerId = providerId;
        this.email = email;
    }

    public UserProfileBuilder setName(String name) {
        this.name = name;
        return this;
    }

    public UserProfileBuilder setPhotoUri(Uri photoUri) {
        this.photoUri = photoUri;
        return this;
    }

    public IdpUser build() {
        return new IdpUser(providerId, email, null, name, photoUri);
    }
}
