/*
 * Checks a slice of Credentials2 values against a fixed list of tokens, each with a type code that
 * picks the comparison. The constructor copies a slice of the given arrays. match scans the
 * values, skips those whose value field is null, and returns the index of the first that fails, or
 * -1. With finalSlash the tokens are used up in order; otherwise a value passes when any token
 * accepts it.
 */
package app.util;

public class OrderedValueMatcher implements SequenceMatcher {

  public OrderedValueMatcher(
      Credentials2[] domains, int[] types, int start, int numDomains, boolean finalSlash) {
    // Copies entries start through start+numDomains-1 from both arrays, so each array must hold
    // that many or indexing throws. Each token is a new Credentials2 built from the given one.
    this.numDomains = numDomains;
    tokens = new Credentials2[this.numDomains];
    this.types = new int[this.numDomains];
    for (int i = 0; i < this.numDomains; ++i) {
      this.tokens[i] = new Credentials2(domains[start + i]);
      this.types[i] = types[start + i];
    }
    this.finalSlash = finalSlash;
  }

  /**
   * Returns the index of the first value that does not match, or -1 if all values match.
   * With {@code finalSlash} the values are matched in order against the tokens; otherwise each
   * value must match at least one token.
   */
  @Override
  public int match(Credentials2[] domainValues, int start, int len) {
    int valuesIndex;
    if (finalSlash) {
      // reverseIndex is the next token to use, and it advances only for values whose value field
      // is non-null.
      int reverseIndex = valuesIndex = 0;
      while (valuesIndex < len) {
        if ((domainValues[start + valuesIndex].value != null)) {
          // If there are more non-null values than tokens, the first extra one fails. For example,
          // one type-0 token with domain a against values a, null, b returns 2. Fewer values than
          // tokens still returns -1.
          if (reverseIndex == numDomains) {
            return valuesIndex;
          }
          // The type codes work as follows: 0 needs equal domains, 6 needs equal paths when the
          // token has a path, 8 needs the value's path to be null, and 7 needs the paths to
          // differ. Any other code accepts. The comparisons use == on the results of canonical, so
          // they hold only when canonical returns the same instance for equal inputs.
          if (types[reverseIndex] == 0) {
            if (StringTools.canonical(tokens[reverseIndex].domain) !=
                StringTools.canonical(domainValues[start + valuesIndex].domain)) {
              return valuesIndex;
            }

          } else if (types[reverseIndex] == 6) {
            if (tokens[reverseIndex].path != null) {
              if (StringTools.canonical(tokens[reverseIndex].path) !=
                  StringTools.canonical(domainValues[start + valuesIndex].path)) {
                return valuesIndex;
              }
            }

          } else if (types[reverseIndex] == 8) {
            if (domainValues[start + valuesIndex].path != null) {
              return valuesIndex;
            }

          } else if (types[reverseIndex] == 7) {
            if (StringTools.canonical(tokens[reverseIndex].path) ==
                StringTools.canonical(domainValues[start + valuesIndex].path)) {
              return valuesIndex;
            }
          }
          ++reverseIndex;
        }
        ++valuesIndex;
      }
    } else {
      outerloop:
      for (valuesIndex = 0; valuesIndex < len; ++valuesIndex) {
        if (domainValues[start + valuesIndex].value == null) {
          continue;
        }
        // Uses the same codes as the ordered branch, except that a token with any other code never
        // accepts, so only tokens of type 0, 6, 8 or 7 can pass a value.
        for (int tokensIndex = 0; tokensIndex < numDomains; ++tokensIndex) {
          if (this.types[tokensIndex] == 0) {
            if (StringTools.canonical(domainValues[start + valuesIndex].domain) ==
                StringTools.canonical(tokens[tokensIndex].domain)) {
              continue outerloop;
            }

          } else if (types[tokensIndex] == 6) {
            if (tokens[tokensIndex].path == null) {
              continue outerloop;
            }
            if (StringTools.canonical(tokens[tokensIndex].path) ==
                StringTools.canonical(domainValues[start + valuesIndex].path)) {
              continue outerloop;
            }

          } else if (types[tokensIndex] == 8) {
            if (domainValues[start + valuesIndex].path == null) {
              continue outerloop;
            }

          } else if (types[tokensIndex] == 7) {
            if (StringTools.canonical(tokens[tokensIndex].path) !=
                StringTools.canonical(domainValues[start + valuesIndex].path)) {
              continue outerloop;
            }
          }
        }
        // Reached when no token accepted this value.
        return valuesIndex;
      }
    }
    return -1;
  }

  /**
   * These fields are public and mutable, and match reads them on every call, so changes apply to
   * the next match at once.
   */
  public int numDomains;
  public Credentials2[] tokens;
  public int[] types;
  public boolean finalSlash;
}
