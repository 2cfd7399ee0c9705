package app.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A tip: the hint text next to its anchor view, inside the anchor's parent. A tap dismisses it and tells the
 * context (a TipDismissListener) which tip it was.
 */
public class TipPopup {
    private final TextView view;
    private final View anchor;
    private final ViewGroup parent;

    public TipPopup(Context context, View anchor, ViewGroup parent, String hint, int referenceId) {
        this.anchor = anchor;
        this.parent = parent;
        view = new TextView(context);
        view.setText(hint);
        view.setTextColor(0xFFFFFFFF);
        view.setOnClickListener(v -> {
            ((ViewGroup) v.getParent()).removeView(v);
            ((TipDismissListener) context).onTipDismissed(anchor, referenceId, true);
        });
    }

    public void setAlignment(int gravity) {
        int[] at = new int[2];
        int[] in = new int[2];
        anchor.getLocationInWindow(at);
        parent.getLocationInWindow(in);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = at[0] - in[0];
        params.topMargin = at[1] - in[1] + anchor.getHeight();
        view.setGravity(gravity);
        view.setLayoutParams(params);
    }

    public void setBackgroundColor(int color) {
        view.setBackgroundColor(color);
    }

    public View getView() {
        return view;
    }
}
