/*
 * A single-date selection model whose only state is a nullable Long, with null meaning nothing is
 * chosen. setSelection normalizes a value through CalendarFactory.canonicalDay, while select
 * stores its argument unchanged, and the static helpers clear or set the field from outside. The
 * model builds its own text-entry view: it prefills the field and attaches a DateCallback that
 * receives the hint, format, container, config and listener. It writes the value to a Parcel, and
 * CREATOR comes from TimestampFieldCreator.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.core.util.Pair;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;

public class TimestampField implements InputModel<Long> {
    public static final Parcelable.Creator<TimestampField> CREATOR = new TimestampFieldCreator();
    public Long value;

    public static void clear(TimestampField field) {
        field.clearSelection();
    }

    public static Long setValue(TimestampField field, Long value) {
        field.value = value;
        return value;
    }

    @Override
    public void select(long selection) {
        this.value = Long.valueOf(selection);
    }

    private void clearSelection() {
        this.value = null;
    }

    @Override
    public void setSelection(Long value) {
        // Null clears the selection; any other value is replaced by its canonical day value from
        // CalendarFactory.
        this.value = value == null ? null : Long.valueOf(CalendarFactory.canonicalDay(value.longValue()));
    }

    @Override
    public boolean isSelectionComplete() {
        // A single date counts as complete as soon as any value is set.
        return this.value != null;
    }

    @Override
    public Collection<Pair<Long, Long>> getSelectedRanges() {
        // Always returns a new empty list, because this model holds one day rather than a range.
        return new ArrayList<>();
    }

    @Override
    public Collection<Long> getSelectedDays() {
        // Returns a fresh list with zero or one day, so callers can change it without touching
        // this model.
        ArrayList<Long> list = new ArrayList<>();
        Long l = this.value;
        if (l != null) {
            list.add(l);
        }
        return list;
    }

    @Override
    public Long getSelection() {
        return this.value;
    }

    @Override
    public View createTextInputView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, ConfigParcelable config, ValueCallback<Long> listener) {
        View root = inflater.inflate(LayoutIds.dateTextInput, container, false);
        FormFieldView dateContainer = (FormFieldView) root.findViewById(ViewIds.dateTextInputLayout);
        EditText hiddenEditText = dateContainer.getEditText();
        if (DeviceVendorChecks.isAnyVendorDevice()) {
            hiddenEditText.setInputType(17);
        }
        SimpleDateFormat format = CalendarFactory.textInputFormat();
        String hint = CalendarFactory.textInputHint(root.getResources(), format);
        Long l = this.value;
        if (l != null) {
            // Prefills the field with any existing selection, using the same format that is passed
            // to DateCallback.
            hiddenEditText.setText(format.format(l));
        }
        // The watcher is added after setText, so prefilling the field does not trigger it.
        hiddenEditText.addTextChangedListener(new DateCallback(this, hint, format, dateContainer, config, listener));
        AccessibilityHelper.showKeyboard(hiddenEditText);
        return root;
    }

    @Override
    public int getThemeResId(Context context) {
        return ThemeAttributes.getAttrData(context, AttrIds.datePickerTheme, DatePickerFragment.class.getCanonicalName());
    }

    @Override
    public String getSelectionDisplayString(Context context) {
        Resources res = context.getResources();
        Long l = this.value;
        // With no selection, a placeholder string is shown instead of a formatted date.
        if (l == null) {
            return res.getString(ResourceIds78.noSelectionText);
        }
        String value = DateFormatter.formatDate(l);
        // The formatted date fills the format argument of the selected-date string resource.
        return res.getString(ResourceIds78.selectedDateText, value);
    }

    @Override
    public int getTitleResId() {
        return ResourceIds78.titleText;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue records a type tag with the value, so a null selection is written and read
        // back as null.
        dest.writeValue(this.value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static void reset(TimestampField field) {
        field.clearSelection();
    }
}
