/*
 * Checks that calls made through binder proxies reach in-process services started by Robolectric,
 * and that their results or callbacks come back. Each test wraps the IBinder from a service's
 * onBind in a proxy, calls it, then reads what the service recorded: requests, messages, events or
 * registered callbacks. The first test also routes a call through the binder singleton by having
 * bindService return the service's binder.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;

import com.symbol.dataanalytics.DataAnalyticsDeviceService;
import com.symbol.dataanalytics.DataStreamService;
import com.symbol.mxmf.IMxFrameworkService;
import com.symbol.mxmf.MxFrameworkDeviceService;
import com.zebra.valueadd.ZvaDeviceService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** J18, J30: the app's binder proxies and stubs carry each call to the device services and back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZebraServicesWireTest {

    @Test
    public void mxRequestsReachTheFrameworkAndAnswerBack() throws Exception {
        MxFrameworkDeviceService mx = Robolectric.setupService(MxFrameworkDeviceService.class);
        ShadowApplication app = shadowOf((Application) RuntimeEnvironment.getApplication());
        // the component MxServiceBinder binds to (its names are hidden strings)
        app.setComponentNameAndServiceForBindService(new ComponentName("", ""), mx.onBind(null));
        // With direct connection, bindService calls onServiceConnected at once, so the singleton
        // has its service before LwP runs and the looper need not be idled.
        app.setBindServiceCallsOnServiceConnectedDirectly(true);
        // The answer equals the request, which shows the call went out through the binding made by
        // getInstance and came back.
        assertEquals("<doc/>", MxServiceBinder.getInstance(RuntimeEnvironment.getApplication()).LwP("<doc/>"));
        IMxFrameworkService proxy = new MxFrameworkServiceProxy(mx.onBind(null));
        assertEquals("<other/>", proxy.swP("<other/>", Collections.singletonMap("k", "v")));
        // One request came from the singleton and one from the direct proxy, both counted by the
        // same service instance.
        assertEquals(2, mx.requests.size());
    }

    @Test
    public void zvaMessagesReachTheService() throws Exception {
        ZvaDeviceService zva = Robolectric.setupService(ZvaDeviceService.class);
        assertEquals("hello", new ZvaServiceBinder.Proxy(zva.onBind(null)).BwP("hello"));
        assertEquals(Collections.singletonList("hello"), zva.messages);
    }

    @Test
    public void dataAnalyticsEventsComeBackToRegisteredCallbacks() throws Exception {
        DataAnalyticsDeviceService analytics = Robolectric.setupService(DataAnalyticsDeviceService.class);
        DataStreamService proxy = new DataStreamStub.Proxy(analytics.onBind(null));
        List<int[]> statuses = new ArrayList<>();
        StatusCallBackStub callback = new StatusCallBackStub() {
            @Override public void TrP(int status, int value) { statuses.add(new int[] {status, value}); }
        };
        // OFP registers the callback, wrapped for the binder, and returns the id that fBP later
        // uses to remove it.
        String id = proxy.OFP(new RemoteStatusCallback(callback));
        proxy.ZPP("{\"event\":1}", 7, "dg");
        assertEquals(1, statuses.size());
        // The callback's first argument is the 7 that was passed to ZPP.
        assertEquals(7, statuses.get(0)[0]);
        assertEquals("{\"event\":1}", analytics.events.get(0)[0]);
        proxy.fBP(id);
        assertTrue(analytics.callbacks.isEmpty());
        // After fBP no callback is registered, so this event reaches the service but no status is
        // delivered; the count stays at 1.
        proxy.ZPP("{}", 8, "dg");
        assertEquals(1, statuses.size());
        assertFalse(analytics.events.isEmpty());
    }
}
