/*
 * Holds the constant state shared by StatefulDrawable instances: a state set plus two child
 * indices, one recorded for an Animatable child and one for any other child. storeStateId adds a
 * child through addChild and files its index by type, and getStateId later picks one of the two
 * indices depending on whether animators are enabled. The copy constructor shares the source's
 * state set array until mutate clones it.
 */
package app.util;

import android.content.res.Resources;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

public class DrawableState extends ChildDrawableState {
    /**
     * Shared with the state this was copied from until mutate runs; any non-null value makes
     * canApplyTheme return true.
     */
    public int[] stateSet;
    public int staticStateId;
    public int animatedStateId;

    public DrawableState(
            DrawableState orig, StatefulDrawable owner, Resources res) {
        super(orig, owner, res);

        stateSet = null;
        // -1 means no child of that kind has been stored yet, and getStateId returns it unchanged
        // in that case.
        staticStateId = -1;
        animatedStateId = -1;

        if (orig != null) {
            this.stateSet = orig.stateSet;
            this.staticStateId = orig.staticStateId;
            this.animatedStateId = orig.animatedStateId;
        }
    }

    @Override
    public void mutate() {
        int[] origStateSet = stateSet;
        stateSet = origStateSet != null ? origStateSet.clone() : null;
    }

    /**
     * A second drawable of the same kind overwrites the earlier index, so only the last one stored
     * is remembered for each kind.
     */
    public int storeStateId(Drawable drawable) {
        int id = addChild(drawable);
        if (drawable instanceof Animatable) {
            animatedStateId = id;
        } else {
            staticStateId = id;
        }
        return id;
    }

    @Override
    public Drawable newDrawable() {
        return new StatefulDrawable(this, null, null);
    }

    @Override
    public Drawable newDrawable(Resources res) {
        return new StatefulDrawable(this, res, null);
    }

    @Override
    public boolean canApplyTheme() {
        return stateSet != null || super.canApplyTheme();
    }

    /**
     * The animator setting is read on every call, so the chosen child follows the current setting,
     * not the one in force when the child was stored.
     */
    public int getStateId() {
        if (AnimatorsEnabledHelper.areAnimatorsEnabled()) {
            return animatedStateId;
        } else {
            return staticStateId;
        }
    }
}
