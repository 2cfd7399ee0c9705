package app.util;

/** Told when the ambient light calls for a dark or a light theme. */
public interface ThemeCallback {

  void onThemeChanged(boolean isDark);
}
