/*
 * Validates a date text field as the user types. Each change is parsed with the given DateFormat
 * and checked against the validator's minimum and maximum. The result is reported to the subclass
 * through onValidDate or onInvalidDate, while the field's error text is set or cleared. Empty text
 * counts as valid and reports a null date.
 */
package app.util;

import com.zebra.mdna.dg.R;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

public abstract class DateTextWatcher implements TextWatcher {

    public final String label;
    public final DateFormat dateFormat;
    public final FormFieldView view;
    public final ConfigParcelable validator;
    public final String errorFormat;

    public DateTextWatcher(String label, DateFormat dateFormat, FormFieldView view, ConfigParcelable validator) {
        this.label = label;
        this.dateFormat = dateFormat;
        this.view = view;
        this.validator = validator;

        // The out-of-range message is read once here and later filled with the formatted date
        // through String.format.
        errorFormat = view.getContext().getString(R.string.date_out_of_range);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty input is not an error: the error is cleared and onValidDate gets null.
        if (TextUtils.isEmpty(s)) {
            view.setError(null);
            onValidDate(null);
            return;
        }
        try {
            Date date = dateFormat.parse(s.toString());
            // The parse error is cleared first; a range failure below replaces it with the
            // out-of-range message.
            view.setError(null);
            long time = date.getTime();
            // Both bounds must hold; the minimum is checked through getRange() and the maximum
            // directly on the validator.
            if (validator.getRange().isAfterMin(time) && validator.isBeforeMax(time)) {
                onValidDate(date.getTime());
            } else {
                view.setError(String.format(errorFormat, DateFormatter.format(time)));
                onInvalidDate();
            }
        } catch (ParseException e) {
            String error = view.getContext().getString(R.string.invalid_date);
            String what = String.format(view.getContext().getString(R.string.date_field_format), label);
            String format = String.format(view.getContext().getString(R.string.date_format_example),
              dateFormat.format(new Date(CalendarFactory.now().getTimeInMillis())));
            String separator = CryptoUtils.decode("7", (short) (SaltSource.value() ^ 0xffffac09),
              (short) (SaltSource.value() ^ 0xffffd792));
            // Joins the invalid-date text, the field description and the example with the same
            // separator between each part.
            view.setError(error + separator + what + separator + format);
            onInvalidDate();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public abstract void onValidDate(Long date);

    public void onInvalidDate() {

    }

}
