/*
 * Builds view-animation transitions from an Animation, an animation resource id or a given
 * factory, giving no transition for memory-cache loads or for resources after the first.
 */
package app.util;

import android.view.animation.Animation;

public class AnimationFactory2<R> implements TransitionFactory<R> {
    public final AnimationFactory transitionFactory;
    public Transition<R> cachedTransition;

    public AnimationFactory2(Animation animation) {
        this(new AnimationProvider(animation));
    }

    public AnimationFactory2(int animationId) {
        this(new AnimationResource(animationId));
    }

    public AnimationFactory2(AnimationFactory animationFactory) {
        this.transitionFactory = animationFactory;
    }

    @Override
    public Transition<R> build(PriorityLevel dataSource, boolean isFirstResource) {
        // Either condition alone yields NoTransition; a MEMORY_CACHE load with isFirstResource
        // true still gets none.
        if (dataSource == PriorityLevel.MEMORY_CACHE || !isFirstResource) {
            return NoTransition.get();
        }
        // Created lazily on the first qualifying build and reused by every later one.
        if (cachedTransition == null) {
            cachedTransition = new ViewAnimationTransition<>(transitionFactory);
        }
        return cachedTransition;
    }
}
