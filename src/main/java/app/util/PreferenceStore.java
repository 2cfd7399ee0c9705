package app.util;

/** AppPreferences2 under the name its callers here use. */
public final class PreferenceStore extends AppPreferences2 {
}
