/*
 * Pages a Firebase Realtime Database Query for the Android Paging library, using child keys as
 * page keys. loadInitial reads the first requestedLoadSize children. loadAfter reads again
 * starting from the last key of the previous page. The listener classes turn each snapshot into a
 * list, post the load state and pass the last key on as the next page key. When a read is
 * cancelled, the listener stores a Runnable that repeats the same request and posts an error
 * together with the ERROR state. retryPendingLoad runs that Runnable only while the state is
 * ERROR.
 */
package app.util;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

public class FirebasePageDataSource extends PageKeyedDataSource<String, DataSnapshot> {

  /**
   * These four strings are built once, when the class loads, by the static block below.
   */
  public static final String valueKey;
  public static final String childPath;
  public static final String orderKey;
  public static final String pageKeyPath;

  static {
    {
      int mask = KeyProviderC.getKey() ^ 0x1e372977;
      short key = (short) (KeyProviderC.getKey() ^ mask);
      int[] chars = new int["".length()];
      CodePointReader cursor = new CodePointReader("");
      int count = 0;
      while (cursor.hasNext()) {
        int codePoint = cursor.next();
        CharCodec mapper = CharCodec.forChar(codePoint);
        int code = mapper.toCode(codePoint);
        short[] table = KeyTable.values;
        chars[count] = mapper.fromCode((table[count % table.length] ^ key + key + count) + code);
        count++;
      }
      childPath = new String(chars, 0, count);
    }
    {
      short key = (short) (KeyProviderC.getKey() ^ (0x341bc060 ^ 0x36427b95 ^ 0xfda6208e));
      int[] chars = new int["".length()];
      CodePointReader cursor = new CodePointReader("");
      int count = 0;
      while (cursor.hasNext()) {
        int codePoint = cursor.next();
        CharCodec mapper = CharCodec.forChar(codePoint);
        chars[count] = mapper.fromCode(key + key + key + count + mapper.toCode(codePoint));
        count++;
      }
      orderKey = new String(chars, 0, count);
    }
    pageKeyPath = StringDecoderC.decodeStringPlain("",
        (short) (AppSeedSource.getSeed() ^ (0x7443a0cb ^ 0x491e84c3 ^ 0xc2a28097)),
        (short) (AppSeedSource.getSeed() ^ (0x68aa3ee8 ^ 0x9755fb72)));
    {
      short key = (short) (RandomBits.getSeed() ^ (0x62afbf61 ^ 0x60b4cc3c ^ 0x21b36cb));
      int[] chars = new int["".length()];
      CodePointReader cursor = new CodePointReader("");
      int count = 0;
      while (cursor.hasNext()) {
        int codePoint = cursor.next();
        CharCodec mapper = CharCodec.forChar(codePoint);
        chars[count] = mapper.fromCode(key + count + mapper.toCode(codePoint));
        count++;
      }
      valueKey = new String(chars, 0, count);
    }
  }
  
  // The query being paged and the load to repeat on retry.
  public Query query;
  /**
   * Set by onCancelled in either listener, or by setPendingLoad; retryPendingLoad runs it but
   * leaves it in place.
   */
  public Runnable pendingLoad;

  // LiveData fields for tracking the state of the data source.
  public final MutableLiveData<LoadState> stateLiveData;
  /**
   * Carries the DatabaseError that goes with each ERROR state. Both fields are updated with
   * postValue, so Firebase callbacks may update them from any thread.
   */
  public final MutableLiveData<DatabaseError> errorLiveData;

  public FirebasePageDataSource(Query query) {
    stateLiveData = new MutableLiveData<>();
    errorLiveData = new MutableLiveData<>();
    this.query= query;
  }
  

  @Override
  public void loadInitial(@NonNull LoadInitialParams<String> params,
      @NonNull LoadInitialCallback<String, DataSnapshot> callback) {
		// LOADING_INITIAL is posted before the read is registered; the result arrives later in
		// SingleValueListener.
		stateLiveData.postValue(LoadState.LOADING_INITIAL);
    // limitToFirst caps the read at requestedLoadSize children, in the query's order.
    query.limitToFirst(params.requestedLoadSize)
          .addListenerForSingleValueEvent(new SingleValueListener(callback, params));
  }

  /**
   * Pages are only appended, so no page before the first one is ever requested from the database.
   */
  @Override
  public void loadBefore(@NonNull LoadParams<String> params,
      @NonNull LoadCallback<String, DataSnapshot> callback) {
    // no op.
  }

  @Override
  public void loadAfter(@NonNull final LoadParams<String> params,
      @NonNull final LoadCallback<String, DataSnapshot> callback) {
    stateLiveData.postValue(LoadState.LOADING_AFTER);
    // startAt(null, params.key) begins at the last child of the previous page, which is included
    // again, hence the + 1. With a size of 20, the read returns up to 21 children, and
    // PageDataListener drops the first one.
    this.query
          .startAt(null, params.key)
          .limitToFirst(params.requestedLoadSize + 1)
          .addListenerForSingleValueEvent(new PageDataListener(
              callback, params));
  }

