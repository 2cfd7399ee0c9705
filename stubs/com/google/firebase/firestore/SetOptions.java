// Stand-in for Cloud Firestore's SetOptions (firebase-firestore is not served).
package com.google.firebase.firestore;

public final class SetOptions {
    private static final SetOptions MERGE = new SetOptions();

    private SetOptions() {
    }

    /** set() merges the given fields into the document instead of replacing it. */
    public static SetOptions merge() {
        return MERGE;
    }
}
