/*
 * Gives indexed access to an EntryStore's entries for CollectionIterator, returning each element
 * through the owner's entries.entryAt.
 */
package app.util;

public class LookupTable extends CollectionIterator {
	public final EntryStore owner;

	public LookupTable(EntryStore owner) {
		super(owner);
		this.owner = owner;
	}

	@Override
	public MultisetEntry elementAt(int i) {
		return this.owner.entries.entryAt(i);
	}
}
