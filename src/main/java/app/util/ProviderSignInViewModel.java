/*
 * Runs a sign-in with a generic OAuth provider through Firebase Auth and publishes each stage as a
 * posted result. onHostCreated posts a pending state, takes the provider id from the parameter
 * bundle's name and calls startSignIn. startSignIn links the provider to the current user when
 * FirebaseAuthManager reports an anonymous-upgrade case, and otherwise signs in directly. The
 * listener objects it attaches receive the outcome; postOAuthResponse turns a successful
 * credential into a success result and postLinkResult into a failure. The two static factories
 * build parameter bundles, and handleResult covers results returned for request code 117.
 */
package app.util;

import android.app.Application;
import android.content.Intent;

import com.firebase.ui.auth.ui.HelperActivityBase;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.OAuthCredential;
import com.google.firebase.auth.OAuthProvider;

import java.util.ArrayList;
import java.util.HashMap;

public class ProviderSignInViewModel extends AuthProviderHandler<NamedBundle> {
    /**
     * Each of the thirteen static post helpers forwards its value unchanged to postValue; the
     * names carry no difference in behaviour.
     */
    public static void postResult(ProviderSignInViewModel viewModel, Object value) {
        viewModel.postValue(value);
    }

    public static void postState(ProviderSignInViewModel viewModel, Object value) {
        viewModel.postValue(value);
    }

    public static void postUpdate(ProviderSignInViewModel viewModel, Object value) {
        viewModel.postValue(value);
    }

    public static void postOutcome(ProviderSignInViewModel viewModel, Object value) {
        viewModel.postValue(value);
    }

    public static void postResponse(ProviderSignInViewModel viewModel, Object value) {
        viewModel.postValue(value);
    }

    public static void postStatus(ProviderSignInViewModel viewModel, Object value) {
        viewModel.postValue(value);
    }

    public static void postData(ProviderSignInViewModel viewModel, Object value) {
        viewModel.postValue(value);
    }

    public static void postSuccess(ProviderSignInViewModel viewModel, Object value) {
        viewModel.postValue(value);
    }

    public static void postInProgress(ProviderSignInViewModel viewModel, Object value) {
        viewModel.postValue(value);
    }

    public static void postError(ProviderSignInViewModel viewModel, Object value) {
        viewModel.postValue(value);
    }

    public static void postFailure(ProviderSignInViewModel viewModel, Object value) {
        viewModel.postValue(value);
    }

    public static void postIdle(ProviderSignInViewModel viewModel, Object value) {
        viewModel.postValue(value);
    }

    public static void postAbort(ProviderSignInViewModel viewModel, Object value) {
        viewModel.postValue(value);
    }

    public ProviderSignInViewModel(Application application) {
        super(application);
    }

