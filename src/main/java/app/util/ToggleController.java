package app.util;

import android.animation.Animator;
import android.widget.CompoundButton;

/** Animates a checkable button between its states; the state is applied when an animation ends. */
public class ToggleController {
    public final CompoundButton checkable;
    public boolean checked;
    public Animator animator;

    public ToggleController(CompoundButton checkable, Animator animator) {
        this.checkable = checkable;
        this.animator = animator;
    }

    public static boolean isChecked(ToggleController controller) {
        return controller.checked;
    }

    public static Animator getAnimator(ToggleController controller) {
        return controller.animator;
    }
}
