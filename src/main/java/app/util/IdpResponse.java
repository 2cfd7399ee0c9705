/*
 * Holds the outcome of an identity-provider sign-in: either a user with a provider id, pending
 * token, new-user flag and credential, or an error. A response is successful exactly when its
 * error field is null. Responses come from the constructors, from fromException (built from a
 * thrown exception) or from fromIntent (read from an Intent extra), and they leave through
 * toIntent, which relies on writeToParcel. Every field is final, so withAuthResult builds a
 * changed copy through toBuilder, and toBuilder refuses error responses. toLibraryResponse maps
 * the same state onto firebase-ui-auth's own response type.
 */
package app.util;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.firebase.ui.auth.FirebaseUiException;
import com.firebase.ui.auth.FirebaseUiUserCollisionException;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

/**
 * A helper object to parse and return information from a sign-in response. Get an instance by using
 * {@link #fromIntent(Intent)}.
 */
public class IdpResponse implements Parcelable
{
    /**
     * Android finds this static field by the exact name CREATOR when unparceling, so it must stay
     * public, static and keep this name.
     */
    public static final Parcelable.Creator<IdpResponse> CREATOR = new IdpResponseCreator();

    // Information about the user.
    public final IdpUser user;

    // Information about the authenticating Identity Provider.
    public final String providerId;

    // Authentication flow state.
    public final String pendingToken;
    /**
     * Written to the parcel as an int: 1 for true, 0 for false.
     */
    public final boolean newUser;

    // Set if there was an error.
    public final CodedException4 error;

    /**
     * equals and hashCode look only at this credential's provider, not at the rest of its
     * contents.
     */
    public final AuthCredential credential;

    /**
     * A response carrying only an error.
     */
    public IdpResponse(CodedException4 error)
    {
        // Leaves user, provider id, token and credential null and newUser false, so isSuccessful
        // depends only on whether the given error is null.
        this(null, null, null, false, error, null);
    }

    /**
     * A successful response with a credential
     */
    public IdpResponse(IdpUser user, String providerId, String pendingToken,
            AuthCredential credential, boolean newUser)
    {
        // Passes a null error, so isSuccessful returns true. The argument order differs from the
        // full constructor, where newUser comes before the error and the credential comes last.
        this(user, providerId, pendingToken, newUser, null, credential);
    }

    /**
     * These static accessors read the same public fields as the instance getters and throw
     * NullPointerException when given null.
     */
    public static boolean getNewUserFlag(IdpResponse idpResponse) {
        return idpResponse.newUser;
    }

    public static IdpUser getUserOf(IdpResponse idpResponse) {
        return idpResponse.user;
    }

    public static String getProviderIdOf(IdpResponse idpResponse) {
        return idpResponse.providerId;
    }

    public static String getPendingTokenOf(IdpResponse idpResponse) {
        return idpResponse.pendingToken;
    }
    public static AuthCredential getCredentialOf(IdpResponse idpResponse) {
        return idpResponse.credential;
    }

    public IdpResponse(AuthCredential credential, CodedException4 error)
    {
        // Keeps a credential alongside an error, with no user, provider id or pending token, and
        // newUser false.
        this(null, null, null, false, error, credential);
    }

    public IdpResponse(IdpUser user, String providerId,
            String pendingToken, boolean newUser, CodedException4 error, AuthCredential credential)
    {
        this.user = user;
        this.providerId = providerId;
        this.pendingToken = pendingToken;
        this.newUser = newUser;
        this.error = error;
        this.credential = credential;
    }

