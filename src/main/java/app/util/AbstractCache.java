/*
 * Shared base state for caches: a sort direction fixed at construction, a dirty flag starting
 * false, two key orderings and a size counter.
 */
package app.util;

public abstract class AbstractCache<N> {
	public boolean dirty = false;
	public final boolean ascending;
	public KeyOrdering<N> primaryIndex = KeyOrdering.unordered();
	public KeyOrdering<N> secondaryIndex = KeyOrdering.hashOnly();
	public IntChecker<Integer> sizeCounter = IntChecker.create();
	
	public AbstractCache(boolean ascending) {
		this.ascending = ascending;
	}
}
