/*
 * Loads the calendar's year and day styles (plain, today, selected) from the context once, in the
 * constructor, and builds the translucent paint used behind selected ranges. All fields are final
 * and set only here.
 */
package app.util;

import android.content.Context;
import android.graphics.Paint;

import com.zebra.mdna.dg.R;

/** The styles of a calendar's days and years (plain, today, selected) and the paint of selected ranges. */
public final class CalendarStyle {
    public final InsetButtonStyle defaultStyle;
    public final InsetButtonStyle todayStyle;
    public final InsetButtonStyle selectedStyle;
    /** The style of the selected year, whose insets bound the painted range. */
    public final InsetButtonStyle inUseCount;
    public final InsetButtonStyle dayStyle;
    public final InsetButtonStyle todayDayStyle;
    public final InsetButtonStyle selectedDayStyle;
    public final Paint paint;

    public CalendarStyle(Context context) {
        defaultStyle = InsetButtonStyle.from(context, R.style.Widget_MaterialComponents_MaterialCalendar_Year);
        todayStyle = InsetButtonStyle.from(context, R.style.Widget_MaterialComponents_MaterialCalendar_Year_Today);
        selectedStyle = InsetButtonStyle.from(context, R.style.Widget_MaterialComponents_MaterialCalendar_Year_Selected);
        // An alias: the same object as selectedStyle, not a separate load.
        inUseCount = selectedStyle;
        dayStyle = InsetButtonStyle.from(context, R.style.Widget_MaterialComponents_MaterialCalendar_Day);
        todayDayStyle = InsetButtonStyle.from(context, R.style.Widget_MaterialComponents_MaterialCalendar_Day_Today);
        selectedDayStyle = InsetButtonStyle.from(context, R.style.Widget_MaterialComponents_MaterialCalendar_Day_Selected);
        paint = new Paint();
        // The mask keeps the colour's RGB bits and limits alpha to the bits of 0x33, so 0xFF6200EE
        // becomes 0x336200EE.
        paint.setColor(ThemeUtils.getThemeColor(R.attr.colorPrimary, 0, context) & 0x33ffffff);
    }
}
