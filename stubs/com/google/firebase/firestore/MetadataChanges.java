// Stand-in for Cloud Firestore's MetadataChanges (firebase-firestore is not served). With INCLUDE a
// listener also hears of a write that leaves its result as it was (the real SDK reports the write's
// metadata then); the in-memory store has no cache or pending writes to report.
package com.google.firebase.firestore;

public enum MetadataChanges {
    EXCLUDE,
    INCLUDE
}
