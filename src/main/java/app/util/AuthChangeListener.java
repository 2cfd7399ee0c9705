/*
 * Handles a Firebase database read by comparing the stored value with this device's key. Both
 * callbacks first open the shared ConditionVariable, so a thread blocked on it can continue. They
 * then save an error code through AppPreferences2: 11 for a missing value, a mismatch or a
 * cancellation, and 0 for a match. Only a match forwards the FirebaseAuth instance to the owner's
 * callback through onAuthStateChanged.
 */
package app.util;

import android.os.ConditionVariable;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class AuthChangeListener implements ValueEventListener {
  public final FirebaseSessionManager owner;
  public final ConditionVariable syncObject;
  public final FirebaseAuth firebaseAuth;

  public AuthChangeListener(final FirebaseSessionManager obj, final ConditionVariable conditionVariable, final FirebaseAuth firebaseAuth) {
    this.owner = obj;
    this.syncObject = conditionVariable;
    this.firebaseAuth = firebaseAuth;
  }

  @Override // com.google.firebase.database.ValueEventListener
  public void onDataChange(DataSnapshot dataSnapshot) {
    // The condition is opened before any check, so the waiting side is released on every outcome,
    // including the early return below.
    this.syncObject.open();
    // A null value and a value whose string form differs from the device key are handled the same
    // way: a log line, then error code 11.
    if (dataSnapshot.getValue() == null || !dataSnapshot.getValue().toString().equals(DeviceInfoCollector.getDeviceKey(FirebaseSessionManager.getContext(this.owner)))) {
      Logger3.log(FirebaseSessionManager.getLogTag(), JarVerifier.decodeWithOffset("", (short) (KeyProviderE.getSeed() ^ 25816)));
      AppPreferences2.saveErrorCode(FirebaseSessionManager.getContext(this.owner), 11);
      return;
    }
    String name = FirebaseSessionManager.getLogTag();
    short key = (short) (KeyProviderE.getSeed() ^ 0x6303);
    // Decode the obfuscated log message
    int[] codes = new int["".length()];
    CharCursor cursor = new CharCursor("");
    int i = 0;
    while (cursor.hasNext()) {
      int codePoint = cursor.nextChar();
      Utf8Category category = Utf8Category.kindOf(codePoint);
      int encoded = category.encodeValue(codePoint);
      codes[i] = category.decodeValue(encoded - (key + key + key + i));
      i++;
    }
    String str = new String(codes, 0, i);
    Logger3.log(name, str);
    // Code 0 is stored before the owner's callback runs, so the cleared state is already saved
    // when onAuthStateChanged is invoked.
    AppPreferences2.saveErrorCode(FirebaseSessionManager.getContext(this.owner), 0);
    FirebaseSessionManager.getCallback(this.owner).onAuthStateChanged(this.firebaseAuth);
  }

  @Override // com.google.firebase.database.ValueEventListener
  public void onCancelled(DatabaseError databaseError) {
    // Cancellation releases waiters and saves the same code 11 as a mismatch. The database error
    // message is then appended to the decoded prefix and logged.
    this.syncObject.open();
    AppPreferences2.saveErrorCode(FirebaseSessionManager.getContext(this.owner), 11);
    String tag = FirebaseSessionManager.getLogTag();
    StringBuilder builder = new StringBuilder();
    short key = (short) (KeyProviderE.getSeed() ^ 15147);
    // Decode the obfuscated log prefix
    int[] codes = new int["".length()];
    CharCursor cursor = new CharCursor("");
    int i = 0;
    while (cursor.hasNext()) {
      int codePoint = cursor.nextChar();
      Utf8Category category = Utf8Category.kindOf(codePoint);
      int encoded = category.encodeValue(codePoint);
      codes[i] = category.decodeValue((key ^ i) + encoded);
      i++;
    }
    Logger3.log(tag, builder.append(new String(codes, 0, i)).append(databaseError.getMessage()).toString(), 4);
  }
}
