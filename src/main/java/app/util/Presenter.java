package app.util;

import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

/**
 * A media browser's connection to its browser service over messengers: the connection that binds the
 * service ({@link ServiceConnectionHandler}), its state, the service's messenger and the one the service
 * answers through, reported to a {@link BrowserConnectionCallback}.
 */
public class Presenter {
    public static final int STATE_DISCONNECTED = 1;
    public static final int STATE_CONNECTING = 2;
    public static final int STATE_CONNECTED = 3;
    public static final int STATE_SUSPENDED = 4;
    /** Asks the service to connect, or to let the browser's callbacks messenger go. */
    public static final int CLIENT_MSG_CONNECT = 1;
    public static final int CLIENT_MSG_DISCONNECT = 2;
    /** The service's answers: connected, or refused. */
    public static final int SERVICE_MSG_ON_CONNECT = 1;
    public static final int SERVICE_MSG_ON_CONNECT_FAILED = 2;

    public final Context context;
    /** The browser service. */
    public final ComponentName description;
    public final BrowserConnectionCallback callback;
    public final CallbackHandler handler = new CallbackHandler(this);
    /** The connection the browser binds the service through. */
    public ServiceConnectionHandler connection;
    /** The connection the service last connected through. */
    public ServiceConnectionHandler serviceConnection;
    public int state = STATE_DISCONNECTED;
    /** How often the service has connected. */
    public int attempts;
    public ServiceBinder serviceBinder;
    public Messenger callbacksMessenger;

    public Presenter(Context context, ComponentName description, BrowserConnectionCallback callback) {
        this.context = context;
        this.description = description;
        this.callback = callback;
    }

    /** Unbinds the service and forgets its messengers. */
    public void disconnect() {
        if (connection != null) {
            context.unbindService(connection);
        }
        state = STATE_DISCONNECTED;
        connection = null;
        serviceBinder = null;
        callbacksMessenger = null;
        handler.setCallbacksMessenger(null);
    }

    public void dumpState() {
        Log.d("Presenter", "state=" + state + " attempts=" + attempts + " connection=" + connection
                + " serviceBinder=" + serviceBinder + " callbacksMessenger=" + callbacksMessenger);
    }

    /** The service's messenger, through which the browser asks it to connect and to let it go. */
    public static class ServiceBinder {
        public final Messenger messenger;

        public ServiceBinder(IBinder binder) {
            messenger = new Messenger(binder);
        }

        public void connect(Context context, Messenger callbacks) throws RemoteException {
            Bundle data = new Bundle();
            data.putString("data_package_name", context.getPackageName());
            send(CLIENT_MSG_CONNECT, data, callbacks);
        }

        public void unregister(Messenger callbacks) throws RemoteException {
            send(CLIENT_MSG_DISCONNECT, null, callbacks);
        }

        private void send(int what, Bundle data, Messenger callbacks) throws RemoteException {
            Message message = Message.obtain(null, what);
            message.setData(data);
            message.replyTo = callbacks;
            messenger.send(message);
        }
    }

    /** Takes the service's answers on the main thread, only while a callbacks messenger is set. */
    public static class CallbackHandler extends Handler {
        public final Presenter presenter;
        public Messenger callbacksMessenger;

        public CallbackHandler(Presenter presenter) {
            super(Looper.getMainLooper());
            this.presenter = presenter;
        }

        public void setCallbacksMessenger(Messenger messenger) {
            callbacksMessenger = messenger;
        }

        @Override
        public void handleMessage(Message msg) {
            if (callbacksMessenger == null || presenter.state != STATE_CONNECTING) {
                return;
            }
            if (msg.what == SERVICE_MSG_ON_CONNECT) {
                presenter.state = STATE_CONNECTED;
                presenter.callback.onConnected();
            } else if (msg.what == SERVICE_MSG_ON_CONNECT_FAILED) {
                presenter.state = STATE_DISCONNECTED;
                presenter.callback.onConnectionFailed();
            }
        }
    }
}
