// Stand-in for Firebase Authentication's AuthCredential (firebase-auth is not served): what a provider
// says about the user (e-mail and password, e-mail link, tokens of an identity provider).
package com.google.firebase.auth;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class AuthCredential implements Parcelable {
    final String provider;
    final String signInMethod;
    /** [0] names the user at the provider (e-mail, ID token, ...), [1] proves it (password, link, access token, ...). */
    final String[] values;

    AuthCredential(String provider, String signInMethod, String... values) {
        this.provider = provider;
        this.signInMethod = signInMethod;
        this.values = values;
    }

    public String getProvider() {
        return provider;
    }

    /** The identity this credential gives the account at its provider. */
    String key() {
        return provider + ":" + (values[0] != null ? values[0] : values[1]);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(provider);
        dest.writeString(signInMethod);
        dest.writeStringArray(values);
    }

    public static final Creator<AuthCredential> CREATOR = new Creator<AuthCredential>() {
        @Override
        public AuthCredential createFromParcel(Parcel source) {
            String provider = source.readString();
            String signInMethod = source.readString();
            String[] values = source.createStringArray();
            return EmailAuthProvider.PROVIDER_ID.equals(provider) ? new EmailAuthCredential(signInMethod, values)
                    : new OAuthCredential(provider, signInMethod, values);
        }

        @Override
        public AuthCredential[] newArray(int size) {
            return new AuthCredential[size];
        }
    };
}
