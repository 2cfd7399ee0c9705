package app.util;

/** AppPreferences2 under the name NetworkProbe uses. */
public final class ConfigStore extends AppPreferences2 {
}
