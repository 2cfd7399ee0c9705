/*
 * Produces a ModelLoader for types T and Y from a RegistryHandle, and offers reset() as a separate
 * operation.
 */
package app.util;

public interface Resolver4<T, Y> {
  ModelLoader<T, Y> resolve(RegistryHandle registry);
  void reset();
}
