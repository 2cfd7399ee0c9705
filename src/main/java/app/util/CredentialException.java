package app.util;

import com.google.firebase.auth.AuthCredential;

/** The e-mail already belongs to an account of another provider: carries that provider and the credential to link. */
public class CredentialException extends CodedException4 {
    public final String providerId;
    public final String email;
    public final AuthCredential credential;

    public CredentialException(int code, String message, String providerId, String email, AuthCredential credential) {
        super(code, message);
        this.providerId = providerId;
        this.email = email;
        this.credential = credential;
    }

    public String getProviderId() {
        return providerId;
    }

    public String getEmail() {
        return email;
    }

    public AuthCredential getCredential() {
        return credential;
    }

    public int getErrorCode() {
        return getCode();
    }
}
