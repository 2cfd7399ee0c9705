/*
 * Callback that receives either a Parcel result or an error message.
 */
package app.util;

import android.os.Parcel;

public interface ResultCallback7 {

    public void onResult (Parcel result);

    public void onError(String error);
}
