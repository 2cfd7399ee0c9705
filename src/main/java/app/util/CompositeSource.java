package app.util;

import com.google.errorprone.annotations.Immutable;

/** A hash function that feeds its input to several functions and combines their hashes. */
@Immutable
public abstract class CompositeSource extends AbstractHashFunction {

  @SuppressWarnings("Immutable")
  public final Hasher2[] functions;

  public CompositeSource(Hasher2... functions) {
    for (Hasher2 function : functions) {
      Preconditions6.checkNotNull(function);
    }
    this.functions = functions;
  }

  /** The hash made from the hashes of the hashers, one for each function, in order. */
  public abstract HashCode combine(Hasher[] hashers);

  @Override
  public Hasher newHasher() {
    Hasher[] hashers = new Hasher[functions.length];
    for (int i = 0; i < hashers.length; i++) {
      hashers[i] = functions[i].hash();
    }
    return new CompositeSink(this, hashers);
  }
}
