/*
 * Receives FirebasePageDataSource changes and does nothing with them; it only keeps the
 * DataSourceHolder it was built with.
 */
package app.util;

import androidx.lifecycle.Observer;

/**
 * An observer that ignores FirebasePageDataSource change events.
 */
public class EmptyChangeObserver implements Observer<FirebasePageDataSource> {

    public final DataSourceHolder owner;

    public EmptyChangeObserver(DataSourceHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(FirebasePageDataSource pagedDataSource) {}

}
