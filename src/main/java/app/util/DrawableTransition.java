/*
 * Hands out a transition for each load. Memory-cache results get the no-op transition. Any other
 * source gets one shared transition, which wraps the image view's old drawable and the new one in
 * a TransitionDrawable and starts its fade.
 */
package app.util;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;
import android.widget.ImageView;

/** Cross-fades from an image view's current drawable to the loaded one, except for memory-cache hits. */
public final class DrawableTransition implements TransitionProvider<Drawable> {
    public final int duration;
    public final boolean crossFadeEnabled;
    public Transition<Drawable> transition;

    public DrawableTransition(int duration, boolean crossFadeEnabled) {
        this.duration = duration;
        this.crossFadeEnabled = crossFadeEnabled;
    }

    @Override
    public PredicateWithVerifier<Drawable> build(PriorityLevel dataSource, boolean isFirstResource) {
        if (dataSource == PriorityLevel.MEMORY_CACHE) return NoTransition.get();
        // Built on first use and then reused, since it keeps no per-load state beyond duration and
        // crossFadeEnabled.
        if (transition == null) {
            transition = new Transition<Drawable>() {
                @Override
                public boolean test(Drawable current, DrawableHost2 host) {
                    View view = host.getView();
                    // Returns false without touching a host view that is not an ImageView.
                    if (!(view instanceof ImageView)) return false;
                    Drawable previous = ((ImageView) view).getDrawable();
                    // A transparent first layer lets the fade run even when the view showed
                    // nothing before.
                    if (previous == null) previous = new ColorDrawable(Color.TRANSPARENT);
                    TransitionDrawable fade = new TransitionDrawable(new Drawable[] {previous, current});
                    fade.setCrossFadeEnabled(crossFadeEnabled);
                    fade.startTransition(duration);
                    ((ImageView) view).setImageDrawable(fade);
                    return true; // The transition set the drawable.
                }
            };
        }
        return transition;
    }
}
