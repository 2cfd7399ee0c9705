/*
 * Accessibility delegate that sets a view's hint text according to whether the owner's hint view
 * is currently visible.
 */
package app.util;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public class HintAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final ActionDelegate owner;

    public HintAccessibilityDelegate(ActionDelegate owner) {
        this.owner = owner;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(view, info);
        // The base call runs first so the default node info is filled in. VISIBLE picks
        // hintWhenVisible, while both INVISIBLE and GONE fall to hintWhenHidden.
        info.setHintText(ActionDelegate.getHintView(owner).getVisibility() == View.VISIBLE ? owner.getString(ResourceIds78.hintWhenVisible)
                : owner.getString(ResourceIds78.hintWhenHidden));
    }
}
