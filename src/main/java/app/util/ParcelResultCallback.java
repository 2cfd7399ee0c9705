/*
 * Adapts parcel results to a Sink2: a null parcel is passed on as null; otherwise the parcel is
 * rewound, read into a BrowserItem, recycled, and the item delivered. Errors go to fail with their
 * message.
 */
package app.util;

import android.os.Parcel;

public class ParcelResultCallback implements ResultCallback7 {
    public final Sink2 callback;

    public ParcelResultCallback(Sink2 sink2) {
        this.callback = sink2;
    }

    @Override
    public void onResult(Parcel parcel) {
        if (parcel == null) {
            this.callback.accept(null);
            return;
        }
        // Reading starts at the current data position, so it must be reset to the start.
        parcel.setDataPosition(0);
        BrowserItem browserItem = BrowserItem.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        this.callback.accept(browserItem);
    }

    @Override
    public void onError(String str) {
        this.callback.fail(str);
    }
}
