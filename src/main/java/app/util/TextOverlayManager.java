package app.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows tips over the activity's content and takes them away again. A tapped tip fades out and the activity
 * (when it is a TipDismissListener) hears which one it was.
 */
public class TextOverlayManager {
    private final Activity activity;
    private final List<View> shown = new ArrayList<>();

    public TextOverlayManager(Activity activity) {
        this.activity = activity;
    }

    public static TipDismissListener getHost(TextOverlayManager manager) {
        return manager.activity instanceof TipDismissListener ? (TipDismissListener) manager.activity : null;
    }

    public void show(View view) {
        view.setOnClickListener(new ViewClickListener(this));
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view);
        shown.add(view);
    }

    public void removeView(View view, boolean byUser) {
        if (shown.remove(view)) {
            view.animate().alpha(0f).setListener(new TipDismissAnimatorListener(this, view, byUser))
                    .withEndAction(() -> ((ViewGroup) view.getParent()).removeView(view));
        }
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
