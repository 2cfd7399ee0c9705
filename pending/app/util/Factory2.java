package app.util;

/**
 * Supplies a {@link Reporter}.
 */
public interface Factory2 {
  Reporter getSource();
}
