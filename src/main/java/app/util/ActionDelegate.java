/*
 * A day-picking calendar fragment, made by newInstance from an InputModel and constraints.
 * newInstance must run before the view is created, since onCreateView reads shownMonth, inputModel
 * and constraints. The view is a month label above two stacked RecyclerViews, a year grid and a
 * scrolling month list; setSelectorMode shows one and hides the other, and tapping the label
 * switches between them. A tapped day reaches onValue, which checks it against the constraints,
 * updates the model, tells the selection listeners and refreshes both lists.
 */
package app.util;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zebra.mdna.dg.R;

import java.util.Collection;

/**
 * A calendar that picks days: a scrolling list of month grids, and a grid of years to jump between.
 * The button above names the month in view and switches between the two.
 */
public class ActionDelegate<S> extends BaseFragment<S> implements LongCallback {
    /**
     * The number of columns in the year grid.
     */
    public static final int YEAR_COLUMNS = 3;

    public InputModel<S> inputModel;
    public ConfigParcelable constraints;
    public Month shownMonth;
    public SelectorMode selectorMode;
    public CalendarStyle style;
    public RecyclerView monthsView;
    public RecyclerView yearsView;
    public LinearLayoutManager layoutManager;
    public CategoryAdapter monthsAdapter;
    public LabelView monthLabel;

    public static <T> ActionDelegate<T> newInstance(InputModel<T> inputModel, ConfigParcelable constraints) {
        ActionDelegate<T> calendar = new ActionDelegate<>();
        calendar.inputModel = inputModel;
        calendar.constraints = constraints;
        // The calendar opens on the constraints' current month.
        calendar.shownMonth = constraints.getCurrent();
        return calendar;
    }

    /** The height of one day's cell. */
    public static int dp(Context context) {
        // Pixel size taken from a dimension resource.
        return context.getResources().getDimensionPixelSize(R.dimen.mtrl_calendar_day_height);
    }

    public static View getTarget(ActionDelegate<?> calendar) {
        return calendar.monthsView;
    }

    public static CalendarStyle getStyle(ActionDelegate<?> calendar) {
        return calendar.getStyle();
    }

    public static InputModel<?> getState(ActionDelegate<?> calendar) {
        return calendar.inputModel;
    }

    /** The view whose visibility says whether the days (not the years) are shown. */
    public static View getHintView(ActionDelegate<?> calendar) {
        return calendar.monthsView;
    }

    /**
     * Sets the field only: unlike setShownMonth, it neither scrolls nor updates the label.
     */
    public static void setVisibleItem(ActionDelegate<?> calendar, Month month) {
        calendar.shownMonth = month;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        style = new CalendarStyle(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        monthLabel = new LabelView(context);
        monthLabel.setText(shownMonth.getLabel());
        // The label toggles: YEAR goes to DAY, and any other mode goes to YEAR.
        monthLabel.setOnClickListener(v -> setSelectorMode(selectorMode == SelectorMode.YEAR ? SelectorMode.DAY : SelectorMode.YEAR));
        ViewCompat.setAccessibilityDelegate(monthLabel, new HintAccessibilityDelegate(this));
        root.addView(monthLabel);
        FrameLayout frame = new FrameLayout(context);
        yearsView = new RecyclerView(context);
        yearsView.setLayoutManager(new GridLayoutManager(context, YEAR_COLUMNS));
        yearsView.setAdapter(new MonthAdapter(this));
        yearsView.addItemDecoration(new RangeDecoration(this));
        frame.addView(yearsView);
        monthsView = new RecyclerView(context);
        layoutManager = new ExtraSpaceLayoutManager(this, context, RecyclerView.VERTICAL, false, RecyclerView.VERTICAL);
        monthsView.setLayoutManager(layoutManager);
        monthsAdapter = new CategoryAdapter(context, inputModel, constraints, this);
        monthsView.setAdapter(monthsAdapter);
        monthsView.addOnScrollListener(new ScrollAnnouncer(this, monthsAdapter, monthLabel));
        frame.addView(monthsView);
        root.addView(frame);
        // Must come after both lists exist, since it changes the visibility of both; DAY mode also
        // scrolls to shownMonth and sets the label.
        setSelectorMode(SelectorMode.DAY);
        return root;
    }

    /** A day was tapped: select it and tell the listeners. */
    @Override
    public void onValue(long day) {
        // A day before the minimum or after the maximum is ignored: nothing is selected and no
        // listener is called.
        if (!constraints.isAfterMin(day) || !constraints.isBeforeMax(day)) {
            return;
        }
        inputModel.select(day);
        // The listener list comes from BaseFragment; each listener gets the model's selection
        // after the change.
        for (ValueCallback<S> listener : onSelectionChangedListeners) {
            listener.onResult(inputModel.getSelection());
        }
        // Both lists are refreshed, since each draws from the selection.
        monthsAdapter.notifyDataSetChanged();
        yearsView.getAdapter().notifyDataSetChanged();
    }

    public void setSelectorMode(SelectorMode mode) {
        selectorMode = mode;
        if (mode == SelectorMode.YEAR) {
            // Scrolls the year grid to the position of shownMonth's year before showing it.
            yearsView.getLayoutManager().scrollToPosition(
                    ((MonthAdapter) yearsView.getAdapter()).getIndexForPosition(shownMonth.year));
            yearsView.setVisibility(View.VISIBLE);
            monthsView.setVisibility(View.GONE);
        } else {
            yearsView.setVisibility(View.GONE);
            monthsView.setVisibility(View.VISIBLE);
            // Switching back to days scrolls the month list to shownMonth and sets the label.
            setShownMonth(shownMonth);
        }
    }

    public void setShownMonth(Month month) {
        shownMonth = month;
        // Before the view exists only the field is set; onCreateView then uses it for the label
        // and the first scroll.
        if (monthsView != null) {
            monthsView.scrollToPosition(monthsAdapter.indexOf(month));
            monthLabel.setText(month.getLabel());
        }
    }

    public Month getShownMonth() {
        return shownMonth;
    }

    public ConfigParcelable getConstraints() {
        return constraints;
    }

    /** The span of the calendar: its years are the year grid's items. */
    public ConfigParcelable getCalendar() {
        // Returns the same object as getConstraints.
        return constraints;
    }

    public CalendarStyle getStyle() {
        return style;
    }

    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    public InputModel<S> getSelection() {
        return inputModel;
    }

    @Override
    public InputModel<S> getInputModel() {
        return inputModel;
    }

    public Collection<Long> getSelectedDays() {
        return inputModel.getSelectedDays();
    }
}
