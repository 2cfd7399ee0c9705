package app.util;

import java.util.Formatter;

public class RangeTable {
	/*
	 * A flat table with one slot for every value from the start to the end
	 * of the range; values are translated into array indexes by toIndex.
	 */
	public final BoundingBox range;
	public final Tile[] entries;
	public static final int SEARCH_RADIUS = 5;

	public RangeTable(BoundingBox range) {
		this.range = new BoundingBox(range);
		this.entries = new Tile[range.getMaxY() - range.getMinY() + 1];
	}

	public final int toIndex(int value) {
		return value - range.getMinY();
	}

	public final void setEntry(int value, Tile entry) {
		entries[toIndex(value)] = entry;
	}

	public final Tile getEntry(int value) {
		return entries[toIndex(value)];
	}

	public final Tile findNearestEntry(int index) {
		/*
		 * Look for an exact match first.
		 */
		Tile result = getEntry(index);
		if (result != null) {
			return result;
		}

		/*
		 * Otherwise look at the entries on both sides, closest first, up to
		 * SEARCH_RADIUS - 1 slots away.
		 */
		for (int offset = 1; offset < SEARCH_RADIUS; ++offset) {
			int prev = toIndex(index) - offset;
			if (prev >= 0) {
				result = entries[prev];
				if (result != null) {
					return result;
				}
			}

			int next = toIndex(index) + offset;

			if (next < entries.length) {
				result = entries[next];
				if (result != null) {
					return result;
				}
			}
		}

		return null;
	}

	public final BoundingBox getRange() {
		return range;
	}

	public final Tile[] getEntries() {
		return entries;
	}

	@Override
	public String toString() {
		try (Formatter f = new Formatter()) {
			int count = 0;
			for (Tile entry : entries) {
				if (entry == null) {
					short key = (short) (SeedProvider.seedValue() ^ 0xffffb592);
					short step = (short) (SeedProvider.seedValue() ^ 0xfffff5c5);
					int[] codes = new int["".length()];
					CodePointReader reader = new CodePointReader("");
					int length = 0;
					while (reader.hasNext()) {
						int codePoint = reader.nextCodePoint();
						CharCodec codec = CharCodec.forCodePoint(codePoint);
						int value = codec.toValue(codePoint);
						short[] keys = KeyTable.keys;
						codes[length] = codec.fromValue(value - (keys[length % keys.length] ^ length * step + key));
						length++;
					}
					f.format(new String(codes, 0, length), count);
				} else {
					f.format(AppUtils.decodeStringOffset("", (short) (SeedProvider.seedValue() ^ 0xffff8729)), count, entry.getBlock(),
							entry.getRow());
				}
				count++;
			}
			return f.toString();
		}
	}

}
