package app.util;

import androidx.lifecycle.Observer;

/**
 * An observer that ignores PagedDataSource change events.
 */
public class EmptyChangeObserver implements Observer<PagedDataSource> {

    public final DataSourceHolder owner;

    public EmptyChangeObserver(DataSourceHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(PagedDataSource pagedDataSource) {}

}
