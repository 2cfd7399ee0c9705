package app.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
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
    /** Asks the service to connect, from the browser's callbacks messenger. */
    public static final int CLIENT_MSG_CONNECT = 1;
    /** The service's answers: connected, or refused. */
    public static final int SERVICE_MSG_ON_CONNECT = 1;
    public static final int SERVICE_MSG_ON_CONNECT_FAILED = 2;

    public final Context context;
    public final BrowserConnectionCallback callback;
    public final CallbackHandler handler = new CallbackHandler(this);
    /** The connection the browser binds the service through. */
    public ServiceConnectionHandler connection;
    /** The connection the service last connected through. */
    public ServiceConnectionHandler serviceConnection;
    public int state = STATE_DISCONNECTED;
    /** How often the service has connected. */
    public int attempts;
    public Messenger serviceBinder;
    public Messenger callbacksMessenger;

    public Presenter(Context context, BrowserConnectionCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void dumpState() {
        Log.d("Presenter", "state=" + state + " attempts=" + attempts + " connection=" + connection
                + " serviceBinder=" + serviceBinder + " callbacksMessenger=" + callbacksMessenger);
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
