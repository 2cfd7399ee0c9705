/*
 * Adjusts the accessibility information a view reports: the parent delegate fills in the node as
 * usual, then any collection info is cleared; the list view passed in is kept but not read here.
 */
package app.util;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public class AccessibilityCollectionDelegate extends AccessibilityDelegateCompat {
    public final ListView2 listView;

    public AccessibilityCollectionDelegate(ListView2 listView2) {
        this.listView = listView2;
    }

    @Override // androidx.core.view.AccessibilityDelegateCompat
    public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(view, info);
        // This runs after the parent call so it replaces whatever collection info the default
        // setup attached, and null removes it rather than describing an empty collection.
        info.setCollectionInfo(null);
    }
}
