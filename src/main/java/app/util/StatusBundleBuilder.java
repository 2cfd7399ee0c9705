package app.util;

/** BundleBuilder2 under the name DeviceManager uses for the scanner's status parameters. */
public class StatusBundleBuilder extends BundleBuilder2 {
}
