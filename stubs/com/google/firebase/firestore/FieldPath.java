// Stand-in for Cloud Firestore's FieldPath (firebase-firestore is not served).
package com.google.firebase.firestore;

public final class FieldPath {
    /** The name under which queries filter and order by the document id. */
    static final String DOCUMENT_ID = "__name__";
    private static final FieldPath DOCUMENT_ID_PATH = new FieldPath(DOCUMENT_ID);

    private final String path;

    private FieldPath(String path) {
        this.path = path;
    }

    public static FieldPath documentId() {
        return DOCUMENT_ID_PATH;
    }

    @Override
    public String toString() {
        return path;
    }
}
