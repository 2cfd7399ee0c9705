package app.util;

/** AlertNotifier under the name DeviceManager uses to store the scanner's alert settings. */
public class AlertVibration extends AlertNotifier {
}
