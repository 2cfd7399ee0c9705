// Stand-in helper for Cloud Firestore's snapshot listeners (see FirebaseFirestore): one listener of a
// document or a query; it works out whether a write changed its result and delivers on the main looper.
package com.google.firebase.firestore;

import com.google.firebase.standin.MainThread;

import java.util.List;

abstract class Registration implements ListenerRegistration {
    final FirebaseFirestore firestore;
    private volatile boolean active = true;

    Registration(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    /**
     * Called under the store's lock after a write to the document at path (null before the first event):
     * the event to deliver, or null when the result did not change.
     */
    abstract Runnable nextEvent(List<String> written);

    void refresh(List<String> written) {
        Runnable event = nextEvent(written);
        if (event != null) {
            MainThread.post(() -> {
                if (active) {
                    event.run();
                }
            });
        }
    }

    ListenerRegistration start() {
        synchronized (firestore.store) {
            firestore.checkRunning();
            firestore.store.registrations.add(this);
            refresh(null);
        }
        return this;
    }

    @Override
    public void remove() {
        active = false;
        synchronized (firestore.store) {
            firestore.store.registrations.remove(this);
        }
    }
}
