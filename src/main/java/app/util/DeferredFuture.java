/*
 * Settable future that, when run, adopts the outcome of its ComputedFuture delegate through
 * setFuture. clearDelegate drops that reference, so later runs do nothing and pendingToString
 * returns null. While the delegate is set, pendingToString appends the delegate's string form to a
 * fixed prefix and suffix.
 */
package app.util;

public final class DeferredFuture<V> extends AbstractSettable<V> implements Runnable {

	public ComputedFuture<V> delegate;

	public DeferredFuture(ComputedFuture<V> delegate) {
		this.delegate = delegate;
	}

	@Override
	public void run() {
		// Read the field once into a local so a concurrent clearDelegate between the null check
		// and the use cannot cause a null dereference.
		ComputedFuture<V> localDelegate = delegate;
		if (localDelegate != null) {
			setFuture(localDelegate);
		}
	}

	@Override
	public String pendingToString() {
		ComputedFuture<V> localDelegate = delegate;
		if (localDelegate != null) {
			String str1 = String.valueOf(localDelegate);
			// The capacity is only a sizing hint: 11 plus the length of the delegate's string
			// form.
			StringBuilder sb = new StringBuilder(11 + String.valueOf(str1).length())
					.append(CryptoUtils.decodeString("", (short)(MersenneTwister.getSeedInt() ^ 0xffff9eb0), (short) (MersenneTwister.getSeedInt() ^ 0xfffff145))).append(str1);
			short x = (short) (SeedProvider.seedValue() ^ 0xfffff656);
			short y = (short) (SeedProvider.seedValue() ^ 0xffffb2d5);
			int[] iArr = new int[" ".length()];
			CharCursor cursor = new CharCursor(" ");
			int i = 0;
			while (cursor.hasNext()) {
				int charIndex = cursor.nextChar();
				Utf8Category of = Utf8Category.kindOf(charIndex);
				iArr[i] = of.decodeValue((of.encodeValue(charIndex) - (x + i)) - y);
				i++;
			}
			StringBuilder a = sb.append(new String(iArr, 0, i));
			return a.toString();
		}
		// Reached once clearDelegate has run, or if the delegate was null from the start.
		return null;
	}

	@Override
	public void clearDelegate() {
		delegate = null;
	}

}
