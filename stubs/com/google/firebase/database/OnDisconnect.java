// Stand-in for Firebase Realtime Database's OnDisconnect (firebase-database is not served). The app
// and the in-memory tree live in one process and never lose their connection, so an operation set
// for a disconnect is accepted and never runs.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.firebase.standin.MainThread;

public class OnDisconnect {
    OnDisconnect() {
    }

    public Task<Void> removeValue() {
        return MainThread.call(() -> null);
    }
}
