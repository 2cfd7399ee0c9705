/*
 * Holds a date range for a picker dialog, as nullable start and end timestamps that must satisfy
 * start <= end once both are set. Calendar taps arrive through addDate and a programmatic value
 * through setValue. Typed input builds the view, pre-fills both fields and attaches text watchers
 * that store the typed dates in pickedStart and pickedEnd and then call commit through the static
 * helpers. commit copies the typed dates into start and end only when both are present and
 * ordered, and otherwise sets or clears field errors and calls the callback's onStart. Only start
 * and end are written to a Parcel; CREATOR rebuilds instances from it.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.core.util.Pair;
import androidx.core.util.Preconditions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Selection of a date range with a start and an end date.
 */
public class DateRange2 implements InputModel<Pair<Long, Long>> {
    /**
     * Creator paired with writeToParcel, which writes start and then end.
     */
    public static final Parcelable.Creator<DateRange2> CREATOR = new DateRangeCreator();

    // time stamps representing the start and end of the range
    public Long start;
    public Long end;

    /**
     * Set in createView, so clearInvalid and resetFields must only run after the view has been
     * built.
     */
    public String placeholder;

    public final String tag;

    // dates typed in the fields, applied once both are set and in order
    public Long pickedStart;
    public Long pickedEnd;

    public DateRange2() {
        tag = "";
        start = null;
        end = null;
        pickedStart = null;
        pickedEnd = null;
    }

    /**
     * Static setters for the range and picked fields let the text watchers write them, and each
     * returns the value it was given.
     */
    public static Long setEnd(DateRange2 range, Long time) {
        range.end = time;
        return time;
    }

    public static Long setStart(DateRange2 range, Long time) {
        range.start = time;
        return time;
    }

    /**
     * Both helpers call the same commit, so either can be used after a field changes.
     */
    public static void commitInput(DateRange2 range, FormFieldView start, FormFieldView end, ValueCallback callback) {
        range.commit(start, end, callback);
    }

    public static void applyInput(DateRange2 range, FormFieldView start, FormFieldView end, ValueCallback callback) {
        range.commit(start, end, callback);
    }

    public static Long setPickedStart(DateRange2 range, Long time) {
        range.pickedStart = time;
        return time;
    }

    public static Long setPickedEnd(DateRange2 range, Long time) {
        range.pickedEnd = time;
        return time;
    }

    /**
     * Example with start null: addDate(5) sets start to 5. Then addDate(3) fails 5 <= 3, so end
     * stays null and start becomes 3. addDate(7) sets end to 7, and addDate(9) starts a new range
     * with start 9 and end null.
     */
    @Override
    public void addDate(long time) {
        if (start == null) {
            start = time;
        } else if (end == null && isOrdered(start, time)) {
            end = time;
        } else {
            end = null;
            start = time;
        }
    }

    @Override
    public boolean isComplete() {
        // complete if both start and end dates are set and start is not after end
        return start != null && end != null && isOrdered(start, end);
    }

    @Override
    public void setValue(Pair<Long, Long> range) {
        // if both values are set, start must not be after end
        if (range.first != null && range.second != null) {
            // Preconditions.checkArgument throws IllegalArgumentException when start is after end;
            // the check uses the raw values, before normalization.
            Preconditions.checkArgument(isOrdered(range.first, range.second));
        }

        // Each side is normalized on its own and a null side stays null, so half-open ranges are
        // allowed.
        start = range.first == null ? null :
                CalendarFactory.normalizeDate(range.first);

        end = range.second == null ? null :
                CalendarFactory.normalizeDate(range.second);
    }

    @Override
    public Pair<Long, Long> getValue() {
        // always a pair, its values may be null
        return new Pair<>(start, end);
    }

    @Override
    public Collection<Pair<Long, Long>> getValueList() {
        // holds at most one range
        if (start == null || end == null) {
            // A half-filled range gives an empty list, not a pair that contains null.
            return new ArrayList<>();
        }
        ArrayList<Pair<Long, Long>> dates = new ArrayList<>();
        dates.add(new Pair<>(start, end));
        return dates;
    }

    @Override
    public Collection<Long> getDates() {
        ArrayList<Long> dates = new ArrayList<>();
        if (start != null) {
            dates.add(start);
        }
        if (end != null) {
            dates.add(end);
        }
        return dates;
    }

