package app.util;

/** ScannerNotifier (the EMDK notification device of the ring scanner) under the name DeviceManager uses. */
public class ConnectionHub extends ScannerNotifier {
}
