/*
 * Accessibility delegate that runs the default node setup and then marks the node checkable
 * according to the shared CheckState's checkable flag.
 */
package app.util;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public class CheckableAccessibilityDelegate2 extends AccessibilityDelegateCompat {
    public final CheckState state;

    public CheckableAccessibilityDelegate2(CheckState state2) {
        this.state = state2;
    }

    @Override // androidx.core.view.AccessibilityDelegateCompat
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        // The flag is read each time a node is initialized, so later changes to state apply to the
        // next node built.
        info.setCheckable(this.state.checkable);
    }
}
