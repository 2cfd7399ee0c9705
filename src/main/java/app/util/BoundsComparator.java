/*
 * Orders ranges by lower bound and, when those compare equal, by upper bound; the comparator keeps
 * no state, so the single shared INSTANCE serves all callers.
 */
package app.util;

import java.io.Serializable;

public class BoundsComparator extends Ordering<Range<?>> implements Serializable {
   public static final Ordering<Range<?>> INSTANCE = new BoundsComparator();
   public static final long serialVersionUID = 0L;

   @Override
   public int compare(Range<?> first, Range<?> second) {
      int lower = ((Cut) first.lowerBound).compareTo(second.lowerBound);
      return lower != 0 ? lower : ((Cut) first.upperBound).compareTo(second.upperBound);
   }
}
