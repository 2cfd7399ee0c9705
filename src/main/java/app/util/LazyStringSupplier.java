/*
 * Builds a new string on each get call: the source's label, then a separator from TextDecoder,
 * then the source's value through String.valueOf, so a null value shows as "null".
 */
package app.util;

public final class LazyStringSupplier implements Factory<String> {
	public final TaskOwner2 source;
	public LazyStringSupplier(TaskOwner2 source) {
		this.source =  source;
	}

	public LazyStringSupplier(TaskOwner2 source, AccessTag tag) {
		this(source);
	}

	@Override
	public String get() {
		String k = source.getLabel();
		String v = String.valueOf(source.getValue());
		// The capacity is sized for label, value and a one-character separator; a longer separator
		// only makes the builder grow.
		return new StringBuilder(String.valueOf(k).length() + 1 + String.valueOf(v).length()).
				append(k).append(TextDecoder.decodeWithKeys("", (short) (TweakSeed.get() ^ 0xffff8257),
						(short) (TweakSeed.get() ^ 0xffffbf59))).append(v).toString();
	}
}
