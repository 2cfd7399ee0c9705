/*
 * Orders values by their own compareTo and returns its result unchanged; because the call is raw
 * and unchecked, mismatched types fail inside compareTo.
 */
package app.util;

import java.util.Comparator;

@SuppressWarnings("rawtypes")
public class NaturalOrderComparator implements Comparator<Comparable> {

	@SuppressWarnings("unchecked")
	@Override
	public int compare(Comparable c1, Comparable c2) {
		return c1.compareTo(c2);
	}
}
