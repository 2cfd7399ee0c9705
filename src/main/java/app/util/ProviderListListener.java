/*
 * Receives a list of provider IDs from a successful task and posts one of three outcomes to the
 * handler's view model. An empty list gives a failure with code 3 through postIdle. A list
 * containing the handler's provider ID sends the stored credential to postLinkResult. Any other
 * list gives an abort through postAbort, carrying a CredentialException with code 13, the provider
 * ID, the email and the credential.
 */
package app.util;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.AuthCredential;

import java.util.List;

public class ProviderListListener implements OnSuccessListener<List<String>> {
    public final ProviderSignInHandler handler;
    public final AuthCredential credential;
    public final String email;

    public ProviderListListener(ProviderSignInHandler signInHandler, AuthCredential authCredential, String str) {
        this.handler = signInHandler;
        this.credential = authCredential;
        this.email = str;
    }

    @Override
    public void onSuccess(List<String> list) {
        if (list.isEmpty()) {
            ProviderSignInViewModel providerSignInViewModel = this.handler.viewModel;
            short key = (short) (SeedProvider.seedValue() ^ 0xfffff2c6);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int i = 0;
            while (cursor.hasNext()) {
                int nextChar = cursor.nextChar();
                Utf8Category kindOf = Utf8Category.kindOf(nextChar);
                codes[i] = kindOf.decodeValue(key + key + i + kindOf.encodeValue(nextChar));
                i++;
            }
            ProviderSignInViewModel.postIdle(providerSignInViewModel, Result2.failure(new CodedException4(3, new String(codes, 0, i))));
        } else if (list.contains(this.handler.provider.getProviderId())) {
            this.handler.viewModel.postLinkResult(this.credential);
        } else {
            // The list names only other providers, so the exception bundles the provider ID, email
            // and credential for whoever handles the abort.
            ProviderSignInViewModel providerSignInViewModel2 = this.handler.viewModel;
            String providerId = this.handler.provider.getProviderId();
            String str = this.email;
            AuthCredential authCredential = this.credential;
            String message = ShortKeyDecoder.decode("", (short) (BuildSeedSource.nextInt() ^ 0xfffffd2b));
            ProviderSignInViewModel.postAbort(providerSignInViewModel2, Result2.failure(new CredentialException(13, message, providerId, str, authCredential)));
        }
    }
}
