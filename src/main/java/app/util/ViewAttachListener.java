package app.util;

import android.view.View;

public interface ViewAttachListener {

    /**
     * @param v The view attached to the window.
     */
    void onViewAttachedToWindow(View v);

    /**
     * @param v The view detached from its window.
     */
    void onViewDetachedFromWindow(View v);
}
