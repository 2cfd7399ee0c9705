/*
 * Forwards both change and invalidation notices from an adapter to the same AdapterTabBar
 * callback, so the tab bar handles both events alike.
 */
package app.util;

import android.database.DataSetObserver;

public class DataObserver extends DataSetObserver
{
    public final AdapterTabBar target;
    
    public DataObserver(final AdapterTabBar target) {
        this.target = target;
    }
    
    @Override
    public void onChanged() {
        this.target.onAdapterDataChanged();
    }
    
    @Override
    public void onInvalidated() {
        this.target.onAdapterDataChanged();
    }
}
