/*
 * Do-nothing ITieringMgrService: asBinder and bvn return null and iFP returns false, so callers
 * must cope with a null binder and a null bundle.
 */
package app.util;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.zebra.licensemgrservice.ITieringMgrService;

public class NullTieringMgrService implements ITieringMgrService {
    @Override
    public IBinder asBinder() {
        return null;
    }

    @Override
    public Bundle bvn(Bundle arguments) throws RemoteException {
        return null;
    }

    @Override
    public boolean iFP() throws RemoteException {
        return false;
    }
}
