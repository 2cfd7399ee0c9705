package app.util;

/** Settings of a swipe-to-dismiss behaviour. */
public interface SwipeConfigurator<V> {
    void setSensitivity(float sensitivity);

    void setDragDismissRatio(float ratio);

    void setSwipeDirection(int direction);
}
