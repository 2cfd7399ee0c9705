/*
 * Forwards each non-null LoadState delivered to this lifecycle Observer to the holder's
 * handleState; null values are skipped.
 */
package app.util;

import androidx.lifecycle.Observer;

public class ValueObserver implements Observer<LoadState> {

    public final DataSourceHolder listener;

    public ValueObserver(DataSourceHolder listener1) {
        listener = listener1;
    }

    @Override
    public void onChanged(LoadState newState) {
        if (newState == null) {
            return;
        }
        listener.handleState(newState);
    }
}
