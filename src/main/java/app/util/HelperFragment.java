/*
 * Base fragment for screens that must live inside a HelperActivityBase. onCreate captures that
 * activity or fails, and the other methods forward flow parameters and credential saving to it.
 */
package app.util;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.firebase.ui.auth.ui.HelperActivityBase;
import com.firebase.ui.auth.ui.ProgressView;
import com.google.firebase.auth.FirebaseUser;

public abstract class HelperFragment extends Fragment implements ProgressView {
    public HelperActivityBase helperActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After super.onCreate, a host that is not a HelperActivityBase gets an
        // IllegalStateException whose message is decoded by a keyed per-character shift, so
        // helperActivity is non-null whenever onCreate returns normally.
        FragmentActivity activity = getActivity();
        if (activity instanceof HelperActivityBase) {
            this.helperActivity = (HelperActivityBase) activity;
            return;
        }
        short key = (short) (RandomBits.getSeed() ^ 0x44b0);
        int[] codes = new int["".length()];
        CodePointReader cursor = new CodePointReader("");
        int i = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharTable table = CharTable.of(codePoint);
            codes[i] = table.charOf(key + key + key + i + table.codeOf(codePoint));
            i++;
        }
        String message = new String(codes, 0, i);
        throw new IllegalStateException(message);
    }

    public AuthConfig getFlowParams() {
        // Wraps the activity's flow parameters in AuthConfig; this is valid only after onCreate
        // has set helperActivity.
        return AuthConfig.from(this.helperActivity.getFlowParams());
    }

    public void saveCredentials(FirebaseUser firebaseUser, com.firebase.ui.auth.IdpResponse idpResponse, String str) {
        // Passes the user, response and password straight to the activity's startSaveCredentials.
        this.helperActivity.startSaveCredentials(firebaseUser, idpResponse, str);
    }

    /** Saves the credentials of this copy's response through the library's activity. */
    public void saveCredentials(FirebaseUser firebaseUser, IdpResponse idpResponse, String password) {
        saveCredentials(firebaseUser, idpResponse.toLibraryResponse(), password);
    }
}
