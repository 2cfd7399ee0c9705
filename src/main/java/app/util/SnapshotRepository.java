package app.util;

/** Hands the kiosk's device-list snapshots to the DeviceRepository that the device lists read. */
public final class SnapshotRepository {
    public static final SnapshotRepository lock = new SnapshotRepository();

    public DeviceRepository getProcessor() {
        return DeviceRepository.Companion.getInstance();
    }
}
