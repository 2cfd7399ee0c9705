package app.util;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

public class HierarchyChangeForwarder implements ViewGroup.OnHierarchyChangeListener {
    public final ItemGroup owner;
    public ViewGroup.OnHierarchyChangeListener delegate;

    public HierarchyChangeForwarder(ItemGroup owner) {
        this.owner = owner;
    }

    /**
     * Called when a new child view has been added to a parent view.
     *
     * @param parent The parent view in which a child was added.
     * @param child  The new child view added in the hierarchy.
     */
    @Override
    public void onChildViewAdded(View parent, View child) {
        // 保证GroupItem有ID。
        if (parent == owner && (child instanceof GroupItem)) {
            if (child.getId() == View.NO_ID) {
                child.setId(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                        ? View.generateViewId() : child.hashCode());
            }
            ((GroupItem) child).setOwner(ItemGroup.getHolder(owner));
        }
        if (delegate != null) {
            delegate.onChildViewAdded(parent, child);
        }
    }

    /**
     * Called when a child view has been removed from a parent view.
     *
     * @param parent The parent view from which the child was removed.
     * @param child  The child removed from the hierarchy.
     */
    @Override
    public void onChildViewRemoved(View parent, View child) {
        if (parent == owner && (child instanceof GroupItem)) {
            ((GroupItem) child).setOwner(null);
        }
        if (delegate != null) {
            delegate.onChildViewRemoved(parent, child);
        }
    }
}
