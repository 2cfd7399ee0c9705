package app.util;

/** The bar manager, under the name the swipe helper uses. */
public final class SwipeTracker {
    private SwipeTracker() {
    }

    public static HeaderAnimator getInstance() {
        return HeaderAnimator.getInstance();
    }
}
