/*
 * Handles one binder transaction code by checking the caller's interface token and passing the
 * string read from the parcel to sendJson. It then writes a no-exception header and the result,
 * and any other code goes to Binder's default handling.
 */
package app.util;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

/** Binder that takes one call: a JSON command in, its report out. */
public abstract class CommandSender extends Binder {

    public static final String DESCRIPTOR = CommandSender.class.getName();

    public abstract String sendJson(String json);

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != FIRST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        String result = sendJson(data.readString());
        reply.writeNoException();
        reply.writeString(result);
        return true;
    }
}
