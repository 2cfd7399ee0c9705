/*
 * Orders Comparable values by the first value's compareTo, so a null first value throws
 * NullPointerException.
 */
package app.util;

import java.util.Comparator;

public class NaturalOrderComparator2 implements Comparator<Comparable>
{
  public int compare(Comparable a, Comparable b)
  {
    return a.compareTo(b);
  }
}
