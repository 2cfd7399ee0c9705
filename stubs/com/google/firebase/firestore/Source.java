// Stand-in for Cloud Firestore's Source (firebase-firestore is not served): every read comes from the
// in-memory store.
package com.google.firebase.firestore;

public enum Source {
    DEFAULT,
    SERVER,
    CACHE
}
