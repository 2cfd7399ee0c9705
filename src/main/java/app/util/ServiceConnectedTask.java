package app.util;

import android.content.ComponentName;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

/**
 * Runs a browser service's connection on the browser's thread: when its connection is still the
 * current one, keeps the service's messenger, sets up the one the service answers through and asks
 * the service to connect.
 */
public class ServiceConnectedTask implements Runnable {
    public final ServiceConnectionHandler connection;
    public final ComponentName componentName;
    public final IBinder binder;

    public ServiceConnectedTask(ServiceConnectionHandler connection, ComponentName componentName, IBinder binder) {
        this.connection = connection;
        this.componentName = componentName;
        this.binder = binder;
    }

    @Override
    public void run() {
        if (!connection.checkConnection("onServiceConnected")) {
            return;
        }
        Presenter owner = connection.owner;
        owner.serviceConnection = connection;
        owner.attempts++;
        owner.serviceBinder = new Presenter.ServiceBinder(binder);
        owner.callbacksMessenger = new Messenger(owner.handler);
        owner.handler.setCallbacksMessenger(owner.callbacksMessenger);
        owner.state = Presenter.STATE_CONNECTING;
        try {
            owner.serviceBinder.connect(owner.context, owner.callbacksMessenger);
        } catch (RemoteException e) {
            Log.w("Presenter", "connect to " + componentName + " failed", e);
        }
    }
}