  /**
   * Both factories build Runnables that repeat a failed request with the same params and callback,
   * for onCancelled to store in pendingLoad.
   */
  @NonNull
  private Runnable createAfterLoad(@NonNull final LoadParams<String> params,
      final LoadCallback<String, DataSnapshot> callback) { 
    return new LoadAfterTask(params, callback);
  }

  @NonNull
  private Runnable createInitialLoad(@NonNull final LoadInitialParams<String> params,
      final LoadInitialCallback<String, DataSnapshot> initialCallback) {
    return new InitialLoadTask(params, initialCallback);
  }

  /**
   * Acts only when the current state is ERROR. Otherwise, or when no load is stored, it logs a
   * warning under a tag built locally and returns.
   */
  public void retryPendingLoad() {
    // getValue returns the last value delivered on the main thread, so a state posted with
    // postValue but not yet delivered is not seen here.
    LoadState loadState = this.stateLiveData.getValue();
    short key = (short) (SeedProvider.seedValue() ^ 0xffffcb14);
    int[] chars = new int["".length()];
    CodePointReader cursor = new CodePointReader("");
    int count = 0;
    while (cursor.hasNext()) {
      int codePoint = cursor.next();
      CharCodec mapper = CharCodec.forChar(codePoint);
      chars[count] = mapper.fromCode(mapper.toCode(codePoint) - (key + count));
      count++;
    }
    String tag = new String(chars, 0, count);
    if (loadState != LoadState.ERROR) {
      Log.w(tag,
          StringDecoderC.decodeStringByKey("", (short) (MersenneTwister.getSeedInt() ^ 0xffffd731),
              (short) (MersenneTwister.getSeedInt() ^ 0xffffcbd3)) + loadState);
      return;
    }

    Runnable runnable = pendingLoad;
    if (runnable == null) {
      Log.w(tag,
          CryptoUtils.decodeString("", (short) (BuildSeedSource.nextInt() ^ 0xfffff622),
              (short) (BuildSeedSource.nextInt() ^ 0xffffd82f)));
      return;
    }

    runnable.run();
  }

  /**
   * Returns null for an empty page, which the Paging library reads as meaning there is no next
   * page. Otherwise the key of the last snapshot becomes the next page key.
   */
  private String extractLastKey(List<DataSnapshot> list) {
    if (list.isEmpty()) {
      return null;
    }
    DataSnapshot lastSnapshot = list.get(list.size() - 1);
    return lastSnapshot.getKey();
  }

  /**
   * Takes no argument. The posted error is built here with DatabaseError.fromStatus from a status
   * and reason built locally plus a message that ends with the query's toString, not from the
   * error Firebase delivered.
   */
  private void reportQueryError() {
    short key = (short) (KeyProviderC.getKey() ^ 0xffffab26);
    short step = (short) (KeyProviderC.getKey() ^ 0xfffffdfc);
    int[] chars = new int["".length()];
    CodePointReader cursor = new CodePointReader("");
    int count = 0;
    while (cursor.hasNext()) {
      int codePoint = cursor.next();
      CharCodec mapper = CharCodec.forChar(codePoint);
      int code = mapper.toCode(codePoint);
      short[] table = KeyTable.values;
      chars[count] = mapper.fromCode((table[count % table.length] ^ key + key + count * step) + code);
      count++;
    }
    String message = new String(chars, 0, count)
        + query.toString();
    short codeKey = (short) (BuildSeedSource.nextInt() ^ 0xffff9fe2);
    int[] codeChars = new int["".length()];
    CodePointReader codeCursor = new CodePointReader("");
    int codeCount = 0;
    while (codeCursor.hasNext()) {
      int codePoint = codeCursor.next();
      CharCodec mapper = CharCodec.forChar(codePoint);
      codeChars[codeCount] = mapper.fromCode((codeKey ^ codeCount) + mapper.toCode(codePoint));
      codeCount++;
    }
    DatabaseError error = DatabaseError.fromStatus(new String(codeChars, 0, codeCount),
        ApkPathResolver.decodeTextWithKey("", (short) (KeyProviderE.getKey() ^ 0x74a1)),
        message);
    // Posts in the same order as setError: the error first, then the state.
    errorLiveData.postValue(error);
    stateLiveData.postValue(LoadState.ERROR);
  }

  private void setError(DatabaseError error) {
    errorLiveData.postValue(error);
    stateLiveData.postValue(LoadState.ERROR);
  }

  /**
   * Receives the single read started by loadInitial or by InitialLoadTask.
   */
  private class SingleValueListener implements ValueEventListener {

    @NonNull
    private final LoadInitialCallback<String, DataSnapshot> initialCallback;
    @NonNull
    private final LoadInitialParams<String> loadParams;

