package app.util;

/** Hands the kiosk's device-list snapshots to the DeviceRepository that the device lists read. */
public final class SnapshotRepository {
    public static final SnapshotRepository INSTANCE = new SnapshotRepository();

    public DeviceRepository getDeviceRepository() {
        return DeviceRepository.Companion.getInstance();
    }
}
