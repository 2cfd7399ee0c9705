package app.util;

/** A navigation view whose window insets a {@link BottomInsetsListener} applies. */
public interface NavigationHost {
}
