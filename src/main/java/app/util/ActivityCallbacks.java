package app.util;

import com.google.firebase.auth.FirebaseAuth;

/** Told when the device's Firebase sign-in completes (0: success, else an error code) and when its state changes. */
public interface ActivityCallbacks {
    void onAuthComplete(int errorCode, String errorMsg);

    default void onAuthStateChanged(FirebaseAuth firebaseAuth) {
    }
}
