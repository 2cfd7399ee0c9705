package app.util;

/** Which kiosk list a query snapshot holds, and the DeviceRepository list it fills (in the repository's order). */
public enum SnapshotKind {
    UNFLAGGED(DeviceMode.MOBILE), FLAGGED_DESCENDING(DeviceMode.CRADLE), FLAGGED_ASCENDING(DeviceMode.UNKNOWN);

    public final DeviceMode mode;

    SnapshotKind(DeviceMode mode) {
        this.mode = mode;
    }
}
