/*
 * Passes received results on to its ResultReceiverWrapper host. When the host has a handler,
 * delivery is posted as a DeliverResultTask and runs later on that handler. Otherwise
 * host.onReceiveResult runs at once on the calling thread.
 */
package app.util;

import android.os.Bundle;

public class ResultReceiverBridge extends ResultReceiverStub {
    public final ResultReceiverWrapper host;

    public ResultReceiverBridge(ResultReceiverWrapper resultReceiverWrapper) {
        host = resultReceiverWrapper;
    }

    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        if (host.handler != null) {
            host.handler.post(new DeliverResultTask(host, resultCode, resultData));
        } else {
            host.onReceiveResult(resultCode, resultData);
        }
    }
}
