/*
 * Carries a signed-in user between Android components as a Parcelable. Five identity fields are
 * final and set in the constructor, while the two tokens are public and mutable and assigned
 * separately, as CREATOR does. writeToParcel writes all seven fields and CREATOR reads them back
 * in the same order. equals and hashCode look only at the five identity fields. fromBundle pulls a
 * user out of a Bundle by scanning its values, and toLibraryUser converts it to firebase-ui-auth's
 * User.
 */
package app.util;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.firebase.ui.auth.data.model.User;

import java.util.Objects;

/** The user an identity provider signed in: provider, e-mail, phone, name, photo and the provider's tokens. */
public class IdpUser implements Parcelable {
    public static final Parcelable.Creator<IdpUser> CREATOR = new Parcelable.Creator<IdpUser>() {
        @Override
        public IdpUser createFromParcel(Parcel in) {
            // The read order must match writeToParcel exactly: four strings, the photo Uri, then
            // the two tokens. Reordering either side shifts every later value.
            IdpUser user = new IdpUser(in.readString(), in.readString(), in.readString(), in.readString(),
                    in.readParcelable(Uri.class.getClassLoader()));
            user.idToken = in.readString();
            user.accessToken = in.readString();
            return user;
        }

        @Override
        public IdpUser[] newArray(int size) {
            return new IdpUser[size];
        }
    };

    public final String providerId;
    public final String email;
    public final String phoneNumber;
    public final String name;
    public final Uri photoUri;
    public String idToken;
    public String accessToken;

    public IdpUser(String providerId, String email, String phoneNumber, String name, Uri photoUri) {
        this.providerId = providerId;
        this.email = email;
        this.phoneNumber = phoneNumber;
        this.name = name;
        this.photoUri = photoUri;
    }

    public String getProviderId() {
        return providerId;
    }

    public String getEmail() {
        return email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getName() {
        return name;
    }

    public Uri getPhotoUri() {
        return photoUri;
    }

    public String getIdToken() {
        return idToken;
    }

    public String getAccessToken() {
        return accessToken;
    }

    @Override
    public boolean equals(Object o) {
        // Tokens are left out here and in hashCode, so users that differ only in idToken or
        // accessToken are equal and hash alike.
        if (!(o instanceof IdpUser)) {
            return false;
        }
        IdpUser other = (IdpUser) o;
        return Objects.equals(providerId, other.providerId) && Objects.equals(email, other.email)
                && Objects.equals(phoneNumber, other.phoneNumber) && Objects.equals(name, other.name)
                && Objects.equals(photoUri, other.photoUri);
    }

    @Override
    public int hashCode() {
        return Objects.hash(providerId, email, phoneNumber, name, photoUri);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(providerId);
        dest.writeString(email);
        dest.writeString(phoneNumber);
        dest.writeString(name);
        dest.writeParcelable(photoUri, flags);
        dest.writeString(idToken);
        dest.writeString(accessToken);
    }

    /** The user that a fragment's arguments or saved state carry (each holds one, under the key its caller hides). */
    public static IdpUser fromBundle(Bundle bundle) {
        // Set before keySet so that the lazily unparceled Bundle can find this class's CREATOR
        // when it reads the IdpUser values.
        bundle.setClassLoader(IdpUser.class.getClassLoader());
        // Returns the first IdpUser value in key iteration order, or null when the bundle holds
        // none.
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof IdpUser) {
                return (IdpUser) value;
            }
        }
        return null;
    }

    /** This user as firebase-ui-auth's activities take it. */
    public User toLibraryUser() {
        // Only provider, e-mail, phone, name and photo are passed on; the tokens are dropped.
        return new User.Builder(providerId, email).setPhoneNumber(phoneNumber).setName(name).setPhotoUri(photoUri).build();
    }
}
