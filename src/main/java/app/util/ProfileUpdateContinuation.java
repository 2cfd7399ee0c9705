/*
 * Runs after a sign-in task and fills in a display name or photo missing from the Firebase user,
 * using the identity-provider response. When both are present, it returns the sign-in result at
 * once. Otherwise it sends a profile update with the merged values, logs a failure of that update,
 * and passes the original AuthResult on to ProfileResultContinuation.
 */
package app.util;

import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserProfileChangeRequest;

public class ProfileUpdateContinuation implements Continuation<AuthResult, Task<AuthResult>> {

  public static final String EMPTY_TEXT;
  public final IdpResponse userSource;

  static {
    int key = CipherKeyProvider.key() ^ 0xef7219f6;
    EMPTY_TEXT = DoubleKeyDecoder.decode("", (short) (SeededRandom.nextInt() ^ (0x2eea96e8 ^ 0xd11565dd)),
            (short) (SeededRandom.nextInt() ^ key));
  }

  public ProfileUpdateContinuation(IdpResponse userSource) {
    this.userSource = userSource;
  }

  @Override
  public Task<AuthResult> then(Task<AuthResult> task) {
    // getResult throws if the sign-in task failed, so a failure surfaces as an exception from
    // then() rather than an update.
    AuthResult result = task.getResult();
    FirebaseUser firebaseUser = result.getUser();

    String name = firebaseUser.getDisplayName();
    Uri photoUri = firebaseUser.getPhotoUrl();

    // An empty name counts as missing just like null. For example, a name of "" with a photo
    // present still triggers an update.
    if (!TextUtils.isEmpty(name) && photoUri != null) {
      return Tasks.forResult(result);
    }

    // We need to add what is missing from the response
    IdpUser profile = userSource.getUser();

    // Only missing fields are replaced. Values already on the Firebase user win, and the profile's
    // values are used even if they are themselves empty or null.
    if (TextUtils.isEmpty(name)) {
      name = profile.getName();
    }

    if (photoUri == null) {
      photoUri = profile.getPhotoUri();
    }

    // Both fields are always sent, so a value that was already present is sent again unchanged.
    Task<Void> updateTask = firebaseUser.updateProfile(new UserProfileChangeRequest.Builder()
            .setDisplayName(name).setPhotoUri(photoUri).build());

    short offset = (short) (KeyProviderE.key() ^ 0x877);
    short step = (short) (KeyProviderE.key() ^ 0x5314);
    int[] tagCodes = new int["".length()];
    CodePointReader tagReader = new CodePointReader("");
    int tagCount = 0;
    while (tagReader.hasNext()) {
      int codePoint = tagReader.next();
      CharCodec codec = CharCodec.forCodePoint(codePoint);
      int value = codec.toValue(codePoint);
      short[] keys = KeyTable.keys;
      tagCodes[tagCount] = codec.fromValue(value - (keys[tagCount % keys.length] ^ tagCount * step + offset));
      tagCount++;
    }
    String logTag = new String(tagCodes, 0, tagCount);

    short messageKey = (short) (SeedKeySource.getSeed() ^ 0xffff9835);
    int[] messageCodes = new int["".length()];
    CodePointReader messageReader = new CodePointReader("");
    int messageCount = 0;
    while (messageReader.hasNext()) {
      int codePoint = messageReader.next();
      CharCodec codec = CharCodec.forCodePoint(codePoint);
      messageCodes[messageCount] = codec.fromValue(codec.toValue(codePoint) - (messageKey ^ messageCount));
      messageCount++;
    }
    String logMessage = new String(messageCodes, 0, messageCount);

    // The failure listener only logs. The chain continues through continueWithTask, where
    // ProfileResultContinuation gets this object and the sign-in result.
    return updateTask
            .addOnFailureListener(new LoggingFailureListener(logTag, logMessage))
            .continueWithTask(new ProfileResultContinuation(this, result));
  }
}
