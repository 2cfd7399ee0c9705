/*
 * Scans every bucket chain of the inherited hash table and keeps the listener of each node whose
 * value name equals the string built by the inner code-point loop. The string is rebuilt for every
 * node. Matches are cast to ParentNode and wrapped in an EntryTable2, and the method returns null
 * when nothing matches.
 */
package app.util;

import java.util.Vector;

public class ServiceRegistry3 extends ChainedHashMap{

	public EntryGroup buildRegistry() {
		Vector listeners = new Vector();
		int size = this.buckets.length;
		for (int bx = 0; bx < size; ++bx) {
			LinkedNode3 n = buckets[bx];
			while (n != null) {
				String str = n.value.getName();
				short seed1 = (short) (SeedGenerator.getSeed() ^ 0xffffabe7);
				short seed2 = (short) (SeedGenerator.getSeed() ^ 0xffffb121);
				int[] codePoints = new int["".length()];
				CharCursor cursor = new CharCursor("");
				int count = 0;
				while (cursor.hasNext()) {
					int next = cursor.nextChar();
					Utf8Category category = Utf8Category.kindOf(next);
					int encoded = category.encodeValue(next);
					short[] table = ShortTable.table;
					codePoints[count] = category.decodeValue(encoded - (table[count % table.length] ^ count * seed2 + seed1));
					++count;
				}
				if (str.equals(new String(codePoints, 0, count))) listeners.addElement(n.listener);
				n = n.next;
			}
		}
		size = listeners.size();
		if (size == 0) return null;
		ParentNode[] entries = new ParentNode[size];
		for (int ix = 0; ix < size; ++ix) {
			// Each collected listener must be a ParentNode, or this cast throws
			// ClassCastException.
			entries[ix] = (ParentNode) listeners.elementAt(ix);
		}
		return new EntryTable2(entries);
	}
	
}
