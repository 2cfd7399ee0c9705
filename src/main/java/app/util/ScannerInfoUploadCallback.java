package app.util;

/** ResultCallback14 (logs the outcome of DeviceReporter's Firestore write) for the scanner's info bundle. */
public class ScannerInfoUploadCallback extends ResultCallback14 {
    public ScannerInfoUploadCallback(DeviceReporter reporter) {
        super(reporter);
    }
}
