/*
 * Exception type that carries a PendingIntent and the request code to start it with. The
 * superclass always gets a fixed code of 0.
 */
package app.util;

import android.app.PendingIntent;

public class PendingIntentRequest extends CodedException4 {

    public final PendingIntent pendingIntent;

    public final int requestCode;

    public PendingIntentRequest(PendingIntent pendingIntent, int requestCode) {
        super(0);
        this.pendingIntent = pendingIntent;
        this.requestCode = requestCode;
    }

    public PendingIntent getPendingIntent() {
        return pendingIntent;
    }

    public int getRequestCode() {
        return requestCode;
    }
}
