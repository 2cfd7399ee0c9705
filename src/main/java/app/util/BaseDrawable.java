/*
 * Animatable drawable driven by an array of animators that a subclass supplies. start launches
 * them, and draw keeps requesting redraws while any animator is started. stop ends them all. The
 * tint comes from a theme colour, with black as the fallback.
 */
package app.util;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Animatable;

public abstract class BaseDrawable extends ToggleDrawable2 implements Animatable {

    /**
     * Must be assigned before draw, start, stop or isRunning is called, because each of them loops
     * over this array.
     */
    public Animator[] animators;

    public BaseDrawable(Context context) {
        setTint(ThemeUtils.getThemeColor(ResourceIds36.COLOR_ATTR, Color.BLACK, context));
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (isAnimating()) {
            // Schedules the next frame, so redraws repeat until no animator is started.
            invalidateSelf();
        }
    }

    @Override
    public void start() {
        if (isAnimating()) {
            return;
        }
        for (Animator animator : animators) {
            animator.start();
        }
        invalidateSelf();
    }

    private boolean isAnimating() {
        for (Animator animator : animators) {
            if (animator.isStarted()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void stop() {
        for (Animator animator : animators) {
            animator.end();
        }
    }

    @Override
    public boolean isRunning() {
        for (Animator animator : animators) {
            if (animator.isRunning()) {
                return true;
            }
        }
        return false;
    }
}
