/*
 * Callback interface with one notification for the torch turning off and one for it turning on.
 */
package app.util;

public interface TorchListener {
    void onTorchOff();

    void onTorchOn();
}
