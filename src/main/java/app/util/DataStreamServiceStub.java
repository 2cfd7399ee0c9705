/*
 * No-op DataStreamService. asBinder and OFP return null, and ZPP and fBP do nothing, so callers
 * get no binder, no string and no side effects.
 */
package app.util;

import android.os.IBinder;
import android.os.RemoteException;

import com.symbol.dataanalytics.DataStreamService;
import com.symbol.dataanalytics.StatusCallBack;

public class DataStreamServiceStub implements DataStreamService {
    @Override
    public IBinder asBinder() {
        return null;
    }

    @Override
    public void ZPP(String packageName, int eventType, String additionalData) throws RemoteException {

    }

    @Override
    public String OFP(StatusCallBack callBack) throws RemoteException {
        return null;
    }

    @Override
    public void fBP(String packageName) throws RemoteException {

    }
}
