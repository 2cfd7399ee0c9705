/*
 * Reacts to the text in a date range's end field. A parsed day, or null when the text is not a
 * valid date, is stored as the range's picked end. The range then applies both fields' input to
 * the callback.
 */
package app.util;

import java.text.DateFormat;

/** Watches the end field of a date range: a valid day becomes the range's picked end. */
public class CallbackDateEnd extends DateTextWatcher {
    public final DateRange2 owner;
    public final FormFieldView startField;
    public final FormFieldView endField;
    public final ValueCallback callback;

    public CallbackDateEnd(DateRange2 owner, String pattern, DateFormat format, FormFieldView inputField,
            ConfigParcelable config, FormFieldView startField, FormFieldView endField, ValueCallback callback) {
        super(pattern, format, inputField, config);
        this.owner = owner;
        this.startField = startField;
        this.endField = endField;
        this.callback = callback;
    }

    @Override
    public void onValidDate(Long date) {
        DateRange2.setPickedEnd(owner, date);
        DateRange2.applyInput(owner, startField, endField, callback);
    }

    @Override
    public void onInvalidDate() {
        // Clearing the end here stops an earlier valid end from outliving the text that produced
        // it.
        DateRange2.setPickedEnd(owner, null);
        DateRange2.applyInput(owner, startField, endField, callback);
    }
}
