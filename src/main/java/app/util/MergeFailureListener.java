package app.util;

/** The host of the e-mail sign-up fragment: told when an anonymous user's upgrade meets an existing account. */
public interface MergeFailureListener {
    void onMergeFailure(IdpResponse response);
}
