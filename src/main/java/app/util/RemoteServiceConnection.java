package app.util;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import org.json.JSONException;

public class RemoteServiceConnection implements ServiceConnection {

    public final ServiceClient manager;

    public RemoteServiceConnection(ServiceClient manager) {
        this.manager = manager;
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder iBinder) {
        Log.d(TextCipher.decode("", (short) (KeyBase.value() ^ 0xffff956f)),
                CryptoUtils.decode("", (short) (KeyShift.value() ^ 0x3de1), (short) (KeyShift.value() ^ 0x1dda)));
        ServiceClient.setBindState(manager, 0);
        ServiceClient.setService(manager, DataStreamStub.asInterface(iBinder));

        try {
            ServiceClient.setRegistration(manager, ServiceClient.getService(manager).OFP(ServiceClient.getCallback(manager)));
            ServiceClient.handleRegistration(manager, ServiceClient.getRegistration(manager));
            ServiceClient.onServiceReady(manager);

        } catch (RemoteException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onServiceDisconnected(ComponentName className) {
        short key = (short) (KeyOffset.value() ^ 0x54f4);
        int[] codes = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharCodec mapper = CharCodec.of(codePoint);
            codes[i] = mapper.fromValue((key ^ i) + mapper.toValue(codePoint));
            i++;
        }
        String tag = new String(codes, 0, i);
        Log.d(tag, LabelCipher.decode("", (short) (KeyBase.value() ^ 0xffff859d)));

        ServiceClient.setService(manager, null);
        ServiceClient.onServiceLost(manager);

        if (ServiceClient.isAutoReconnect(manager))
            ServiceClient.reconnect(manager);

        if (ServiceClient.getListener(manager) == null)
            Log.i(tag, MessageCipher.decode("", (short) (KeyMask.value() ^ 0xffffd907)));
        else
            Log.i(tag, PhraseCipher.decode("", (short) (KeySeed.value() ^ 0xffff8d5d), (short) (KeySeed.value() ^ 0xfffff6aa)));
    }

}
