package app.util;

/** The paired Bluetooth ring scanner as the detail screens name it: a Bluetooth device (CommandRelay is the one). */
public abstract class BtScanner extends BtDevice {
}
