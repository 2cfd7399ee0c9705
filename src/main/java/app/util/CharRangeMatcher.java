/*
 * Tests whether a char falls inside one of several sorted, disjoint, inclusive ranges, by binary
 * searching the range starts and then checking the matching end.
 */
package app.util;

import java.util.Arrays;

public class CharRangeMatcher extends CharClassifier {
   public final String description;
   public final char[] starts;
   public final char[] ends;

   public CharRangeMatcher(String description, char[] starts, char[] ends) {
      this.description = description;
      this.starts = starts;
      this.ends = ends;
      // Besides equal lengths, the loop demands start <= end for each range and end < next start,
      // which keeps starts strictly ascending as binarySearch needs.
      ArgumentChecks.checkArgument(starts.length == ends.length);

      for(int i = 0; i < starts.length; ++i) {
         ArgumentChecks.checkArgument(starts[i] <= ends[i]);
         if (i + 1 < starts.length) {
            ArgumentChecks.checkArgument(ends[i] < starts[i + 1]);
         }
      }

   }

   @Override
   public boolean contains(char c) {
      int index = Arrays.binarySearch(this.starts, c);
      if (index >= 0) {
         return true;
      } else {
         // A miss returns -(insertion point) - 1, so ~index - 1 is the last range starting below
         // c. Example: starts {a, m}, ends {f, p}, c = 'c' gives index -2, position 0, and 'c' <=
         // 'f' is true.
         int position = ~index - 1;
         return position < 0 ? false : c <= this.ends[position];
      }
   }

   @Override
   public String toString() {
      return this.description;
   }
}
