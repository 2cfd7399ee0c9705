/*
 * Wraps one inner token as a quantified token. First and last sets are copied straight from the
 * inner token, and whether the token is optional depends on its type.
 */
package app.util;

/**
 * A token wrapping an inner token; only types 1, 2 and 3 are accepted.
 */
public class QuantifiedMatcher extends Token2 {

  public Token2 inner;

  public QuantifiedMatcher(int type, Token2 inner) {
    super(type);
    // Any type outside 1 to 3 fails construction with a RuntimeException, before inner is
    // assigned.
    if (getType() != 1
        && getType() != 2
        && getType() != 3) {
      throw new RuntimeException(TextDecoder.decodeWithTable("", (short) (SeedProvider.value() ^ 0x1824)));
    }
    this.inner = inner;
  }


  public final Token2 getInner() {
    return inner;
  }

  @Override
  public void collectFirst(BitVector first) {
    first.copyFrom(inner.getFirstSet());
  }

  @Override
  public void collectLast(BitVector last) {
    last.copyFrom(inner.getLastSet());
  }

  @Override
  public boolean isOptional() {
    // Type 3 is optional only if the inner token is, while types 1 and 2 always report optional.
    // For example, type 1 around a required token still returns true.
    return getType() == 3 ? inner.isOptional() :
             true;
  }
}
