package app.util;

/**
 * Supplies a {@link Reporter}.
 */
public interface HasSource {
  Reporter getSource();
}
