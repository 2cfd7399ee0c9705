package com.symbol.emdk.notification;

/** What a notification device shows: an LED pattern, a beep pattern and a vibration. */
public class Notification {
    public static class LEDParams {
        public int color;
        public int onTime;
        public int offTime;
        public int repeatCount;
    }

    public static class Beep {
        public int frequency;
        public int time;
    }

    public static class BeepParams {
        public Beep[] pattern;
    }

    public static class VibrateParams {
        public long[] pattern;
        public long time;
    }

    public LEDParams led = new LEDParams();
    public BeepParams beep = new BeepParams();
    public VibrateParams vibrate = new VibrateParams();
}
