package app.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import java.util.List;

public class AnimatorUtils {
    // Adds an empty animator as long as the longest one so the whole set runs that long.
    public static void playTogetherWithDuration(AnimatorSet animatorSet, List<Animator> list) {
        long totalDuration = 0;
        int size = list.size();
        int i = 0;
        while (i < size) {
            Animator animator = list.get(i);
            i++;
            totalDuration = Math.max(totalDuration, animator.getStartDelay() + animator.getDuration());
        }
        Animator placeholder = ValueAnimator.ofInt(0, 0);
        placeholder.setDuration(totalDuration);
        list.add(0, placeholder);
        animatorSet.playTogether(list);
    }
}
