// Stand-in for Cloud Firestore's MetadataChanges (firebase-firestore is not served). The in-memory
// store has no pending writes or cache, so both values give the same events.
package com.google.firebase.firestore;

public enum MetadataChanges {
    EXCLUDE,
    INCLUDE
}
