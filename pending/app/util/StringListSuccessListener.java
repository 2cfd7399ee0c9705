/*
 * Handles a successful task that yields a list of strings. An empty list is posted to the owning
 * handler as a failure with code 3; otherwise the first string is passed on with the stored
 * callback.
 */
package app.util;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.List;

public class StringListSuccessListener implements OnSuccessListener<List<String>> {
    public final FQ callback;
    public final LookupHandler owner;

    public StringListSuccessListener(LookupHandler handler, FQ response) {
        this.owner = handler;
        this.callback = response;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(List<String> list) {
        if (list.isEmpty()) {
            LookupHandler.postResult(this.owner, Result2.failure(new CodedException4(3, ApkPathResolver.decodeXorText("", (short) (XorShiftState.seedValue() ^ 0xfffff401)))));
        } else {
            // Only the first element is used, and any further entries are ignored.
            this.owner.proceedWith(list.get(0), this.callback);
        }
    }
}
