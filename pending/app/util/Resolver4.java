package app.util;

public interface Resolver4<T, Y> {
  DataLoader<T, Y> resolve(RegistryHandle registry);
  void reset();
}
