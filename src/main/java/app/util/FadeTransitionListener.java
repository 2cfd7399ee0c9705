/*
 * Shows a drawable over a view while a ContainerTransform runs. At the start, the drawable is
 * added to the view's overlay and the start and end views are made fully transparent. At the end,
 * the listener unregisters itself. If the transform is entering, the views stay hidden and the
 * drawable remains. Otherwise both views return to alpha 1 and the drawable is removed.
 */
package app.util;

import android.view.View;

import androidx.transition.Transition;

public class FadeTransitionListener extends TransitionListenerBase2
{

    public final ContainerTransform transition;
    public final View view;
    public final SharedElementDrawable overlay;
    public final View startView;
    public final View endView;

    public FadeTransitionListener(ContainerTransform transition, View view,
                                  SharedElementDrawable overlay, View startView, View endView)
    {
        this.transition = transition;
        this.view = view;
        this.overlay = overlay;
        this.startView = startView;
        this.endView = endView;
    }

    @Override
    public void onTransitionStart(Transition transition)
    {
        AccessibilityHelper.getOverlay(view).add(overlay);
        startView.setAlpha(0.0F);
        endView.setAlpha(0.0F);
    }

    @Override
    public void onTransitionEnd(Transition transition)
    {
        // Unregisters first, so this cleanup runs at most once for each registration.
        this.transition.removeListener(this);
        if(ContainerTransform.isEnteringStatic(this.transition))
        {
            return;
        } else
        {
            startView.setAlpha(1.0F);
            endView.setAlpha(1.0F);
            AccessibilityHelper.getOverlay(view).remove(overlay);
            return;
        }
    }
}
