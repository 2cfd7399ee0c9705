package app.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.Calendar;

/** The days of one month in a week grid: blank cells before the first day, then one cell per day. */
public class MonthGridAdapter extends BaseAdapter {
    /** The most weeks a month can touch. */
    public static final int ROW_COUNT = 6;

    public final Month month;
    public final InputModel<?> inputModel;
    public final ConfigParcelable constraints;
    public CalendarStyle style;

    public MonthGridAdapter(Month month, InputModel<?> inputModel, ConfigParcelable constraints) {
        this.month = month;
        this.inputModel = inputModel;
        this.constraints = constraints;
    }

    /** Cells before the month's first day, counted from the first day of the week. */
    public int firstPosition() {
        Calendar calendar = CalendarFactory.create();
        calendar.setTimeInMillis(month.millis);
        int offset = calendar.get(Calendar.DAY_OF_WEEK) - calendar.getFirstDayOfWeek();
        return offset < 0 ? offset + month.columnCount : offset;
    }

    public int lastPosition() {
        return firstPosition() + month.daysInMonth - 1;
    }

    /** Whether the cell holds a day of the month. */
    @Override
    public boolean isEnabled(int position) {
        return position >= firstPosition() && position <= lastPosition();
    }

    @Override
    public int getCount() {
        return firstPosition() + month.daysInMonth;
    }

    /** The day of the cell (its midnight in milliseconds), or null for a blank cell. */
    @Override
    public Long getItem(int position) {
        if (!isEnabled(position)) {
            return null;
        }
        Calendar calendar = CalendarFactory.create();
        calendar.setTimeInMillis(month.millis);
        calendar.add(Calendar.DAY_OF_MONTH, position - firstPosition());
        return calendar.getTimeInMillis();
    }

    @Override
    public long getItemId(int position) {
        return position / month.columnCount;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView day = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        Long date = getItem(position);
        if (date == null) {
            day.setText(null);
            day.setVisibility(View.GONE);
            return day;
        }
        day.setVisibility(View.VISIBLE);
        day.setText(String.valueOf(position - firstPosition() + 1));
        if (style == null) {
            style = new CalendarStyle(parent.getContext());
        }
        InsetButtonStyle dayStyle = style.dayStyle;
        if (inputModel.getSelectedDays().contains(date)) {
            dayStyle = style.selectedDayStyle;
        } else if (date == CalendarFactory.now().getTimeInMillis()) {
            dayStyle = style.todayDayStyle;
        }
        dayStyle.applyTo(day);
        day.setEnabled(constraints.isAfterMin(date) && constraints.isBeforeMax(date));
        return day;
    }
}
