package app.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/** The grid that shows the days of one month. */
public class ListView2 extends GridView {
    public ListView2(Context context) {
        super(context);
    }

    public ListView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public MonthGridAdapter getAdapter() {
        return (MonthGridAdapter) super.getAdapter();
    }
}
