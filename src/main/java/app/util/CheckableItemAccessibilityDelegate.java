/*
 * Describes each CheckableItemView to accessibility services as a cell in a one-row collection.
 * The cell's column is the view's position in the owning group, and its selected state is the
 * view's checked state.
 */
package app.util;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public class CheckableItemAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final CheckableItemGroup holder;

    public CheckableItemAccessibilityDelegate(CheckableItemGroup group) {
        this.holder = group;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
        // The arguments are row 0, row span 1, column at the group position, column span 1, not a
        // heading, and selected when checked. The cast requires the view to be a
        // CheckableItemView.
        accessibilityNodeInfoCompat.setCollectionItemInfo(AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(0, 1, CheckableItemGroup.positionOf(this.holder, view), 1, false, ((CheckableItemView) view).isChecked()));
    }
}
