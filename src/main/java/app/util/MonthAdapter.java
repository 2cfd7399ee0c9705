/*
 * RecyclerView adapter that shows one TextView per year in the calendar's range. A position is
 * shifted by the calendar's base index to get the year. Each year is displayed through a format
 * string and styled as selected, today or default. Clicks go to a ClickHandler that carries the
 * year.
 */
package app.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;
import java.util.Locale;

public class MonthAdapter extends RecyclerView.Adapter<TextViewHolder> {

    public final ActionDelegate<?> calendar;

    public MonthAdapter(ActionDelegate<?> calendar) {
        this.calendar = calendar;
    }

    @Override
    public TextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        view = (TextView) inflater.inflate(ResourceIds56.textItemLayout, parent, false);
        return new TextViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TextViewHolder holder, int position) {
        // Position plus the base index; with a base of 1990, position 5 binds year 1995.
        int monthIndex = getPositionForIndex(position);
        String yearFormat = holder.textView.getContext().getString(ResourceIds78.yearContentDescription);
        holder.textView.setText(String.format(Locale.getDefault(), StringDecoderC.decodeWithTable("", (short)(KeyProviderC.getSeed() ^ -3593)), Integer.valueOf(monthIndex)));
        holder.textView.setContentDescription(String.format(yearFormat, Integer.valueOf(monthIndex)));
        CalendarStyle styles = this.calendar.getStyle();
        Calendar today = CalendarFactory.getInstance();
        InsetButtonStyle year;
        // Calendar field 1 is YEAR, so the today style applies only to the current year's item.
        if (today.get(1) == monthIndex) {
            year = styles.todayStyle;
        } else {
            year = styles.defaultStyle;
        }
        // The selected style overrides today and default when any selected day falls in this year.
        // The loop reuses the today Calendar, which no longer holds today afterwards.
        for (Long day : this.calendar.getSelection().getSelectedDays()) {
            today.setTimeInMillis(day);
            if (today.get(1) == monthIndex) {
                year = styles.selectedStyle;
            }
        }
        year.applyTo(holder.textView);
        holder.textView.setOnClickListener(createClickListener(monthIndex));
    }
    private View.OnClickListener createClickListener(int year) {
        return new ClickHandler(this, year);
    }

    @Override
    public int getItemCount() {
        // One item per entry reported by the calendar's count, not a fixed number of years.
        return this.calendar.getCalendar().getCount();
    }

    /**
     * Inverse of getPositionForIndex; with a base of 1990, year 1995 maps back to position 5.
     */
    public int getIndexForPosition(int position) {
        return position - this.calendar.getCalendar().getMonthInfo().index;
    }

    public int getPositionForIndex(int index) {
        return this.calendar.getCalendar().getMonthInfo().index + index;
    }

    public static ActionDelegate getCalendar(MonthAdapter adapter) {
        return adapter.calendar;
    }
}
