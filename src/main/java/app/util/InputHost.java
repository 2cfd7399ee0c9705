package app.util;

/** The host of the e-mail screen: told which way the address entered goes on. */
public interface InputHost {
    /** The address belongs to an account that signs in with e-mail and password (or an e-mail link). */
    void onExistingEmailUser(IdpUser user);

    /** The address belongs to an account of another provider. */
    void onExistingIdpUser(IdpUser user);

    /** No account has the address: sign up. */
    void onNewUser(IdpUser user);

    void onDeveloperFailure(Exception e);
}
