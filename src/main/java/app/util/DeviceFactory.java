package app.util;

/** Creates the model object of a Bluetooth peripheral by its type; type 0 is the ring scanner. */
public final class DeviceFactory {
    public static final int TYPE_SCANNER = 0;

    private DeviceFactory() {
    }

    public static BtDevice create(int type) {
        if (type == TYPE_SCANNER) {
            return new CommandRelay();
        }
        throw new IllegalArgumentException("unknown device type " + type);
    }
}
