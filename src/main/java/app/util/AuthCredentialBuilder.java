/*
 * Collects the parts of an IdpResponse, either through chained setters or copied from an existing
 * response, and build assembles them. The IdpUser is rebuilt with the current ID and access tokens
 * attached, so the user object passed in is not changed. create and buildResponse return the same
 * as build.
 */
package app.util;

import com.google.firebase.auth.AuthCredential;

/** Builds an {@link IdpResponse}: its user and the user's tokens, the provider's secret, the credential, new-user flag. */
public class AuthCredentialBuilder {
    public IdpUser user;
    public String idToken;
    public String accessToken;
    public String secret;
    public AuthCredential credential;
    public boolean newUser;

    public AuthCredentialBuilder() {
    }

    public AuthCredentialBuilder(IdpUser user) {
        this.user = user;
    }

    public AuthCredentialBuilder(IdpResponse response) {
        this.user = response.getUser();
        this.idToken = response.getIdToken();
        this.accessToken = response.getAccessToken();
        this.secret = response.getPendingToken();
        this.credential = response.getCredential();
        this.newUser = response.isNewUser();
    }

    public AuthCredentialBuilder setCredential(AuthCredential credential) {
        this.credential = credential;
        return this;
    }

    public AuthCredentialBuilder setNewUser(boolean newUser) {
        this.newUser = newUser;
        return this;
    }

    public AuthCredentialBuilder withIdToken(String idToken) {
        this.idToken = idToken;
        return this;
    }

    public AuthCredentialBuilder withToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public AuthCredentialBuilder setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public AuthCredentialBuilder setSecret(String secret) {
        this.secret = secret;
        return this;
    }

    public IdpResponse build() {
        // A credential with no user becomes an error response that carries code 5 together with
        // the credential.
        if (credential != null && user == null) {
            return new IdpResponse(credential, new CodedException4(5));
        }
        // With neither a user nor a credential, the response gets a null user and a null provider
        // id.
        IdpUser withTokens = user;
        if (user != null) {
            // The user's fields are copied so that the tokens are set on a new object, not on the
            // one passed in or shared with the source response.
            withTokens = new IdpUser(user.providerId, user.email, user.phoneNumber, user.name, user.photoUri);
            withTokens.idToken = idToken;
            withTokens.accessToken = accessToken;
        }
        return new IdpResponse(withTokens, withTokens == null ? null : withTokens.providerId, secret, credential, newUser);
    }

    public IdpResponse create() {
        return build();
    }

    public IdpResponse buildResponse() {
        return build();
    }
}
