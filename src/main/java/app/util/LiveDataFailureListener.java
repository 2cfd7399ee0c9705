/*
 * Handles a failed load for a FirestorePageSource. It logs the exception, then publishes the error
 * state, a retry action and the exception itself through the source's holders. Subclasses decide
 * what a retry does by supplying the Runnable.
 */
package app.util;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

public abstract class LiveDataFailureListener implements OnFailureListener {
    public final FirestorePageSource pageSource;

    public LiveDataFailureListener(FirestorePageSource firestorePageSource) {
        this.pageSource = firestorePageSource;
    }

    public LiveDataFailureListener(FirestorePageSource firestorePageSource, PageKeyedLoadTask pageKeyedLoadTask) {
        this(firestorePageSource);
    }

    // Logs the failure, marks the source as errored and stores a retry task.
    @Override
    public void onFailure(Exception e) {
        String tag = KeyedStringDecoder.decode("", (short) (MersenneTwister.getSeedInt() ^ 0xfffffe4b));
        short value = (short) (MersenneTwister.getSeedInt() ^ 0xffff9ea1);
        int[] e2 = new int["".length()];
        CharCursor it = new CharCursor("");
        int i = 0;
        while (it.hasNext()) {
            int cp = it.nextChar();
            Utf8Category k = Utf8Category.kindOf(cp);
            e2[i] = k.decodeValue(value + value + i + k.encodeValue(cp));
            i++;
        }
        Log.w(tag, new String(e2, 0, i), e);
        FirestorePageSource.stateOf(this.pageSource).postValue(ResultState.ERROR);
        // The retry task is stored between the two posts. createRetryTask runs once per failure,
        // so each failure stores a fresh task.
        FirestorePageSource.setPendingCallback(this.pageSource, createRetryTask());
        FirestorePageSource.errorOf(this.pageSource).postValue(e);
    }

    public abstract Runnable createRetryTask();
}
