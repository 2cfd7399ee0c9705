package app.util;

/** AppPreferences2 under the name TrackingRunnable uses for the access point's name. */
public final class ApNameStore extends AppPreferences2 {
}
