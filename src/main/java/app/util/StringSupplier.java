/*
 * Supplies the database name from StorageModule each time get is called, passing it through
 * Checks.checkNotNull with a decoded message. The shared instance comes from LazyHolder.
 */
package app.util;

public final class StringSupplier implements Callback6<String> {

	@Override
	public String get() {
		return computeValue();
	}

	public static StringSupplier getInstance() {
		return LazyHolder.getInstance();
	}

	public static String computeValue() {
		return Checks.checkNotNull(StorageModule.provideDatabaseName(),
				TextDecoder.decodeWithKeyTable("",
				(short) (BaseSeed.seed() ^ 0xffff8de9), (short) (BaseSeed.seed() ^ 0xffff834c)));
	}
}
