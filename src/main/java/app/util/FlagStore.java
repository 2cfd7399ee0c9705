package app.util;

/** AppPreferences2 under the name BundleBuilder2 uses for the scanner's feature flags. */
public class FlagStore extends AppPreferences2 {
}
