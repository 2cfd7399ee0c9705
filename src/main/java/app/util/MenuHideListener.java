/*
 * Completes hiding an action menu when its animator ends by passing the menu view, visibility and
 * restore flag to ToolbarOwner.onMenuHidden.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

public class MenuHideListener extends AnimatorListenerAdapter {

  public final ToolbarOwner owner;
  public final ActionMenuView menuView;
  public final int visibility;
  public final boolean restoreState;
  /**
   * An Android animator also reports end after a cancel, so this flag keeps a cancelled animation
   * from running the hide step.
   */
  public boolean cancelled;

  public MenuHideListener(ToolbarOwner owner, ActionMenuView menuView, int visibility, boolean restoreState){
    this.owner = owner;
    this.menuView = menuView;
    this.visibility = visibility;
    this.restoreState = restoreState;
  }

  @Override
  public void onAnimationCancel(Animator animation){
    cancelled = true;
  }

  @Override
  public void onAnimationEnd(Animator animation){
    if (!cancelled){
      ToolbarOwner.onMenuHidden(owner, menuView, visibility, restoreState);
    }
  }
}
