// Stand-in for Firebase Authentication's ActionCodeResult (firebase-auth is not served): what an action
// code of a sign-in link is for.
package com.google.firebase.auth;

public interface ActionCodeResult {
}
