/*
 * Pages a Firestore query forward for the Android paging library. loadInitial limits the query to
 * the requested size, and loadAfter asks the page key for the next query. Both post a loading
 * state first and hand success and failure to separate listener objects. The static bridge methods
 * give those listener and task classes access to this instance's helpers and LiveData. Each page's
 * key is built from its last document, and retry runs the task stored through setPendingCallback.
 */
package app.util;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.Source;

import java.util.List;

public class FirestorePageSource extends PageKeyedDataSource<LoadResult, DocumentSnapshot> {
    public static final String TAG = ApkPathResolver.decodeXorText("", (short) (RandomBits.getSeed() ^ (0x34e23af8 ^ 0x4e5ee4f1 ^ 0x7abca603)));
    public final MutableLiveData<ResultState> stateLiveData = new MutableLiveData<>();
    public final MutableLiveData<Exception> errorLiveData = new MutableLiveData<>();
    public final Query query;
    public final Source source;
    /**
     * Task to rerun on retry; it is null until setPendingCallback stores one.
     */
    public Runnable pendingCallback;

    public FirestorePageSource(Query query, Source source) {
        this.query = query;
        this.source = source;
    }

    /**
     * Static bridge to the private factory method, used from outside this class.
     */
    public static Runnable initialTaskFor(FirestorePageSource pageSource, PageKeyedDataSource.LoadInitialParams params,
            PageKeyedDataSource.LoadInitialCallback callback) {
        return pageSource.createLoadInitialTask(params, callback);
    }

    public static LoadResult pageKeyFor(FirestorePageSource pageSource, QuerySnapshot snapshot) {
        return pageSource.buildPageKey(snapshot);
    }

    public static MutableLiveData stateOf(FirestorePageSource pageSource) {
        return pageSource.stateLiveData;
    }

    public static MutableLiveData errorOf(FirestorePageSource pageSource) {
        return pageSource.errorLiveData;
    }

    public static Runnable afterTaskFor(FirestorePageSource pageSource, PageKeyedDataSource.LoadParams params,
            PageKeyedDataSource.LoadCallback callback) {
        return pageSource.createLoadAfterTask(params, callback);
    }

    /**
     * Returns the stored runnable so the caller can use it in the same expression.
     */
    public static Runnable setPendingCallback(FirestorePageSource pageSource, Runnable callback) {
        pageSource.pendingCallback = callback;
        return callback;
    }

    @Override
    public void loadInitial(PageKeyedDataSource.LoadInitialParams<LoadResult> params, PageKeyedDataSource.LoadInitialCallback<LoadResult, DocumentSnapshot> callback) {
        stateLiveData.postValue(ResultState.LOADING_INITIAL);
        // Fetches from the configured Source; InitialLoadListener handles success and
        // PageKeyedLoadTask handles failure.
        query.limit((long) params.requestedLoadSize)
                .get(source)
                .addOnSuccessListener(new InitialLoadListener(this, callback))
                .addOnFailureListener(new PageKeyedLoadTask(this, params, callback));
    }

    /**
     * Does nothing, so pages are only loaded forward from the first one.
     */
    @Override
    public void loadBefore(PageKeyedDataSource.LoadParams<LoadResult> params, PageKeyedDataSource.LoadCallback<LoadResult, DocumentSnapshot> callback) {
    }

    @Override
    public void loadAfter(PageKeyedDataSource.LoadParams<LoadResult> params, PageKeyedDataSource.LoadCallback<LoadResult, DocumentSnapshot> callback) {
        // load next page
        LoadResult key = params.key;
        stateLiveData.postValue(ResultState.LOADING_MORE);
        // The key from the previous page builds the next query from the base query and the
        // requested size.
        key.nextQuery(query, params.requestedLoadSize)
                .get(source)
                .addOnSuccessListener(new PagingQueryCallback(this, callback))
                .addOnFailureListener(new PageLoadTask(this, params, callback));
    }

    private LoadResult buildPageKey(QuerySnapshot querySnapshot) {
        // The last document of the page anchors the next query; an empty page gives a key holding
        // null.
        DocumentSnapshot lastVisible = lastDocument(querySnapshot.getDocuments());
        return new LoadResult(lastVisible, null);
    }

    private DocumentSnapshot lastDocument(List<DocumentSnapshot> documents) {
        if (documents.isEmpty()) {
            return null;
        }
        return documents.get(documents.size() - 1);
    }

    public LiveData<ResultState> getState() {
        return stateLiveData;
    }

    public LiveData<Exception> getError() {
        return errorLiveData;
    }

    public void retry() {
        // postValue is applied later on the main thread, so this may not yet show a state posted
        // just before.
        ResultState state = stateLiveData.getValue();
        ResultState failedState = ResultState.FAILED;
        short seed = (short) (RandomBits.getSeed() ^ 0x3723);
        // Build the log tag
        int[] codePoints = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int i = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.nextCodePoint();
            GlyphTable table = GlyphTable.forCodePoint(codePoint);
            codePoints[i] = table.fromOffset(table.toOffset(codePoint) - (seed + seed + seed + i));
            i++;
        }
        String key = new String(codePoints, 0, i);
        // Any state other than FAILED only logs a warning with that state; retry acts only after a
        // failure.
        if (state != failedState) {
            seed = (short) (XorShiftState.seedValue() ^ 0xffffce8f);
            Log.w(key, JarVerifier.decodeWithOffset("", seed) + state);
        } else {
            // After a failure, runs the stored task; without one it only logs.
            Runnable retryCallback = this.pendingCallback;
            if (retryCallback == null) {
                seed = (short) (SeedProvider.seedValue() ^ 0xffffda7c);
                String query = StringDecoderC.decodeWithKeys("", seed, (short) (SeedProvider.seedValue() ^ 0xffff8b2e));
                Log.w(key, query);
            } else {
                retryCallback.run();
            }
        }
    }

    private Runnable createLoadAfterTask(PageKeyedDataSource.LoadParams<LoadResult> params, PageKeyedDataSource.LoadCallback<LoadResult, DocumentSnapshot> callback) {
        return new LoadAfterRunnable(this, params, callback);
    }

    private Runnable createLoadInitialTask(PageKeyedDataSource.LoadInitialParams<LoadResult> params, PageKeyedDataSource.LoadInitialCallback<LoadResult, DocumentSnapshot> callback) {
        return new LoadInitialTask(this, params, callback);
    }
}
