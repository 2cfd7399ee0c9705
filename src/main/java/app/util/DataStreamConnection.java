/*
 * Binds to a data-stream service for a single call: once connected, it turns the binder into a
 * service proxy, sends one request carrying this connection's service name, and then unbinds
 * itself. The owner's context comes from a reference that may have been cleared, so each unbind is
 * guarded and falls back to a log line when no context remains.
 */
package app.util;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.symbol.dataanalytics.DataStreamService;

public class DataStreamConnection implements ServiceConnection {

    /**
     * Set on connect and cleared on disconnect, so it is null before binding completes and after
     * the service goes away.
     */
    public DataStreamService service;
    public final ServiceClient owner;
    public final String serviceName;

    public DataStreamConnection(ServiceClient owner, String serviceName) {
        this.owner = owner;
        this.serviceName = serviceName;
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder iService) {
        final String err = StringTable.decode("", (short) (SaltSource.get() ^ 0x5df7));
        final String disconnecting = StringTable.decodeVariant("", (short) (SaltSource.get() ^ 0x2365));
        final String tag = TagStrings.decode("", (short) (ShiftSource.get() ^ 0xffffe68e));
        Log.d(tag, MessageStrings.decode("", (short) (OffsetSource.get() ^ 0xffff9f20)));
        service = DataStreamStub.asInterface(iService);
        // Each output code point is its input's value plus offset, its index and shift, mapped
        // back through the codec chosen for that input character.
        short offset = (short) (XorSource.get() ^ 0xffffc552);
        short shift = (short) (XorSource.get() ^ 0xffffd340);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec mapper = CharCodec.forCodePoint(codePoint);
            codePoints[i] = mapper.toCodePoint(offset + i + mapper.toValue(codePoint) + shift);
            i++;
        }
        final String eventName = new String(codePoints, 0, i);
        // A RemoteException is only printed, so control still reaches the unbind below; any other
        // failure unbinds and rethrows when a context exists, or only logs when none does.
        try {
            service.ZPP(serviceName, 0, eventName);
        } catch (RemoteException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            if (ServiceClient.contextRefOf(owner).get() != null) {
                Log.d(tag, disconnecting);
                ServiceClient.contextRefOf(owner).get().getApplicationContext().unbindService(this);
                throw e;
            }
            Log.i(tag, err);
            return;
        }
        if (ServiceClient.contextRefOf(owner).get() != null) {
            Log.d(tag, disconnecting);
            ServiceClient.contextRefOf(owner).get().getApplicationContext().unbindService(this);
        } else {
            Log.i(tag, err);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName className) {
        service = null;
    }
}