    /**
     * Extracts a response from an Intent, or null if the Intent is null.
     * <p>
     * If {@code getError()} is null, then login was successful.
     */
    public static IdpResponse fromIntent(Intent intent)
    {
        // A null Intent yields null rather than an exception.
        if (intent != null)
        {
            short seed = (short) (RandomBits.getSeed() ^ 0x7212);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext())
            {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                codes[index] = codec.encode(seed + seed + index + codec.decode(codePoint));
                index++;
            }
            // getParcelableExtra returns null when no extra has this key, so a missing response
            // also yields null. An extra of another Parcelable type fails the cast with
            // ClassCastException.
            return (IdpResponse) intent.getParcelableExtra(new String(codes, 0, index));
        }
        return null;
    }

    /** Creates a response from an exception. Used in flows that don't produce a valid response. */
    public static IdpResponse fromException(Exception e)
    {
        // The checks run in order and the first match wins, so an exception matching more than one
        // type takes the earliest branch.
        if (e instanceof CodedException4)
        {
            return new IdpResponse((CodedException4) e);
        }

        if (e instanceof StateHolder)
        {
            // The exception already carries a complete response, which is returned unchanged.
            return ((StateHolder) e).getResponse();
        }

        if (e instanceof CredentialException)
        {
            CredentialException exception = (CredentialException) e;
            // Keeps the collision details: a user built from the exception's provider id and
            // email, an error with its code and message, and its credential. providerId and
            // pendingToken stay null.
            return new IdpResponse(
                    new ItemBuilder2(exception.getProviderId(), exception.getEmail()).build(),
                    null,
                    null,
                    false,
                    new CodedException4(exception.getErrorCode(), e.getMessage()),
                    exception.getCredential());
        }

        // Any other exception becomes error code 0 with the same message. Copying the stack trace
        // keeps the original failure point visible.
        CodedException4 error = new CodedException4(0, e.getMessage());
        error.setStackTrace(e.getStackTrace());
        return new IdpResponse(error);
    }

    /**
     * Convenience method for getting an Intent from fromException
     */
    public static Intent toIntent(Exception e)
    {
        // Same as fromException(e).toIntent(), so a StateHolder's response goes into the Intent
        // unchanged.
        return fromException(e).toIntent();
    }

    /** Returns a copy of the response with an updated newUser value. */
    public IdpResponse withAuthResult(AuthResult result)
    {
        // Throws IllegalStateException for an error response, because toBuilder does. Otherwise
        // only newUser changes, taken from the result's additional user info.
        return toBuilder().setNewUser(result.getAdditionalUserInfo().isNewUser()).build();
    }

    /**
     * Converts this response to an Intent
     */
    public Intent toIntent()
    {
        // Puts the whole response in as one Parcelable extra on a new Intent, so it is flattened
        // by writeToParcel.
        return new Intent().putExtra(AppUtils.decodeString("", (short) (ShortSeed.value() ^ 0x1729)), this);
    }

    public AuthCredentialBuilder toBuilder()
    {
        // Only successful responses can be copied into a builder.
        if (!isSuccessful())
        {
            throw new IllegalStateException(
            SeedGenerator.decodeXor("", (short) (SeedSource.value() ^ 0xffffe633)));
        }

        return new AuthCredentialBuilder(this);
    }

    /**
     * True if there is no error, false otherwise.
     */
    public boolean isSuccessful()
    {
        return error == null;
    }

    /**
     * This can be null if there is an error.
     */
    public IdpUser getUser()
    {
        return user;
    }

    /**
     * Helper method: can be null even if user is not.
     */
    public String getEmail()
    {
        // Null both when there is no user and when the user has no email.
        return user != null ? user.getEmail() : null;
    }

    /**
     * True if the user is new.
     */
    public boolean isNewUser()
    {
        return newUser;
    }

    /**
     * The user's token, or null if there is no user.
     */
    public String getIdToken()
    {
        return user != null ? user.getIdToken() : null;
    }

    /** The user's access token, or null if there is no user. */
    public String getAccessToken() {
        return user != null ? user.getAccessToken() : null;
    }

    /** Which Identity Provider produced this response. */
    public String getProviderId()
    {
        return providerId;
    }

    /**
     * Flow state when more is needed to finish.
     */
    public String getPendingToken()
    {
        return pendingToken;
    }

    /**
     * If not successful, this will contain the error information.
     */
    public CodedException4 getError()
    {
        return error;
    }

    /**
     * The credential carried by this response, may be null.
     */
    public AuthCredential getCredential()
    {
        return credential;
    }

    /**
     * True if all the credential information can be recovered from this object.
     */
    public boolean hasCredential() {
        return credential != null;
    }

    /**
     * True if either the AuthCredential is not null or token is not null.
     */
    public boolean hasCredentialOrIdToken()
    {
        // True for a response with no credential as long as the user carries an ID token. False
        // when there is neither a user token nor a credential.
        return (credential != null) || (getIdToken() != null);
    }

    @Override
    public int describeContents()
    {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Parcel values are read back by position, so this write order (user, providerId,
        // pendingToken, newUser, error, credential) is the format any reader must follow.
        dest.writeParcelable(user, flags);
        dest.writeString(providerId);
        dest.writeString(pendingToken);
        dest.writeInt(newUser ? 1 : 0);
        ObjectOutputStream out = null;
        try {
            // Serializes the error into a discarded in-memory stream only to learn whether that
            // succeeds. A NotSerializableException, being an IOException, sends control to the
            // catch before anything is written to the parcel.
            out = new ObjectOutputStream(new ByteArrayOutputStream());
            out.writeObject(error);
            dest.writeSerializable(error);
        } catch (IOException e) {
            // The error isn't serializable: write a serializable copy carrying its message, cause and stack trace.
            String errorLabel = SeedGenerator.decodeMasked("", (short) (SeededRandom.nextInt() ^ 0xFFFFA6E5));
            short causeSeed = (short) (SeedSource.value() ^ 0xFFFFFBCA);
            short causeStep = (short) (SeedSource.value() ^ 0xFFFFA6F9);
            int[] causeCodes = new int["".length()];
            CodePointReader causeReader = new CodePointReader("");
            int causeIndex = 0;
            while (causeReader.hasNext()) {
                int codePoint = causeReader.next();
                CharCodec codec = CharCodec.of(codePoint);
                causeCodes[causeIndex] = codec.encode((causeIndex * causeStep ^ causeSeed) + codec.decode(codePoint));
                causeIndex++;
            }
            String causeLabel = new String(causeCodes, 0, causeIndex);
            // The copy uses code 0. Its message joins a label, the original error's text, a second
            // label and its cause, so the copy holds only strings; a null cause appears as the
            // text null.
            CodedException4 codedError = new CodedException4(
                    0,
                    errorLabel
                            + error
                            + causeLabel
                            + error.getCause()
            );
            codedError.setStackTrace(error.getStackTrace());
            dest.writeSerializable(codedError);
        } finally {
            // out stays null if the stream constructor threw. A failure while closing is ignored
            // because the bytes are never used.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignore) {}
            }
        }
        // The credential is written with flags 0 rather than the flags passed in.
        dest.writeParcelable(credential, 0);
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null || getClass() != obj.getClass())
        {
            return false;
        }

        IdpResponse response = (IdpResponse) obj;

        // Compares each field null-safely. Two credentials count as equal when both are null or
        // both have the same provider.
        return (user == null ? response.user == null : user.equals(response.user))
                && (providerId == null ? response.providerId == null :
                providerId.equals(response.providerId))
                && (pendingToken == null ? response.pendingToken == null :
                pendingToken.equals(response.pendingToken))
                && newUser == response.newUser
                && (error == null ? response.error == null : error.equals(response.error))
                && (credential == null ? response.credential == null
                : response.credential != null
                && credential.getProvider().equals(response.credential.getProvider()));
    }

    @Override
    public int hashCode()
    {
        // Combines the same fields as equals with the usual multiplier 31 and hashes the
        // credential by provider only, so equal responses get equal hashes.
        int result = user == null ? 0 : user.hashCode();
        result = 31 * result + (providerId == null ? 0 : providerId.hashCode());
        result = 31 * result + (pendingToken == null ? 0 : pendingToken.hashCode());
        result = 31 * result + (newUser ? 1 : 0);
        result = 31 * result + (error == null ? 0 : error.hashCode());
        result = 31 * result + (credential == null ? 0 : credential.getProvider().hashCode());
        return result;
    }

    @Override
    public String toString()
    {
        short userSeed = (short) (ConfigSeedSource.seed() ^ 0xFFFFAB08);
        int[] userCodes = new int["".length()];
        CodePointReader userReader = new CodePointReader("");
        int userIndex = 0;
        while (userReader.hasNext())
        {
            int codePoint = userReader.next();
            CharCodec codec = CharCodec.of(codePoint);
            userCodes[userIndex] = codec.encode(userSeed + userSeed + userSeed + userIndex + codec.decode(codePoint));
            userIndex++;
        }
        String userLabel = new String(userCodes, 0, userIndex);

        short providerSeed = (short) (ConfigSeedSource.seed() ^ 0xFFFF8524);
        short providerOffset = (short) (ConfigSeedSource.seed() ^ 0xFFFFAD08);
        int[] providerCodes = new int["".length()];
        CodePointReader providerReader = new CodePointReader("");
        int providerIndex = 0;
        while (providerReader.hasNext())
        {
            int codePoint = providerReader.next();
            CharCodec codec = CharCodec.of(codePoint);
            providerCodes[providerIndex] = codec.encode(providerSeed + providerIndex + codec.decode(codePoint) + providerOffset);
            providerIndex++;
        }
        String providerLabel = new String(providerCodes, 0, providerIndex);

        String pendingTokenLabel = AppUtils.decodeText("", (short) (XorShiftState.seedValue() ^ 0xFFFF9A82));

        short newUserSeed = (short) (SeedSource.value() ^ 0xFFFFC96B);
        short newUserStep = (short) (SeedSource.value() ^ 0xFFFFD58B);
        int[] newUserCodes = new int["".length()];
        CodePointReader newUserReader = new CodePointReader("");
        int newUserIndex = 0;
        while (newUserReader.hasNext())
        {
            int codePoint = newUserReader.next();
            CharCodec codec = CharCodec.of(codePoint);
            int decoded = codec.decode(codePoint);
            short[] keys = XorTable.keys;
            newUserCodes[newUserIndex] = codec.encode(
                    (keys[newUserIndex % keys.length] ^ newUserSeed + newUserSeed + newUserIndex * newUserStep) + decoded);
            newUserIndex++;
        }
        String newUserLabel = new String(newUserCodes, 0, newUserIndex);

        String errorLabel = ShiftDecoder.decode("", (short) (SeedSource.value() ^ 0xFFFFA302));

        short credentialSeed = (short) (ConfigSeedSource.seed() ^ 0xFFFF8A1A);
        int[] credentialCodes = new int["".length()];
        CodePointReader credentialReader = new CodePointReader("");
        int credentialIndex = 0;
        while (credentialReader.hasNext())
        {
            int codePoint = credentialReader.next();
            CharCodec codec = CharCodec.of(codePoint);
            credentialCodes[credentialIndex] = codec.encode(
                    codec.decode(codePoint) - (credentialSeed + credentialSeed + credentialSeed + credentialIndex));
            credentialIndex++;
        }
        String credentialLabel = new String(credentialCodes, 0, credentialIndex);

        // Appends labels and field values in a fixed order: user, provider id, pending token,
        // new-user flag, error, credential. A quote follows provider id, pending token and the
        // flag, a closing brace ends the text, and null fields print as null.
        return new StringBuilder().append(userLabel)
                .append(user)
                .append(providerLabel)
                .append(providerId)
                .append('\'')
                .append(pendingTokenLabel)
                .append(pendingToken)
                .append('\'')
                .append(newUserLabel)
                .append(newUser)
                .append('\'')
                .append(errorLabel)
                .append(error)
                .append(credentialLabel)
                .append(credential)
                .append('}')
                .toString();
    }
    public String getProviderType()
    {
        // Takes the provider from the user, not from the providerId field, and returns null when
        // there is no user.
        return user != null ? user.getProviderId() : null;
    }

    public IdpResponse toResponse(AuthResult result)
    {
        // Same as withAuthResult, including its exception for error responses.
        return withAuthResult(result);
    }

    /** This response as firebase-ui-auth's activities take it. */
    public com.firebase.ui.auth.IdpResponse toLibraryResponse()
    {
        // A CredentialException error becomes a user-collision exception keeping code, message,
        // provider id, email and credential. This check must come before the plain error check
        // below, which would drop those details.
        if (error instanceof CredentialException)
        {
            CredentialException collision = (CredentialException) error;
            return com.firebase.ui.auth.IdpResponse.from(new FirebaseUiUserCollisionException(collision.getCode(),
                    collision.getMessage(), collision.getProviderId(), collision.getEmail(), collision.getCredential()));
        }
        if (error != null)
        {
            // Any other error keeps only its code and message.
            return com.firebase.ui.auth.IdpResponse.from(new FirebaseUiException(error.getCode(), error.getMessage()));
        }
        // On success the token is the ID token when present, otherwise the access token, and the
        // pending token is passed as the secret.
        return new com.firebase.ui.auth.IdpResponse.Builder(user.toLibraryUser())
                .setToken(getIdToken() != null ? getIdToken() : getAccessToken())
                .setSecret(pendingToken)
                .setPendingCredential(credential)
                .setNewUser(newUser)
                .build();
    }
}
