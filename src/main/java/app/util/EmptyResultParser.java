/*
 * Lexer that matches any tag whose first code is non-negative. It consumes nothing, has no
 * children, and resolves every input to null while writing a marker into the tag array.
 */
package app.util;

import java.util.Vector;

public class EmptyResultParser implements Lexer {

   public static final short NO_FLAG = 0;
   public static final Vector EMPTY_VECTOR = new Vector(0);


   @Override
   public boolean matchesTag(int[] tag) {
      // NO_FLAG serves here as both the array index 0 and the threshold 0.
      return tag[NO_FLAG] >= NO_FLAG;
   }

   @Override
   public boolean consume(MemberResolver resolver) throws LocalizedException {
      return false;
   }

   @Override
   public Vector collectChildren(int[] tag) {
      return EMPTY_VECTOR;
   }

   @Override
   public int[] getCodes() {
      return new int[]{NO_FLAG};
   }

   @Override
   public Object resolve(Credentials2 input, int[] tag, MemberResolver stream) {
      // A negative first code becomes -2 and any other becomes -1. For example, a tag of {5}
      // leaves as {-1}. The caller's array is changed in place.
      if (tag[NO_FLAG] < NO_FLAG) {
         tag[NO_FLAG] = -2;
         return null;
      } else {
         tag[NO_FLAG] = -1;
         return null;
      }
   }
}
