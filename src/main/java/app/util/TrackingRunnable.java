/*
 * Gathers device information and the Wi-Fi BSSID and hands them to TrackingService; if the service
 * is already destroyed, it only logs a warning and stops. Otherwise it logs the current thread,
 * dispatches the context and waits three seconds. With a non-empty BSSID, it then resolves it,
 * saves an access-point friendly name, adds the BSSID to the info map and dispatches the resolved
 * info. Every run that is not stopped early ends by dispatching the info map.
 */
package app.util;

import android.text.TextUtils;

import com.zebra.mdna.dg.TrackingService;

import java.util.Map;

public class TrackingRunnable implements Runnable {
    public final TrackingService service;

    public TrackingRunnable(TrackingService service) {
        this.service = service;
    }

    @Override
    public void run() {
        Map<String, Object> info = DeviceInfo.collectDeviceInfo(TrackingService.getContext());
        // The BSSID is read before the destroyed check and before the wait, so the later steps use
        // the value present when the run started.
        String bssid = WifiInfoSource.getWifiBssid();

        if (service.isServiceDestroyed) {
            Logger3.logWarn(TrackingService.TAG, ShiftDecoder.decodeString("", (short) (BaseSeed.getSeed() ^ 0xffffb5fc), (short) (BaseSeed.getSeed() ^ 0xffff9a73)), 1);
            return;
        }

        Logger3.logInfo(TrackingService.TAG, TextDecoder.decodeStringWithKey("", (short) (KeySeed.getKeySeed() ^ 0xc56), (short) (KeySeed.getKeySeed() ^ 0x5c24)) + Thread.currentThread());

        TrackingService.dispatchContext(service, TrackingService.getContext());


        // wait 3s
        try {
            Thread.sleep(3000);
        } catch (InterruptedException e) {
            // Restoring the interrupt flag lets callers further up the thread see the
            // interruption. The run still continues afterwards instead of returning.
            Thread.currentThread().interrupt();
            Logger3.logError(TrackingService.TAG, e.getMessage(), 4);
        }

        if (!TextUtils.isEmpty(bssid)) {
            bssid = TrackingService.resolveBssid(service, bssid);
            short seed = (short) (KeySeed.getKeySeed() ^ 0x409);
            short step = (short) (KeySeed.getKeySeed() ^ 0x5287);
            int[] chars = new int[""
                    .length()];
            CharCursor cursor = new CharCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int code = cursor.next();
                CharShift shift = CharShift.of(code);
                int value = shift.toCode(code);
                short[] keys = KeyTable.KEYS;
                chars[length] = shift.fromCode(value - (keys[length % keys.length] ^ length * step + seed));
                length++;
            }
            Logger3.logInfo(TrackingService.TAG, new String(chars, 0, length) + bssid);
            ApNameStore.saveApFriendlyName(TrackingService.getContext(), bssid);
            info.put(MaskDecoder.decodeStringOffset("", (short) (ConfigSeed.getConfigSeed() ^ 0xffffde55)), bssid);
            Logger3.logInfo(TrackingService.TAG, ShiftDecoder.decodeWithOffset("", (short) (ValueSeed.seedValue() ^ 0xfffff230), (short) (ValueSeed.seedValue() ^ 0xfffff7e3)));

            TrackingService.dispatchResolvedInfo(service, info);
        }

        TrackingService.dispatchInfo(service, info);
    }
}
