package app.util;

/** Marks Layer's constructors that take it as ones that only forward to the others. */
public final class LayerMarker {

  private LayerMarker() {
  }
}
