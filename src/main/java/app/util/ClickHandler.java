/*
 * A click listener for a year item. It switches the calendar to the same month in that year,
 * clamped by the calendar's constraints, and then returns the selector to day mode.
 */
package app.util;

import android.view.View;

public class ClickHandler implements View.OnClickListener {

    public final int year;
    public final MonthAdapter host;

    public ClickHandler(MonthAdapter host, int year) {
        this.host = host;
        this.year = year;
    }

    @Override
    public void onClick(View v) {
        CalendarMonth day = CalendarMonth.of(this.year, MonthAdapter.getCalendar(this.host).getShownMonth().month);
        MonthAdapter.getCalendar(this.host).setShownMonth(MonthAdapter.getCalendar(this.host).getConstraints().clamp(day));
        MonthAdapter.getCalendar(this.host).setSelectorMode(SelectorMode.DAY);
    }
}
