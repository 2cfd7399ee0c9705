package app.util;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Sets a device's state in the backend through a callable function: decommissioned (9999) or back in service
 * (0); the answer goes to the caller's callback, on the main thread.
 */
public class DeviceRegistrar {
    public static final String FUNCTION_NAME = "updateDeviceState";
    public static final String DEVICE_ID = "deviceId";
    public static final String DEVICE_STATE = "deviceState";
    public static final String TENANT_ID = "tenantId";
    private final Activity activity;
    private final CloudFunctionCaller caller;

    public DeviceRegistrar(Activity activity, CloudFunctionCaller caller) {
        this.activity = activity;
        this.caller = caller;
    }

    public void registerDevice(String deviceId, int deviceState, ResultCallback3 callback) {
        Map<String, Object> data = new HashMap<>();
        data.put(DEVICE_ID, deviceId);
        data.put(DEVICE_STATE, deviceState);
        data.put(TENANT_ID, DeviceInfoCollector.getDeviceKey(activity));
        caller.callFunction(FUNCTION_NAME, data, task -> {
            if (task.isSuccessful()) {
                callback.onSuccess(String.valueOf(task.getResult().getData()));
            } else {
                callback.onFailure(500, String.valueOf(task.getException().getMessage()));
            }
            return kotlin.Unit.INSTANCE;
        });
    }
}
