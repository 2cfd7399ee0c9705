/*
 * Draws a highlight band behind each selected range in a MonthAdapter list laid out by a
 * GridLayoutManager. For every pair in the controller's state with both ends set, it maps the
 * start and end years to adapter positions. It then paints one rectangle per grid row between
 * those positions, using the controller's style offsets and paint.
 */
package app.util;

import android.graphics.Canvas;
import android.view.View;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;

public class RangeDecoration extends RecyclerView.ItemDecoration {

    public final ActionDelegate controller;

    /**
     * These two calendars are reused for every pair and every draw pass, rather than created each
     * frame.
     */
    public final Calendar startCal = CalendarFactory.create();
    public final Calendar endCal = CalendarFactory.create();

    public RangeDecoration(ActionDelegate controller) {
        this.controller = controller;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // With any other adapter or layout manager, the canvas is left untouched.
        if (parent.getAdapter() instanceof MonthAdapter &&
                parent.getLayoutManager() instanceof GridLayoutManager) {
            MonthAdapter adapter = (MonthAdapter) parent.getAdapter();
            GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();

            for(Pair<Long, Long> day : ActionDelegate.getState(controller).getPairs()) {
                if (day.first != null && day.second != null) {
                    startCal.setTimeInMillis(day.first);
                    endCal.setTimeInMillis(day.second);

                    int startPosition = adapter.getIndexForPosition(startCal.get(Calendar.YEAR));
                    int endPosition = adapter.getIndexForPosition(endCal.get(Calendar.YEAR));

                    View startView = layoutManager.findViewByPosition(startPosition);
                    View endView = layoutManager.findViewByPosition(endPosition);

                    // The row is position / spanCount. For example, with 3 spans, positions 4 and
                    // 10 cover rows 1 to 3.
                    int rowStart = startPosition / layoutManager.getSpanCount();
                    int rowEnd = endPosition / layoutManager.getSpanCount();

                    for (int i = rowStart; i <= rowEnd; i++) {
                        // Each row is found through its first item. A row not currently laid out
                        // has no view and is skipped.
                        View firstView = layoutManager.findViewByPosition(i * layoutManager.getSpanCount());
                        if (firstView == null) {
                            continue;
                        }
                        int top = firstView.getTop() + ActionDelegate.getStyle(controller).inUseCount.getTopOffset();
                        int bottom = firstView.getBottom() - ActionDelegate.getStyle(controller).inUseCount.getBottomOffset();
                        // The first row starts at the horizontal center of the start item, and the
                        // last row ends at the center of the end item. Rows in between run from 0
                        // to the parent's width, so in the example row 2 is full width.
                        int left = i == rowStart ? startView.getLeft() + startView.getWidth() /2 : 0;
                        int right = i == rowEnd ? endView.getLeft() + endView.getWidth() / 2 : parent.getWidth();

                        c.drawRect(left, top, right, bottom, ActionDelegate.getStyle(controller).paint);
                    }
                }
            }
        }
    }
}
