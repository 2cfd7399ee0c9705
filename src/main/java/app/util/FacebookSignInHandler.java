/*
 * Drives a login through the SDK's LoginManager and reports results through setResult on the base
 * task. onCreate has to run before startSignIn, because it builds the permission list from the
 * arguments' extras and registers facebookCallback. startSignIn applies the flow's dialog theme
 * and starts the read-permission login, handleResult feeds activity results into the
 * CallbackManager, and onCleared removes the registration.
 */
package app.util;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.WebDialog;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.firebase.ui.auth.ui.HelperActivityBase;
import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * ViewModel for handling the sign in flow for Facebook Sign In providers.
 */
public class FacebookSignInHandler extends AuthProviderTask<NamedBundle> {

    public static final String PRIMARY_TEXT;
    public static final String SECONDARY_TEXT;

    /**
     * Collects the login's activity results; handleResult forwards to it and onCleared unregisters
     * it from LoginManager.
     */
    public final CallbackManager callbackManager;
    public final FacebookCallback<LoginResult> facebookCallback = new FacebookLoginCallback(this);

    /**
     * Assigned only in onCreate and read by startSignIn, so onCreate has to run first.
     */
    public List<String> permissions;

    static {
        int firstMask = AlphaSeed.value() ^ 0x57127c2;
        int secondMask = BetaSeed.value() ^ 0x87d98f53;
        PRIMARY_TEXT = TextDecoder.decode("", (short) (AlphaSeed.value() ^ firstMask),
                (short) (AlphaSeed.value() ^ secondMask));
        int thirdMask = BetaSeed.value() ^ (0x24ff5a8c ^ 0xa326bf98);
        short keyBase = (short) (GammaSeed.value() ^ (0x148492b4 ^ 0x1484fadb));
        short keyOffset = (short) (GammaSeed.value() ^ thirdMask);
        // Rebuilds the second text one code point at a time: each ordinal is lowered by keyBase
        // plus its position, then by keyOffset; for example with keyBase 4 and keyOffset 1 the
        // code point at position 2 drops by 7.
        int[] chars = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharTransform transform = CharTransform.of(codePoint);
            chars[length] = transform.fromOrdinal(transform.toOrdinal(codePoint) - (keyBase + length) - keyOffset);
            length++;
        }
        // Builds the string from only the slots the loop filled, since length counts the cursor's
        // steps rather than the array size.
        SECONDARY_TEXT = new String(chars, 0, length);
    }

    /**
     * @param application the containing application, for the lifetime of the ViewModel.
     */
    public FacebookSignInHandler(Application application) {
        super(application, TextUnmasker.unmask("", (short) (DeltaSeed.value() ^ 0xffff9340),
                (short) (DeltaSeed.value() ^ 0xffffcb16)));
        this.callbackManager = CallbackManager.Factory.create();
    }

    // The callbacks' ways of setting the sign-in's result: the login's and the profile request's steps.
    public static void postPending(FacebookSignInHandler handler, Result2<?> result) {
        // Each of the six post helpers does the same thing: it hands the result to setResult cast
        // to Object.
        handler.setResult((Object) result);
    }

    public static void postSuccess(FacebookSignInHandler handler, Result2<?> result) {
        handler.setResult((Object) result);
    }

    public static void postStart(FacebookSignInHandler handler, Result2<?> result) {
        handler.setResult((Object) result);
    }

    public static void postLoading(FacebookSignInHandler handler, Result2<?> result) {
        handler.setResult((Object) result);
    }

    public static void postIdle(FacebookSignInHandler handler, Result2<?> result) {
        handler.setResult((Object) result);
    }

    public static void postError(FacebookSignInHandler handler, Result2<?> result) {
        handler.setResult((Object) result);
    }

    public static IdpResponse buildFacebookAuthResult(LoginResult loginResult, String nameKey, String imageUrlKey, Uri uri) {
        // Returns exactly what createFacebookAuthResult builds.
        return createFacebookAuthResult(loginResult, nameKey, imageUrlKey, uri);
    }

    public static IdpResponse createFacebookAuthResult(LoginResult loginResult, String nameKey, String imageUrlKey, Uri uri) {
        short key = (short) (EpsilonSeed.value() ^ 0xffffb771);
        int[] chars = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharTransform transform = CharTransform.of(codePoint);
            // Each ordinal is lowered by key XOR its position; for example with key 8 the code
            // point at position 3 drops by 11.
            chars[length] = transform.fromOrdinal(transform.toOrdinal(codePoint) - (key ^ length));
            length++;
        }
        String decoded = new String(chars, 0, length);
        // The user carries the rebuilt id, nameKey as the builder's second argument, imageUrlKey
        // as description and the given uri; the response adds the login's access token string.
        IdpUser user = new ItemBuilder2(decoded, nameKey)
                .setDescription(imageUrlKey)
                .setUri(uri)
                .build();
        return new AuthCredentialBuilder(user)
                .withToken(loginResult.getAccessToken().getToken())
                .build();
    }

    @Override
    public void onCreate() {
        final Bundle extras = getArguments().getExtras();
        short keyBase = (short) (DeltaSeed.value() ^ 0xfffffe82);
        short keyStep = (short) (DeltaSeed.value() ^ 0xffff8030);
        int[] keyChars = new int["".length()];
        CodePointCursor keyCursor = new CodePointCursor("");
        int keyLength = 0;
        while (keyCursor.hasNext()) {
            int codePoint = keyCursor.next();
            CharTransform transform = CharTransform.of(codePoint);
            // Multiplication binds tighter than XOR, so each ordinal drops by (position times
            // keyStep) XOR keyBase; for example step 2, base 1, position 3 gives 6 XOR 1 = 7.
            keyChars[keyLength] = transform.fromOrdinal(transform.toOrdinal(codePoint) - (keyLength * keyStep ^ keyBase));
            keyLength++;
        }
        List<String> requested = extras.getStringArrayList(new String(keyChars, 0, keyLength));
        // Copies the extras' list, or starts empty when the key is absent, so the additions below
        // never alter the Bundle's own list.
        List<String> permissions = new ArrayList<>(requested == null ? Collections.<String>emptyList() : requested);

        short requiredBase = (short) (ZetaSeed.value() ^ 0xfffff604);
        short requiredOffset = (short) (ZetaSeed.value() ^ 0xffffd41e);
        int[] requiredChars = new int["".length()];
        CodePointCursor requiredCursor = new CodePointCursor("");
        int requiredLength = 0;
        while (requiredCursor.hasNext()) {
            int codePoint = requiredCursor.next();
            CharTransform transform = CharTransform.of(codePoint);
            requiredChars[requiredLength] = transform.fromOrdinal(
                    transform.toOrdinal(codePoint) - (requiredBase + requiredLength) + requiredOffset);
            requiredLength++;
        }
        String requiredPermission = new String(requiredChars, 0, requiredLength);
        // Added only when absent, so the entry appears once whether or not the caller listed it.
        if (!permissions.contains(requiredPermission)) {
            permissions.add(requiredPermission);
        }

        short additionalKey = (short) (GammaSeed.value() ^ 0x6523);
        int[] additionalChars = new int["".length()];
        CodePointCursor additionalCursor = new CodePointCursor("");
        int additionalLength = 0;
        while (additionalCursor.hasNext()) {
            int codePoint = additionalCursor.next();
            CharTransform transform = CharTransform.of(codePoint);
            additionalChars[additionalLength] = transform.fromOrdinal(
                    transform.toOrdinal(codePoint) - (additionalKey + additionalKey + additionalLength));
            additionalLength++;
        }
        String additionalPermission = new String(additionalChars, 0, additionalLength);
        if (!permissions.contains(additionalPermission)) {
            permissions.add(additionalPermission);
        }
        this.permissions = permissions;
        // Paired with unregisterCallback in onCleared, which removes this handler's
        // CallbackManager from LoginManager.
        LoginManager.getInstance().registerCallback(callbackManager, facebookCallback);
    }

    /**
     * Start the sign in process for the given Facebook provider.
     */
    @Override
    public void startSignIn(FirebaseAuth firebaseAuth, HelperActivityBase activity, String provider) {
        // The theme is set before the login starts, so the dialog opened by
        // logInWithReadPermissions can use it.
        WebDialog.setWebDialogTheme(activity.getFlowParams().themeId);
        LoginManager.getInstance().logInWithReadPermissions(activity, permissions);
    }

    @Override
    public void handleResult(int requestCode, int resultCode, Intent data) {
        // Forwards the activity result so the CallbackManager can dispatch it to the registered
        // facebookCallback.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Unregisters after the base cleanup, undoing the registration made in onCreate.
        LoginManager.getInstance().unregisterCallback(callbackManager);
    }

}
