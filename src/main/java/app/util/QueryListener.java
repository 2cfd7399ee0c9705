package app.util;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.QuerySnapshot;

/** A page of a Firestore page source came in: marks it loaded (finished when empty) and hands it on. */
public abstract class QueryListener implements OnSuccessListener<QuerySnapshot> {
    public final FirestorePageSource pageSource;

    public QueryListener(FirestorePageSource pageSource, Object unused) {
        this.pageSource = pageSource;
    }

    @Override
    public void onSuccess(QuerySnapshot snapshot) {
        FirestorePageSource.stateOf(pageSource).postValue(
                snapshot.getDocuments().isEmpty() ? ResultState.FINISHED : ResultState.LOADED);
        FirestorePageSource.setPendingCallback(pageSource, null);
        onSnapshot(snapshot);
    }

    public abstract void onSnapshot(QuerySnapshot snapshot);
}
