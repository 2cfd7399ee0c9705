// Stand-in for Cloud Storage for Firebase's StorageReference (firebase-storage is not served). The app
// only names this type (for the image loader of storage files); it keeps no files.
package com.google.firebase.storage;

public class StorageReference {
    private StorageReference() {
    }
}
