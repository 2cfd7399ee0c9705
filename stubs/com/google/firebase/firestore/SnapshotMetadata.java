// Stand-in for Cloud Firestore's SnapshotMetadata (firebase-firestore is not served): the in-memory
// store is the server, so no snapshot comes from a cache or holds unsent writes.
package com.google.firebase.firestore;

public final class SnapshotMetadata {
    static final SnapshotMetadata SERVER = new SnapshotMetadata();

    private SnapshotMetadata() {
    }

    public boolean isFromCache() {
        return false;
    }

    public boolean hasPendingWrites() {
        return false;
    }

    @Override
    public String toString() {
        return "SnapshotMetadata{hasPendingWrites=false, isFromCache=false}";
    }
}
