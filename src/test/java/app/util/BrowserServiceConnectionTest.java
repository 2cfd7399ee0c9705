/*
 * Tests drive the Presenter's link to its browser service by hand, playing the service with a
 * Messenger whose main-looper handler copies every incoming Message into a list. The first test
 * calls a ServiceConnectionHandler's callbacks directly to check the connect handshake and that
 * only the connection held in presenter.connection can suspend it. The second runs
 * MessengerDisconnectTask after a connect. The third goes through MediaBrowserBridge3 with a
 * service Robolectric declares unbindable. The main looper is idled after each send because
 * Messenger delivery only runs when that looper does.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BrowserServiceConnectionTest {
    /** The service is asked to connect, its answer connects; only the current connection's loss suspends. */
    @Test
    public void connectsThenSuspendsOnlyThroughTheCurrentConnection() throws Exception {
        List<String> events = new ArrayList<>();
        // Records callback order so the last assertion can check that connected came before
        // suspended and that failed never fired.
        Presenter presenter = new Presenter(RuntimeEnvironment.getApplication(), null, new BrowserConnectionCallback() {
            @Override public void onConnected() { events.add("connected"); }
            @Override public void onConnectionSuspended() { events.add("suspended"); }
            @Override public void onConnectionFailed() { events.add("failed"); }
        });
        List<Message> requests = new ArrayList<>();
        Messenger service = new Messenger(new Handler(Looper.getMainLooper()) {
            // A copy is kept because the looper recycles the original Message once handleMessage
            // returns, which would clear its what and replyTo.
            @Override public void handleMessage(Message msg) { requests.add(Message.obtain(msg)); }
        });
        ComponentName name = new ComponentName("app", "BrowserService");
        ServiceConnectionHandler current = new ServiceConnectionHandler(presenter);
        // The presenter is put straight into the connecting state with this handler as its current
        // connection; these are the conditions this test gives onServiceConnected.
        presenter.connection = current;
        presenter.state = Presenter.STATE_CONNECTING;

        current.onServiceConnected(name, service.getBinder());
        // Delivers the connect request that onServiceConnected sent to the fake service.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Presenter.CLIENT_MSG_CONNECT, requests.get(0).what);
        // The reply goes to the request's replyTo, the presenter's callbacks messenger; a second
        // idle is needed before SERVICE_MSG_ON_CONNECT is handled and the state becomes connected.
        requests.get(0).replyTo.send(Message.obtain(null, Presenter.SERVICE_MSG_ON_CONNECT));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Presenter.STATE_CONNECTED, presenter.state);

        // A fresh handler that is not presenter.connection: its disconnect is ignored and the
        // state stays connected.
        new ServiceConnectionHandler(presenter).onServiceDisconnected(name);
        assertEquals(Presenter.STATE_CONNECTED, presenter.state);
        // Only the current handler's loss suspends, clears callbacksMessenger and reports
        // suspended exactly once.
        current.onServiceDisconnected(name);
        assertEquals(Presenter.STATE_SUSPENDED, presenter.state);
        assertNull(presenter.callbacksMessenger);
        assertEquals(Arrays.asList("connected", "suspended"), events);
    }

    /** Disconnecting lets the service drop the callbacks messenger, unbinds it and ends disconnected. */
    @Test
    public void disconnectUnregistersAndUnbinds() throws Exception {
        Presenter presenter = new Presenter(RuntimeEnvironment.getApplication(), null, null);
        List<Message> requests = new ArrayList<>();
        Messenger service = new Messenger(new Handler(Looper.getMainLooper()) {
            @Override public void handleMessage(Message msg) { requests.add(Message.obtain(msg)); }
        });
        ServiceConnectionHandler current = new ServiceConnectionHandler(presenter);
        presenter.connection = current;
        presenter.state = Presenter.STATE_CONNECTING;
        current.onServiceConnected(new ComponentName("app", "BrowserService"), service.getBinder());
        // Kept so the disconnect request's replyTo can be compared with the messenger used while
        // connected.
        Messenger callbacks = presenter.callbacksMessenger;
        presenter.state = 0;

        new MessengerDisconnectTask(presenter).run();
        shadowOf(Looper.getMainLooper()).idle();
        // Index 0 holds the connect request sent by onServiceConnected, so the disconnect request
        // is the second message.
        assertEquals(Presenter.CLIENT_MSG_DISCONNECT, requests.get(1).what);
        assertEquals(callbacks, requests.get(1).replyTo);
        assertEquals(Presenter.STATE_DISCONNECTED, presenter.state);
        assertNull(presenter.serviceBinder);
        // Robolectric's list of unbound connections shows that the task unbound exactly the
        // current handler.
        assertEquals(Arrays.asList(current),
                shadowOf(RuntimeEnvironment.getApplication()).getUnboundServiceConnections());
    }

    /** A framework browser that can't bind its service tells the app's callback, through the bridge, that it failed. */
    @Test
    public void aFrameworkBrowserThatCannotBindReportsTheFailure() {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName service = new ComponentName(app, "app.util.NoSuchBrowserService");
        // Robolectric makes binding this component fail, so connect2 takes the failure path.
        shadowOf(app).declareComponentUnbindable(service);
        List<String> events = new ArrayList<>();
        Object browser = MediaBrowserBridge3.createMediaBrowser(app, service,
                MediaBrowserBridge3.wrapConnectionCallback(new BrowserConnectionCallback() {
                    @Override public void onConnected() { events.add("connected"); }
                    @Override public void onConnectionSuspended() { events.add("suspended"); }
                    @Override public void onConnectionFailed() { events.add("failed"); }
                }), null);
        MediaBrowserBridge3.connect2(browser);
        // Runs queued main-looper work so that a posted callback is delivered before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("failed"), events);
    }
}
