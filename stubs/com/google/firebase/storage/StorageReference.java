// Stand-in for Cloud Storage for Firebase's StorageReference (firebase-storage is not served). The app
// only names this type (for the image loader of storage files); it keeps no files, so every read of one
// fails with "object not found".
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.InputStream;

public class StorageReference {
    public static final int ERROR_OBJECT_NOT_FOUND = -13010;

    private final String path;

    private StorageReference(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    /** Opens the stored object for reading. */
    public Task<InputStream> getStream() {
        return Tasks.forException(new StorageException(ERROR_OBJECT_NOT_FOUND, path));
    }
}
