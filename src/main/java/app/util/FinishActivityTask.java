/*
 * Runnable that calls finish() on the stored InvisibleActivityBase when run, so finishing can be
 * posted or scheduled as a task.
 */
package app.util;

import com.firebase.ui.auth.ui.InvisibleActivityBase;

/** Finishes the given activity when run. */
public class FinishActivityTask implements Runnable {

    public final InvisibleActivityBase activity;

    public FinishActivityTask(InvisibleActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
