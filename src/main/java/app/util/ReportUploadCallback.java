package app.util;

/** ResultCallback14 (logs the outcome of DeviceReporter's Firestore write) for the scanner's report. */
public class ReportUploadCallback extends ResultCallback14 {
    public ReportUploadCallback(DeviceReporter reporter) {
        super(reporter);
    }
}
