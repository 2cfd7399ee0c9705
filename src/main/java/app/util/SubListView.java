package app.util;

/**
 * A slice of a range set's ranges; the first and last entries are clipped to an end range.
 *
 */
public class SubListView extends ImmutableList {

	public final ImmutableRangeSet parent;
	public final int size;
	public final int offset;
	public final Range endItem;
	
	public SubListView(ImmutableRangeSet parent, int size, int offset, Range endItem) {
		this.parent = parent;
		this.size = size;
		this.offset = offset;
		this.endItem = endItem;
	}

	@Override
	public int size() {
		return size;
	}

	@Override
	public Range get(int index) {
		Preconditions6.checkElementIndex(index, size);
		if (index == 0 || index == size - 1) {
			return ((Range) ImmutableRangeSet.asList(parent).get(index + offset)).intersection(endItem);
		} 
		return (Range) ImmutableRangeSet.asList(parent).get(index + offset);
	}

	@Override
	public boolean isRandomAccess() {
		return true;
	}
}
