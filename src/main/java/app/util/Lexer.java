/*
 * Lexer contract built around resolver-driven consumption, code arrays, tag matching and child
 * collection; CODE_END and CODE_NONE are negative marker codes.
 */
package app.util;

import java.util.Vector;

public interface Lexer {

  short CODE_END = -1;
  short CODE_NONE = -2;

  boolean consume(MemberResolver resolver) throws LocalizedException;

  int[] getCodes();

  Object resolve(Credentials2 elementInfo, int[] codes, MemberResolver resolver);

  boolean matchesTag(int[] codes);

  Vector collectChildren(int[] codes);
}
