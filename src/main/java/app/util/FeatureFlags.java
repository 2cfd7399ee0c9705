/*
 * Holds three process-wide boolean flags in plain unsynchronized static fields. ready can only be
 * switched on, while active and debug each have a set and a clear method.
 */
package app.util;

public class FeatureFlags {

    public static boolean ready;

    public static boolean active;

    public static boolean debug;

    public static void setReady(){
        ready = true;
    }

    public static void setActive(){
        active = true;
    }

    public static void clearActive(){
        active = false;
    }

    public static void setDebug(){ debug = true; }

    public static void clearDebug() {
        debug = false;
    }

}
