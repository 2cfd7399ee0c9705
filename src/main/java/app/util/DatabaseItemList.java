/*
 * Contract for a live list of database items read by index, whose listening is started and stopped
 * explicitly.
 */
package app.util;

import androidx.lifecycle.LifecycleObserver;

import com.google.firebase.database.DatabaseReference;

public interface DatabaseItemList<T> extends DataListener, LifecycleObserver {
    DatabaseOperation<T> getSnapshots();

    T getItem(int i);

    void startListening();

    DatabaseReference getItemRef(int i);

    void stopListening();
}
