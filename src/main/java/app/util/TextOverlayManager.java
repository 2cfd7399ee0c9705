package app.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/** Shows tips over the activity's content and takes them away again. */
public class TextOverlayManager {
    private final Activity activity;
    private final List<View> shown = new ArrayList<>();

    public TextOverlayManager(Activity activity) {
        this.activity = activity;
    }

    public void show(View view) {
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view);
        shown.add(view);
    }

    public void clearViews() {
        for (View view : shown) {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }
        shown.clear();
    }
}
