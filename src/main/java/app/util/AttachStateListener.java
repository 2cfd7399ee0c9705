/*
 * Relays a view's window attach and detach callbacks to the owner's onAttached and onDetached,
 * ignoring which view fired.
 */
package app.util;

import android.view.View;

public class AttachStateListener implements View.OnAttachStateChangeListener {

    public final AttachStateOwner owner;

    public AttachStateListener(AttachStateOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        this.owner.onAttached();
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        this.owner.onDetached();
    }

}
