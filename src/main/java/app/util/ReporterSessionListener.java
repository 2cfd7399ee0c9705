package app.util;

/** Told when the Firebase session DeviceReporter opened for its report is signed in. */
public class ReporterSessionListener implements ActivityCallbacks {
    public final DeviceReporter reporter;

    public ReporterSessionListener(DeviceReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public void onAuthComplete(int errorCode, String errorMsg) {
        Logger3.log(DeviceReporter.logTag, errorCode + " " + errorMsg, errorCode == 0 ? Logger3.INFO : Logger3.ERROR);
    }
}
