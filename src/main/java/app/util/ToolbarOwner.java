package app.util;

import android.view.View;

import androidx.appcompat.widget.ActionMenuView;

/**
 * A bar that hides its action menu with an animation and puts it back in place once that animation ends.
 */
public interface ToolbarOwner {

    /** Called when the hide animation of {@code menuView} ran to its end (not when it was cancelled). */
    static void onMenuHidden(ToolbarOwner owner, ActionMenuView menuView, int visibility, boolean restoreState) {
        owner.onMenuHidden(menuView, visibility, restoreState);
    }

    /**
     * Gives the menu view its final visibility; {@code restoreState} brings it back fully opaque so it can be
     * shown again (e.g. after its items were replaced).
     */
    default void onMenuHidden(ActionMenuView menuView, int visibility, boolean restoreState) {
        menuView.setVisibility(visibility);
        if (restoreState) {
            menuView.setAlpha(1f);
        }
    }
}
