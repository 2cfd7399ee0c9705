/*
 * Adapts a database snapshot list to a list-view adapter. The constructor takes the snapshot
 * source and the layout from a lifecycle binding and, when an owner is present, registers itself
 * so that ON_START, ON_STOP and ON_DESTROY drive listening. While registered, snapshot callbacks
 * trigger notifyDataSetChanged, and the Adapter getters read straight from the snapshot source.
 * getView inflates the layout only when no view is recycled, then hands the view, the item and its
 * position to the subclass's bindView.
 */
package app.util;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.DatabaseReference;

public abstract class DatabaseListAdapter<T> extends BaseAdapter implements DatabaseItemList<T> {
    public static final String TAG;
    public final DatabaseOperation<T> snapshots;
    public final int layoutResId;

    static {
        int i = OffsetSeed.seed() ^ (0x7630c9d7 ^ 0xcc31f6dd);
        int i1 = XorSeed.seed() ^ (0x585ff398 ^ 0x35523055);
        TAG = LabelDecoder.decode("", (short) (OffsetSeed.seed() ^ i), (short) (OffsetSeed.seed() ^ i1));
    }

    public DatabaseListAdapter(LifecycleBinding<T> lifecycleBinding) {
        this.snapshots = lifecycleBinding.getSource();
        // The value from getPosition is used as the layout resource that getView inflates.
        this.layoutResId = lifecycleBinding.getPosition();
        // Without an owner, no lifecycle events arrive, so startListening and stopListening must
        // be called by hand.
        if (lifecycleBinding.getOwner() != null) {
            lifecycleBinding.getOwner().getLifecycle().addObserver(this);
        }
    }

    @Override // app.util.DatabaseItemList
    public void onDataChanged() {
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void startListening() {
        // Prevents registering twice when ON_START fires again while the adapter is still
        // attached.
        if (this.snapshots.hasListener(this)) {
            return;
        }
        this.snapshots.addListener(this);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void stopListening() {
        this.snapshots.removeListener(this);
        // Refreshes the view after detaching so the list redraws from the data the source now
        // holds.
        notifyDataSetChanged();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner lifecycleOwner) {
        // Removing the observer stops the owner's lifecycle from keeping a reference to this
        // adapter after destruction.
        lifecycleOwner.getLifecycle().removeObserver(this);
    }

    @Override
    public void onChildAdded(ChildEventQuery childEventQuery, DataSnapshot dataSnapshot, int i, int i2) {
        // Any added child redraws the whole list; the index arguments are not used.
        notifyDataSetChanged();
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        DatabaseException exception = databaseError.toException();
        Log.w(TextDecoder.decode("", (short) (MaskSeed.seed() ^ 0xfffffa16),
                (short) (MaskSeed.seed() ^ 0xffff9ee6)), exception);
    }

    @Override // app.util.DatabaseItemList
    public DatabaseOperation<T> getSnapshots() {
        return this.snapshots;
    }

    @Override // android.widget.Adapter
    public T getItem(int i) {
        // Items and refs are read by position straight from the snapshot source, so positions must
        // be in the range 0 to getCount() - 1.
        return this.snapshots.get(i);
    }

    @Override // app.util.DatabaseItemList
    public DatabaseReference getItemRef(int i) {
        return this.snapshots.getSnapshot(i).getRef();
    }

    @Override // android.widget.Adapter
    public int getCount() {
        return this.snapshots.size();
    }

    @Override // android.widget.Adapter
    public long getItemId(int i) {
        // The id is the snapshot key's hashCode, so two different keys can produce the same id.
        return this.snapshots.getSnapshot(i).getKey().hashCode();
    }

    @Override // android.widget.Adapter
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            // A recycled view is reused as is; a new one is inflated without being attached to the
            // parent, and attaching is left to the list.
            view = LayoutInflater.from(viewGroup.getContext()).inflate(this.layoutResId, viewGroup, false);
        }
        T item = getItem(i);
        bindView(view, item, i);
        return view;
    }

    public abstract void bindView(View view, T t, int i);
}
