/*
 * Turns every RecyclerView adapter change notification into a single refresh call on the
 * DataTarget. Each callback (full change, range change with or without payload, insert, remove and
 * move) ignores its positions, counts and payload and calls target.refresh(). As a result, the
 * target redoes its whole work for any change, however small.
 */
package app.util;

import androidx.recyclerview.widget.RecyclerView;

public class DataChangeObserver extends RecyclerView.AdapterDataObserver{

    public final DataTarget target;

    public DataChangeObserver(DataTarget target){
        this.target = target;
    }

    @Override
    public void onChanged() {
        target.refresh();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        target.refresh();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        target.refresh();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        target.refresh();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        target.refresh();
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        target.refresh();
    }
}
