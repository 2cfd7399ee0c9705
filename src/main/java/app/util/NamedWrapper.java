/*
 * Negation-based matcher whose toString returns the label given at construction.
 */
package app.util;

public class NamedWrapper extends NegatedCharMatcher {
  public final String label;

  public NamedWrapper(CharMatcher outer, CharMatcher negation, String label) {
    super(negation);
    this.label = label;
  }

  @Override
  public String toString() {
    return label;
  }
}
