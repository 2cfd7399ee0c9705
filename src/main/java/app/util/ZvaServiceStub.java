/*
 * Implements IZVAService with no behaviour: asBinder and BwP both return null and never throw.
 */
package app.util;

import android.os.IBinder;
import android.os.RemoteException;

import com.zebra.valueadd.IZVAService;

public class ZvaServiceStub implements IZVAService {
    @Override
    public IBinder asBinder() {
        return null;
    }

    @Override
    public String BwP(String s) throws RemoteException {
        return null;
    }
}