    @Override
    public int getDialogTheme(Context context) {
        Resources resources = context.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        int dimensionPixelSize = resources.getDimensionPixelSize(Dimens.dialogThresholdSize);
        // The shorter screen side decides the theme: on a 1080x1920 display, 1080 is compared with
        // the threshold, so rotating the device does not change the choice.
        return ThemeAttributes.getAttrData(context,
                Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels) > dimensionPixelSize
                        ? ThemeAttrs.wideScreenTheme : ThemeAttrs.narrowScreenTheme,
                PickerDialog.class.getCanonicalName());
    }

    @Override
    public String getDisplayText(Context context) {
        Resources res = context.getResources();
        // Four cases: nothing set, only start, only end, or both, and only the last one uses
        // formatRange.
        if (start == null && end == null) {
            return res.getString(StringIds.rangeNoneSelected);
        } else if (end == null) {
            return res.getString(StringIds.rangeStartSelected, DateFormatter.formatDate(start));
        } else if (start == null) {
            return res.getString(StringIds.rangeEndSelected, DateFormatter.formatDate(end));
        }

        Pair<String, String> startEndPair = DateFormatter.formatRange(start, end);
        return res.getString(StringIds.rangeSelected, startEndPair.first, startEndPair.second);
    }

    @Override
    public int getTitleRes() {
        return StringIds.rangeTitle;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup viewGroup, Bundle state,
                           ConfigParcelable constraints, final ValueCallback<Pair<Long, Long>> callback) {
        View view = inflater.inflate(ResourceIds56.rangeInputLayout, viewGroup, false);

        // start and end date fields and their input field
        final FormFieldView start = (FormFieldView) view.findViewById(ResourceIds44.rangeStartField);
        final FormFieldView end = (FormFieldView) view.findViewById(ResourceIds44.rangeEndField);
        EditText startInput = start.getEditText();
        EditText endInput = end.getEditText();

        // On the vendor devices detected here, both fields use a text URI input type instead of
        // their default keyboard.
        if (DeviceVendorChecks.isAnyVendorDevice()) {
            startInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
            endInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
        }

        // error text shown on the start field when the range is out of order
        placeholder = view.getResources().getString(StringIds.rangeInvalid);

        SimpleDateFormat dateFormat = CalendarFactory.getDateFormat();
        // Pre-filling also copies the stored dates into the picked fields, so commit can succeed
        // before the user types anything.
        if (this.start != null) {
            startInput.setText(dateFormat.format(this.start));
            this.pickedStart = this.start;
        }

        if (this.end != null) {
            endInput.setText(dateFormat.format(this.end));
            this.pickedEnd = this.end;
        }

        // The same format is used to pre-fill the fields and to parse them in the watchers, so
        // typed text round-trips with the displayed text.
        String pattern = CalendarFactory.formatPattern(view.getResources(), dateFormat);

        // watch both fields for typed dates
        startInput.addTextChangedListener(new CallbackDate(this, pattern, dateFormat, start, constraints, start, end, callback));

        endInput.addTextChangedListener(new CallbackDateEnd(this, pattern, dateFormat, end, constraints, start, end, callback));

        AccessibilityHelper.focusField(startInput);

        return view;
    }

    /**
     * Applies the typed dates if both are set and in order. Otherwise updates the field errors
     * and tells the callback that there is no valid range.
     */
    private void commit(FormFieldView start, FormFieldView end, ValueCallback<Pair<Long, Long>> callback) {
        // If either typed date is missing, only range errors set earlier are cleared; other errors
        // on the fields stay.
        if (pickedStart == null || pickedEnd == null) {
            clearInvalid(start, end);
            callback.onStart();
            return;
        }

        // Equal dates count as ordered, so a one-day range is accepted.
        if (isOrdered(pickedStart, pickedEnd)) {
            this.start = pickedStart;
            this.end = pickedEnd;
            callback.onResult(getValue());
        } else {
            resetFields(start, end);
            callback.onStart();
        }
    }

    private void clearInvalid(FormFieldView start, FormFieldView end) {
        // The start error is removed only when it is the range error, so a parse error written by
        // the watcher stays.
        if (start.getError() != null && placeholder.contentEquals(start.getError())) {
            start.setError(null);
        }
        if (end.getError() != null) {
            CharSequence error = end.getError();
            // The end error is cleared only when it matches the text from StringCipher.decode,
            // mirroring the start check above.
            if (StringCipher.decode("9", (short) (CipherOffset.get() ^ 0xffff9b57)).contentEquals(error)) {
                end.setError(null);
            }
        }
    }

    /**
     * Marks both fields as invalid; the end field's message is built code point by code point
     * through CharCodec with CipherTable keys and a seed.
     */
    private void resetFields(FormFieldView start, FormFieldView end) {
        start.setError(placeholder);
        // decode the error text for the end field
        short seed = (short) (CipherSeed.get() ^ 0xffff9af9);
        int[] codes = new int["-".length()];
        CodePointIterator iterator = new CodePointIterator("-");
        int i = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            CharCodec mapper = CharCodec.forCodePoint(codePoint);
            int index = mapper.toIndex(codePoint);
            short[] keys = CipherTable.KEYS;
            codes[i] = mapper.fromIndex((keys[i % keys.length] ^ seed + seed + i) + index);
            i++;
        }
        end.setError(new String(codes, 0, i));
    }


    private boolean isOrdered(long startDate, long endDate) {
        return startDate <= endDate;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeValue accepts null Longs, so unset dates survive the parcel; the picked dates,
        // placeholder and tag are not written.
        parcel.writeValue(start);
        parcel.writeValue(end);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
