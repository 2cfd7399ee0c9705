/*
 * Abstract base bound to an Owner2 host. The constructor stores the host in view and in the
 * inherited target and stateHolder fields, and caches the host's context and checkable state.
 * Subclasses supply onBind; unless overridden, canHandle accepts every id, isEnabled reports false
 * and onChanged does nothing.
 */
package app.util;

import android.content.Context;

public abstract class ViewController extends ClearIconDelegate {
  public Context context;
  public Owner2 view;
  public CheckableState animator;
  
  public ViewController(Owner2 host) {
    this.view = host;
    this.target = host;
    this.stateHolder = host;
    this.context = host.getContext();
    this.animator = host.getCheckableState();
  }
  
  public abstract void onBind();
  
  
  public boolean canHandle(int id) {
    return true;
  }
  
  public boolean isEnabled() {
    return false;
  }
  
  public void onChanged(boolean enable) {
    
  }
}
