package app.util;

/** The screen that shows DeviceStatusSheet: told which status was chosen ("" for none). */
public interface RadioButtonSelectionListener {
    void onRadioButtonSelected(String status);
}
