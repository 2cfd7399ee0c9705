/*
 * CompositeCallCredentials combines two non-null CallCredentialsBase instances, and the
 * constructor rejects a null for either with a message. When metadata is requested, only
 * primaryCreds is called directly. The applier it receives is a CallCredentialsWrapper holding
 * this object, the request info, the executor, the caller's applier and CallScope.current().
 * secondaryCreds is exposed through the static getSecondaryCreds.
 */
package app.util;

import java.util.concurrent.Executor;

public final class CompositeCallCredentials extends CallCredentialsBase {
    public final CallCredentialsBase primaryCreds;
    public final CallCredentialsBase secondaryCreds;

    public static CallCredentialsBase getSecondaryCreds(CompositeCallCredentials credentials) {
        return credentials.secondaryCreds;
    }

    public CompositeCallCredentials(CallCredentialsBase primaryCreds2, CallCredentialsBase secondaryCreds2) {
        // The primary is checked first, so when both arguments are null the primary's check is the
        // one that fails.
        this.primaryCreds = Preconditions6.checkNotNullWithMessage(primaryCreds2, LegacyUtils.decodeStringShift("", (short) (KeyProviderF.getKey() ^ 0x57a8)));
        short k = (short) (KeyProviderE.getKey() ^ 15021);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int c = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(c);
            codes[i] = category.decodeValue(k + k + i + category.encodeValue(c));
            i++;
        }
        // The message built by the loop above is passed to the null check for the secondary
        // credentials.
        this.secondaryCreds = Preconditions6.checkNotNullWithMessage(secondaryCreds2, new String(codes, 0, i));
    }

    @Override // app.util.CallCredentialsBase
    public void applyRequestMetadata(RequestInfo requestInfo, Executor appExecutor, AbstractHandler applier) {
        // CallScope.current() is captured here on the calling thread, so the wrapper keeps this
        // scope even if primaryCreds finishes on appExecutor.
        this.primaryCreds.applyRequestMetadata(requestInfo, appExecutor, new CallCredentialsWrapper(this, requestInfo, appExecutor, applier, CallScope.current()));
    }

    /**
     * An empty override; calling it has no effect.
     */
    @Override // app.util.CallCredentialsBase
    public void thisUsesUnstableApi() {
    }
}
