/*
 * Collects settings for a weak canonicalizer through chained setters that each return the builder,
 * then hands the shared MapSettings to a new WeakInterner.
 */
package app.util;

public class CollectionBuilder {
  public final MapSettings elements;
  public boolean ordered;

  public CollectionBuilder() {
    this.elements = new MapSettings();
    this.ordered = true;
  }

  public CollectionBuilder enableOrdering() {
    this.ordered = true;
    return this;
  }

  public CollectionBuilder disableOrdering() {
    this.ordered = false;
    return this;
  }

  public CollectionBuilder withExpectedSize(int size) {
    elements.setExpectedSize(size);
    return this;
  }

  public <E> Canonicalizer<E> build() {
    // ordered starts true, so useUnordered runs only if disableOrdering was the later of the two
    // toggles.
    if (!ordered) {
      elements.useUnordered();
    }
    return new WeakInterner<E>(elements);
  }
}