    public SingleValueListener(@NonNull LoadInitialCallback<String, DataSnapshot> initialCallback,
        @NonNull LoadInitialParams<String> params) {
      this.initialCallback = initialCallback;
      this.loadParams = params;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
      List<DataSnapshot> results = new ArrayList<>();
      for (DataSnapshot postSnapshot : snapshot.getChildren()) {
        results.add(postSnapshot);
      }
      // LOADED is posted even when the result is empty. The previous-page key is null because no
      // earlier pages are loaded.
      stateLiveData.postValue(LoadState.LOADED);
      String nextKey = extractLastKey(results);
      initialCallback.onResult(results, null, nextKey);
    }

    @Override
    public void onCancelled(DatabaseError error) {
      // A retry of this exact request is stored before the error is reported, so a retry triggered
      // by the ERROR state has something to run.
      pendingLoad = createInitialLoad(loadParams, initialCallback);
      reportQueryError();
    }
  }

  /**
   * Receives reads started by loadAfter or by LoadAfterTask.
   */
  private class PageDataListener implements ValueEventListener {

    @NonNull
    private final LoadCallback<String, DataSnapshot> callback;
    @NonNull
    private final LoadParams<String> params;

    public PageDataListener(@NonNull LoadCallback<String, DataSnapshot> callback,
        @NonNull LoadParams<String> params) {
      this.callback = callback;
      this.params = params;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
      List<DataSnapshot> results = new ArrayList<>();
      for (DataSnapshot postSnapshot : snapshot.getChildren()) {
        results.add(postSnapshot);
      }

      // The query starts at params.key and asks for one extra item; that first item was
      // already delivered, so it is removed here.
      if (results.size() > 0) {
        results.remove(0);
      }
      // EMPTY means nothing followed the anchor key. For example, a read asking for 21 children
      // that returns only the anchor leaves 0 items.
      stateLiveData.postValue(results.isEmpty() ? LoadState.EMPTY : LoadState.LOADED);
      String nextKey = extractLastKey(results);
      // An empty page gives a null next key, which ends the paging.
      callback.onResult(results, nextKey);
    }

    @Override
    public void onCancelled(DatabaseError error) {
      // Same as the initial case: the repeat of this after-load is stored before the error is
      // posted.
      pendingLoad = createAfterLoad(params, callback);
      reportQueryError();
    }
  }

  /**
   * Repeats loadInitial's read without posting LOADING_INITIAL again, so the state stays ERROR
   * until the listener posts a result.
   */
  private class InitialLoadTask implements Runnable {

    @NonNull
    private final LoadInitialParams<String> params;
    @NonNull
    private final LoadInitialCallback<String, DataSnapshot> initialCallback;

    InitialLoadTask(@NonNull LoadInitialParams<String> params,
        @NonNull LoadInitialCallback<String, DataSnapshot> initialCallback) {
      this.params = params;
      this.initialCallback = initialCallback;
    }

    @Override
    public void run() {
      query.limitToFirst(params.requestedLoadSize).addListenerForSingleValueEvent(
          new SingleValueListener(initialCallback, params));
    }
  }

  /**
   * Repeats loadAfter's read with the same anchor key and size + 1, and like InitialLoadTask it
   * does not post a loading state.
   */
  class LoadAfterTask implements Runnable {

    @NonNull
    private final LoadParams<String> params;
    private final LoadCallback<String, DataSnapshot> callback;

    public LoadAfterTask(@NonNull LoadParams<String> params,
        LoadCallback<String, DataSnapshot> callback) {
      this.params = params;
      this.callback = callback;
    }

    @Override
    public void run() {
      query
          .startAt(null, params.key)
          .limitToFirst(params.requestedLoadSize + 1)
          .addListenerForSingleValueEvent(new PageDataListener(callback, params));
    }
  }

  /**
   * Exposed as LiveData so that observers cannot post to it through these getters.
   */
  public LiveData<LoadState> getState() {
    return stateLiveData;
  }

  public LiveData<DatabaseError> getError() {
    return errorLiveData;
  }

  /**
   * Static bridges that give code outside this class access to the mutable state field and to the
   * private helpers.
   */
  public static MutableLiveData<LoadState> stateLiveDataOf(FirebasePageDataSource source) {
    return source.stateLiveData;
  }

  public static void setPendingLoad(FirebasePageDataSource source, Runnable load) {
    source.pendingLoad = load;
  }

  public static String getLastKey(FirebasePageDataSource source, List<DataSnapshot> list) {
    return source.extractLastKey(list);
  }

  public static Runnable getAfterLoad(FirebasePageDataSource source, LoadParams<String> params,
      LoadCallback<String, DataSnapshot> callback) {
    return source.createAfterLoad(params, callback);
  }

  public static void reportQueryErrorOf(FirebasePageDataSource source) {
    source.reportQueryError();
  }

  public static void postError(FirebasePageDataSource source, DatabaseError error) {
    source.setError(error);
  }
}
