/*
 * Holds a SheetBehavior, a view and a position so that startSettling can be called later, whenever
 * this Runnable is executed.
 */
package app.util;

import android.view.View;

public class DeferredBinder implements Runnable {
    public final SheetBehavior presenter;
    public final View view;
    public final int position;

    public DeferredBinder(SheetBehavior behavior, View view, int i) {
        this.presenter = behavior;
        this.view = view;
        this.position = i;
    }

    @Override
    public void run() {
        this.presenter.startSettling(this.view, this.position);
    }
}
