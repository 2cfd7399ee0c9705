/*
 * Handles the Graph API reply for a Facebook login and turns it into a result for the sign-in
 * handler. A response error is posted through postLoading as a failure with code 4 that carries
 * the SDK's exception. A null JSON object is posted through postIdle as a failure with code 4 and
 * a decoded message. Otherwise it reads a display name, an email and a nested image URI, each
 * optional, and posts a success built from the login result and those fields through postError.
 */
package app.util;

import android.net.Uri;

import com.facebook.FacebookRequestError;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginResult;

import org.json.JSONException;
import org.json.JSONObject;

public class FacebookLoginCallback2 implements GraphRequest.GraphJSONObjectCallback {
    public final FacebookSignInHandler listener;
    public final LoginResult loginResult;

    public FacebookLoginCallback2(FacebookSignInHandler listener, LoginResult loginResult) {
        this.listener = listener;
        this.loginResult = loginResult;
    }

    public void onCompleted(JSONObject object, GraphResponse response) {
        FacebookRequestError error = response.getError();
        if (error != null) {
            FacebookSignInHandler.postLoading(this.listener, Result2.failure(new CodedException4(4, error.getException())));
        } else if (object == null) {
            FacebookSignInHandler.postIdle(this.listener, Result2.failure(new CodedException4(4,
                    MessageCodec.decodeMessage("", (short) (SaltSeed.seed() ^ 0xffffe4b2)))));
        } else {
            // Each field stays null when its key is absent or holds the wrong type, because every
            // lookup below swallows JSONException.
            String displayName = null;
            String email = null;
            Uri imageUri = null;

            // Builds the lookup key by shifting each code point by twice a seed-derived short plus
            // its index, then rebuilding the string from the shifted values.
            short stringKeySeed = (short) (StepSeed.seed() ^ 0xffffd519);
            int[] stringKeyCodes = new int["".length()];
            CodePointReader stringKeyReader = new CodePointReader("");
            int stringKeyIndex = 0;
            while (stringKeyReader.hasNext()) {
                int codePoint = stringKeyReader.next();
                CharCodec mapper = CharCodec.forCodePoint(codePoint);
                stringKeyCodes[stringKeyIndex] =
                        mapper.fromValue(stringKeySeed + stringKeySeed + stringKeyIndex + mapper.toValue(codePoint));
                stringKeyIndex++;
            }

            try {
                displayName = object.getString(new String(stringKeyCodes, 0, stringKeyIndex));
            } catch (JSONException ignored) {
            }

            try {
                email = object.getString(FieldCodec.decodeWithNoop("", (short) (BiasSeed.seed() ^ 0xffffc349)));
            } catch (JSONException ignored) {
            }

            // Uses the same scheme, but since + binds tighter than ^, each step computes table[i %
            // length] ^ (2 * seed + i) and then adds the code point's value. The table entry is
            // chosen by index modulo the table length.
            short objectKeySeed = (short) (BaseSeed.seed() ^ 0xffffd65f);
            int[] objectKeyCodes = new int["".length()];
            CodePointReader objectKeyReader = new CodePointReader("");
            int objectKeyIndex = 0;
            while (objectKeyReader.hasNext()) {
                int codePoint = objectKeyReader.next();
                CharCodec mapper = CharCodec.forCodePoint(codePoint);
                int value = mapper.toValue(codePoint);
                short[] table = KeyTable.values;
                objectKeyCodes[objectKeyIndex] =
                        mapper.fromValue((table[objectKeyIndex % table.length] ^ objectKeySeed + objectKeySeed + objectKeyIndex) + value);
                objectKeyIndex++;
            }

            // If the outer object, the inner object or the string is missing, the failing lookup
            // skips the rest of this block and imageUri stays null.
            try {
                JSONObject nestedObject = object.getJSONObject(new String(objectKeyCodes, 0, objectKeyIndex));
                JSONObject innerObject = nestedObject.getJSONObject(
                        MessageCodec.decodeKey("", (short) (BaseSeed.seed() ^ 0xffff9c73)));
                imageUri = Uri.parse(innerObject.getString(PathCodec.decodeKey("",
                        (short) (StepSeed.seed() ^ 0xffff8379), (short) (StepSeed.seed() ^ 0xffffb907))));
            } catch (JSONException ignored) {
            }

            // Success is posted even when all three fields are null.
            FacebookSignInHandler.postError(this.listener, Result2.success(FacebookSignInHandler.buildFacebookAuthResult(this.loginResult, displayName, email, imageUri)));
        }
    }
}
