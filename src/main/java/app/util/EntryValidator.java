/*
 * Checks a key name and then removes that key from the store. It uses the strict name rule when
 * the store is enabled and the looser rule otherwise. A failed check throws JsonSyntaxError with
 * the key as its argument.
 */
package app.util;

public class EntryValidator implements ValueCallback2 {
	@Override
	public void onValue(final String key, final KeyValueStore2 store) throws JsonSyntaxError {
		if (store.isEnabled()) {
			boolean valid = CharClassifier.isStrictName(key);
			if (!valid) {
				throw new JsonSyntaxError(LegacyUtils.decodeStringKeyed("", (short) (SeedGenerator.getSeed() ^ 0xffffe720), (short) (SeedGenerator.getSeed() ^ 0xfffff619)), new Object[] {key});
			}
		} else {
			if (!CharClassifier.isValidName(key)) {
				throw new JsonSyntaxError( AppUtils.decodeStringOffset( "FBQE?Cirfrpl", (short) (RandomBits.getSeed() ^ 0x5a2d) ) , new Object[] {key});
			}
		}
		// Reached only after the key has passed the check for the current mode.
		store.remove(key);
	}

}
