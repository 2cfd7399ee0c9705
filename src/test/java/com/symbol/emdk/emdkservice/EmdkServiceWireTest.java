/*
 * Checks the EMDK service's binder protocol and parcel payloads without the client managers. One
 * test calls the in-process service through the Proxy2 stub over its binder. Another writes each
 * service parcel and reads it back through its CREATOR. A third maps numeric result codes back to
 * their result constants.
 */
package com.symbol.emdk.emdkservice;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Parcel;
import android.os.Parcelable;

import com.symbol.emdk.barcode.ScannerResults;
import com.symbol.emdk.barcode.ScannerUtils;
import com.symbol.emdk.emdkservice.barcode.SvcScanDataCollection;
import com.symbol.emdk.emdkservice.barcode.SvcStatusData;
import com.symbol.emdk.emdkservice.notification.SvcAdminConnectionStatus;
import com.symbol.emdk.emdkservice.notification.SvcNotification;
import com.symbol.emdk.emdkservice.notification.SvcNotificationDeviceInfo;
import com.symbol.emdk.emdkservice.serialcomm.SvcSerialCommResponse;
import com.symbol.emdk.emdkservice.simulscan.SvcSimulScanGroup;
import com.symbol.emdk.emdkservice.simulscan.SvcSimulScanRegion;
import com.symbol.emdk.serialcomm.SerialCommResults;
import com.symbol.emdk.serialcomm.SerialCommUtils;
import com.symbol.emdk.simulscan.SimulScanResults;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** The EMDK service's wire: proxy and binder agree on every call's code and parcel, and the result codes map back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EmdkServiceWireTest {

    /**
     * Writes the value into a fresh parcel and rewinds to position 0 before reading. Without that
     * rewind the creator would start reading at the end of the written data. The finally block
     * recycles the parcel even if reading throws.
     */
    private static <T extends Parcelable> T roundTrip(T value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    @Test
    public void proxyCallsReachTheServiceThroughTheBinder() throws Exception {
        EmdkDeviceService device = Robolectric.setupService(EmdkDeviceService.class);
        IEMDKService proxy = new IEMDKService.Stub.Proxy2(device.onBind(null));
        // initEMDKManager answers with an object whose errorCode is 0 on success.
        assertEquals(0, proxy.initEMDKManager().errorCode);
        assertEquals(0, proxy.nfnInitialize());
        List<SvcNotificationDeviceInfo> devices = proxy.nfnGetSupportedDevicesInfo();
        assertEquals("RS5100 ring imager", devices.get(0).friendlyName);
        // nfnGetDevice opens device 0 and returns 0.
        assertEquals(0, proxy.nfnGetDevice(0));
        // Notify before enable returns 1, a non-zero result, because device 0 is not yet enabled.
        assertEquals(1, proxy.nfnNotify(new SvcNotification(new SvcNotification.Notification(), 0)));
        assertEquals(0, proxy.nfnEnable(0));
        assertTrue(proxy.nfnIsEnabled(0));
        SvcNotification.Notification blink = new SvcNotification.Notification();
        blink.led.repeatCount = 3;
        assertEquals(0, proxy.nfnNotify(new SvcNotification(blink, 0)));
        // The repeat count arrives at the service, showing that nfnNotify carries the nested led
        // settings across.
        assertEquals(3, device.notifications.get(0).led.repeatCount);
        assertEquals(1, proxy.scnIntialize());
        assertTrue(proxy.samEnumerateSams().isEmpty());
        assertNull(proxy.getSmartCardATR());
        // After nfnRelease the device no longer reports as enabled.
        assertEquals(0, proxy.nfnRelease(0));
        assertFalse(proxy.nfnIsEnabled(0));
    }

    @Test
    public void serviceParcelsRoundTrip() {
        SvcNotificationDeviceInfo info = new SvcNotificationDeviceInfo();
        info.deviceIndex = 2;
        info.friendlyName = "ring";
        info.deviceIdentifier = 1;
        info.isConnected = true;
        // The status wraps the device info, so one round trip checks both parcels and the
        // connection state.
        SvcAdminConnectionStatus status = roundTrip(new SvcAdminConnectionStatus(info,
                SvcAdminConnectionStatus.ConnectionState.DISCONNECTED), SvcAdminConnectionStatus.CREATOR);
        assertSame(SvcAdminConnectionStatus.ConnectionState.DISCONNECTED, status.getConnectionState());
        assertEquals("ring", status.getSvcNotificationDeviceInfo().friendlyName);
        assertTrue(status.getSvcNotificationDeviceInfo().isConnected);

        SvcStatusData scanning = roundTrip(new SvcStatusData("imager", SvcStatusData.ScannerStates.SCANNING), SvcStatusData.CREATOR);
        assertSame(SvcStatusData.ScannerStates.SCANNING, scanning.getState());

        // Result constants are written and read back as the same constant.
        SvcScanDataCollection scan = new SvcScanDataCollection();
        scan.friendlyName = "imager";
        scan.result = ScannerResults.FAILURE;
        assertSame(ScannerResults.FAILURE, roundTrip(scan, SvcScanDataCollection.CREATOR).getResult());

        // A region added to the group comes back from getGroupRegions with its data and element
        // number intact.
        SvcSimulScanGroup group = new SvcSimulScanGroup("form", null, 1);
        group.addProcessedRegion(new SvcSimulScanRegion("total", "12.50", 4));
        SvcSimulScanRegion region = (SvcSimulScanRegion) roundTrip(group, SvcSimulScanGroup.CREATOR).getGroupRegions().get(0);
        assertEquals("12.50", region.getData());
        assertEquals(4, region.getElementNumber());

        SvcSerialCommResponse response = new SvcSerialCommResponse();
        response.readBuffer = new byte[] {1, 2, 3};
        response.readBufferLength = 3;
        // The byte buffer comes back with the same three bytes.
        assertArrayEquals(new byte[] {1, 2, 3}, roundTrip(response, SvcSerialCommResponse.CREATOR).readBuffer);
    }

    @Test
    public void resultCodesMapBack() {
        // getSimulScanResult maps a value back to its constant, and an unknown 99 gives FAILURE.
        // getScannerResult gives UNDEFINED for the same 99.
        assertSame(SimulScanResults.EMDK_NOT_OPENED, SimulScanResults.getSimulScanResult(SimulScanResults.EMDK_NOT_OPENED.getValue()));
        assertSame(SimulScanResults.FAILURE, SimulScanResults.getSimulScanResult(99));
        assertSame(ScannerResults.FAILURE, ScannerUtils.getScannerResult(1));
        assertSame(ScannerResults.UNDEFINED, ScannerUtils.getScannerResult(99));
        // An unknown code gives UNDEFINED, yet getValue returns the 42 that was passed in.
        SerialCommResults unknown = SerialCommUtils.getResult(42);
        assertSame(SerialCommResults.UNDEFINED, unknown);
        assertEquals(42, unknown.getValue());
        assertSame(SerialCommResults.SUCCESS, SerialCommUtils.getResult(0));
    }
}
