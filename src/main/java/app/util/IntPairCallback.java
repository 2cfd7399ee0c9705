/*
 * Forwards each TrP(first, second) call unchanged to the ServiceClient's onStateChanged.
 */
package app.util;

import android.os.RemoteException;

public class IntPairCallback extends StatusCallBackStub {
    public final ServiceClient callback;

    public IntPairCallback(ServiceClient callback) {
        this.callback = callback;
    }

    @Override
    public void TrP(int first, int second) throws RemoteException {
        this.callback.onStateChanged(first, second);
    }
}
