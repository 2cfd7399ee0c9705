/*
 * Watches the light sensor and tells a ThemeCallback to switch to a dark or light theme when a
 * reading crosses a threshold. register subscribes only when lightSensorPref is selected and the
 * device has the sensor, and unregister drops the subscription. Readings arrive in
 * onSensorChanged, which posts the choice through a Handler so the callback runs on the thread
 * that built this listener.
 */
package app.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;

public final class AmbientLightListener implements SensorEventListener {

    public ThemeCallback callback;
    public Context context;
    public Handler handler;
    public FlagSet2 lightSensorPref;
    public Sensor lightSensor;
    public static final float DARK_THRESHOLD_LUX = 45.0f;
    public static final float LIGHT_THRESHOLD_LUX = 450.0f;

    public AmbientLightListener(Context context, ThemeCallback callback, FlagSet2 lightSensorPref) {
        this.context = context;
        this.callback = callback;
        this.lightSensorPref = lightSensorPref;
        // The no-argument Handler binds to the constructing thread's Looper, so the listener must
        // be built on a thread that has one, and every theme change is delivered there.
        this.handler = new Handler();
    }

    public void register() {
        if (this.lightSensorPref.isSelected()) {
            SensorManager sensorManager = this.context.getSystemService(SensorManager.class);
            // Type 5 is Sensor.TYPE_LIGHT. The result is null on devices without that sensor,
            // which leaves the listener unregistered and makes unregister do nothing.
            this.lightSensor = sensorManager.getDefaultSensor(5);
            Sensor sensor = this.lightSensor;
            if (sensor != null) {
                // Rate 3 is SENSOR_DELAY_NORMAL.
                sensorManager.registerListener(this, sensor, 3);
            }
        }
    }

    public void unregister() {
        if (this.lightSensor != null) {
            // Decode the obfuscated system service name character by character.
            short key = (short) (AppSeedSource.getSeed() ^ 0xffff8e4e);
            int[] chars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int i = 0;
            while (cursor.hasMore()) {
                int code = cursor.nextCode();
                CharCodec codec = CharCodec.forCode(code);
                int value = codec.toValue(code);
                short[] keys = KeyTable.KEYS;
                chars[i] = codec.fromValue((keys[i % keys.length] ^ key + key + i) + value);
                i++;
            }
            this.context.getSystemService(SensorManager.class).unregisterListener(this);
            // Clearing the field lets a later register subscribe again and makes repeated
            // unregister calls do nothing.
            this.lightSensor = null;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        float value = sensorEvent.values[0];
        if (this.callback != null) {
            // The gap between the thresholds leaves the theme as it is: 30 lux picks dark, 600 lux
            // picks light, and 200 lux dispatches nothing, so small swings near one edge do not
            // flip the theme back and forth.
            if (value <= DARK_THRESHOLD_LUX) {
                dispatchThemeChange(true);
            } else if (value >= LIGHT_THRESHOLD_LUX) {
                dispatchThemeChange(false);
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    private void dispatchThemeChange(final boolean isDark) {
        this.handler.post(new Runnable() {
            @Override
            public final void run() {
                AmbientLightListener.this.callback.onThemeChanged(isDark);
            }
        });
    }
}
