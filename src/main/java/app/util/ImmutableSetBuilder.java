/*
 * Collects non-null items in an ArrayList, rejecting nulls as they are added, and build turns them
 * into an unmodifiable set.
 */
package app.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class ImmutableSetBuilder<T> {
  public static final String TAG = ShortCipher.decode("", (short) (ShiftKey.value() ^ (0x4887e667 ^ 0xb778036a)));

	public final List<T> items;

	public ImmutableSetBuilder(int initialCapacity) {
		items = new ArrayList<T>(initialCapacity);
	}

	public static <T> ImmutableSetBuilder<T> withCapacity(int initialCapacity) {
		return new ImmutableSetBuilder<T>(initialCapacity);
	}

	public ImmutableSetBuilder<T> add(T item) {
		items.add(NullChecks.checkNotNull(item, ShortCipher.reveal("", (short) (XorShiftState.seedValue() ^ 0xffffbef7))));
		return this;
	}

	public ImmutableSetBuilder<T> addAll(Collection<? extends T> items) {
		// Every element is checked before any is added, so a null anywhere leaves the builder
		// unchanged.
		for (T item : items) {
			NullChecks.checkNotNull(item, TextCipher.reveal("", (short) (MaskKey.value() ^ 0xffffe2ca)));
		}
		this.items.addAll(items);
		return this;
	}

  public Set<T> build() {
    // Duplicates collapse in the HashSet, and insertion order is not kept. Sizes 0 and 1 use the
    // Collections empty and singleton sets.
    switch (items.size()) {
      case 0:
        return Collections.emptySet();
      case 1:
        return Collections.singleton(items.get(0));
      default:
        return Collections.<T>unmodifiableSet(new HashSet<T>(items));
    }
  }
}