    /**
     * Builds a parameter bundle from a computed name, a decoded label and a layout id; the name is
     * what onHostCreated later uses as the provider id.
     */
    public static NamedBundle createPrimaryConfig() {
        int layoutId = ProviderResources.primaryId;
        // Decode the provider name.
        short base = (short) (SeedProvider.seedValue() ^ -20731);
        short offset = (short) (SeedProvider.seedValue() ^ -23442);
        int[] codes = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            // Lowers each index by base plus the position, then adds offset: base 2, offset 7,
            // position 3 gives a net change of +2.
            codes[length] = codec.fromIndex(codec.toIndex(codePoint) - (base + length) + offset);
            length++;
        }
        String name = new String(codes, 0, length);
        String label = DecoderInterop.decodeFromHex("", (short) (KeyProviderE.getKeyValue() ^ 18736));
        return new BundleBuilder3(name, label, layoutId).build();
    }

    public static NamedBundle createSecondaryConfig() {
        int layoutId = ProviderResources.secondaryId;
        // Decode the provider name.
        short key = (short) (AppSeedSource.getSeed() ^ -4287);
        int[] nameCodes = new int["".length()];
        CodePointCursor nameCursor = new CodePointCursor("");
        int nameLength = 0;
        while (nameCursor.hasNext()) {
            int codePoint = nameCursor.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            // The shift is key XOR position: with key 6, position 3 lowers the index by 6 ^ 3 = 5.
            nameCodes[nameLength] = codec.fromIndex(codec.toIndex(codePoint) - (key ^ nameLength));
            nameLength++;
        }
        String name = new String(nameCodes, 0, nameLength);
        short base = (short) (KeyProviderC.getKeyValue() ^ -23944);
        short step = (short) (KeyProviderC.getKeyValue() ^ -20249);
        int[] labelCodes = new int["".length()];
        CodePointCursor labelCursor = new CodePointCursor("");
        int labelLength = 0;
        while (labelCursor.hasNext()) {
            int codePoint = labelCursor.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            // Multiplication binds before XOR: (labelLength * step) ^ base.
            labelCodes[labelLength] = codec.fromIndex(codec.toIndex(codePoint) - (labelLength * step ^ base));
            labelLength++;
        }
        String label = new String(labelCodes, 0, labelLength);
        return new BundleBuilder3(name, label, layoutId).build();
    }

    @Override
    public final void onHostCreated(HelperActivityBase activity) {
        // startSignIn posts pending again, so observers may see two pending values in a row.
        this.postValue(Result2.pending());
        // The provider id is the name of the bundle returned by getParams, so the parameters need
        // to be set before the host is created.
        String providerId = this.getParams().getName();
        this.startSignIn(activity.getAuth(), activity, providerId);
    }

    @Override
    public void startSignIn(FirebaseAuth auth, HelperActivityBase activity, String providerId) {
        this.postValue(Result2.pending());
        AuthConfig flowParams = AuthConfig.from(activity.getFlowParams());
        OAuthProvider provider = this.buildProvider(providerId, auth);
        // With no flow parameters the code always uses plain sign-in; linking is attempted only
        // for the anonymous-user case.
        if (flowParams != null && FirebaseAuthManager.getInstance().isAnonymousUser(auth, flowParams)) {
            this.startLinkFlow(auth, activity, provider, flowParams);
        } else {
            this.startSignInFlow(auth, activity, provider);
        }

    }

    public void startSignInFlow(FirebaseAuth auth, final HelperActivityBase activity, final OAuthProvider provider) {
        // The emulator flag decides whether postOAuthResponse later fills in placeholder tokens.
        final boolean fillMissing = activity.getAuthUI().isUseEmulator();
        auth.startActivityForSignInWithProvider(activity, provider)
                .addOnSuccessListener(new OAuthSignInListener(this, fillMissing, provider))
                .addOnFailureListener(new OAuthFailureListener(this, provider));
    }

    private void startLinkFlow(final FirebaseAuth auth, final HelperActivityBase activity, final OAuthProvider provider, final AuthConfig flowParams) {
        final boolean fillMissing = activity.getAuthUI().isUseEmulator();
        // Unlike plain sign-in, the failure handler here also receives auth and the flow
        // parameters.
        auth.getCurrentUser().startActivityForLinkWithProvider(activity, provider)
                .addOnSuccessListener(new ProviderSignInListener(this, fillMissing, provider))
                .addOnFailureListener(new ProviderSignInHandler(this, auth, flowParams, provider));
    }

    public OAuthProvider buildProvider(String providerId, FirebaseAuth auth) {
        OAuthProvider.Builder builder = OAuthProvider.newBuilder(providerId, auth);
        // Scopes and custom parameters are read from the bundle extras, and each is applied only
        // when present; the HashMap cast throws ClassCastException if another Serializable is
        // stored there.
        ArrayList<String> scopes = this.getParams().getExtras().getStringArrayList(PropertyDecoderA.inputFilter("", (short) (KeyProviderE.getKeyValue() ^ 10178)));
        HashMap customParameters = (HashMap) this.getParams().getExtras().getSerializable(PropertyDecoderA.decodePriority("", (short) (KeyProviderC.getKeyValue() ^ -24746)));
        if (scopes != null) {
            builder.setScopes(scopes);
        }
        if (customParameters != null) {
            builder.addCustomParameters(customParameters);
        }
        return builder.build();
    }

    public void postOAuthResponse(boolean fillMissing, String providerId, FirebaseUser user, OAuthCredential credential, boolean isNewUser, boolean attachCredential) {
        String accessToken = credential.getAccessToken();
        // Missing tokens are replaced only when fillMissing is true; otherwise a null access token
        // or secret is passed through unchanged.
        if (accessToken == null && fillMissing) {
            accessToken = StringDecoderA.decodeFiltered("", (short) (SeededRandom.nextInt() ^ -18551));
        }
        String secret = credential.getSecret();
        if (secret == null && fillMissing) {
            // Decode the placeholder secret.
            short key = (short) (KeyProviderE.getKeyValue() ^ 1280);
            int[] codes = new int["".length()];
            CodePointCursor cursor = new CodePointCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                // Adds three times key plus the position to each index.
                codes[length] = codec.fromIndex(key + key + key + length + codec.toIndex(codePoint));
                length++;
            }
            secret = new String(codes, 0, length);
        }
        // The profile combines the provider id with the Firebase user's email, display name and
        // photo URL.
        IdpUser profile = (new ItemBuilder2(providerId, user.getEmail())).setDescription(user.getDisplayName()).setUri(user.getPhotoUrl()).build();
        AuthCredentialBuilder builder = (new AuthCredentialBuilder(profile)).setAccessToken(accessToken).setSecret(secret);
        // Only when attachCredential is true does the response also carry the raw OAuth
        // credential.
        if (attachCredential) {
            builder.setCredential(credential);
        }
        builder.setNewUser(isNewUser);
        this.postValue(Result2.success(builder.build()));
    }

    /**
     * Same as postOAuthResponse with the credential always attached.
     */
    public void postOAuthResponseDefault(boolean fillMissing, String providerId, FirebaseUser user, OAuthCredential credential, boolean isNewUser) {
        this.postOAuthResponse(fillMissing, providerId, user, credential, isNewUser, true);
    }

    public void postLinkResult(AuthCredential credential) {
        IdpResponse response = (new AuthCredentialBuilder()).setCredential(credential).build();
        // Wraps a response holding only the credential in a state with code 5 and posts it as a
        // failure.
        StateHolder state = new StateHolder(5, response);
        this.postValue(Result2.failure(state));
    }

    @Override
    public void handleResult(int requestCode, int resultCode, Intent data) {
        // Other request codes are ignored. When no response can be read from the intent, a
        // CancelledException failure is posted.
        if (requestCode == 117) {
            IdpResponse response = IdpResponse.fromIntent(data);
            if (response == null) {
                this.postValue(Result2.failure(new CancelledException()));
            } else {
                this.postValue(Result2.success(response));
            }
        }
    }

    public void configure(NamedBundle params) {
        setParams(params);
    }
}
