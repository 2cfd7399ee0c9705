/*
 * Captures a receiver, a result code and a bundle when it is built, so the result can be posted
 * later as a Runnable. run hands the code and the bundle to the receiver's onReceiveResult
 * unchanged.
 */
package app.util;

import android.os.Bundle;

/** Delivers a result to its receiver on the receiver's handler. */
public class DeliverResultTask implements Runnable {
    public final ResultReceiverWrapper receiver;
    public final int resultCode;
    public final Bundle resultData;

    public DeliverResultTask(ResultReceiverWrapper receiver, int resultCode, Bundle resultData) {
        this.receiver = receiver;
        this.resultCode = resultCode;
        this.resultData = resultData;
    }

    @Override
    public void run() {
        receiver.onReceiveResult(resultCode, resultData);
    }
}
