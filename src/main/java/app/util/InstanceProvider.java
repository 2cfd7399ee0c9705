/*
 * Supplies a CacheConfig: get() and the static create() both take the config from
 * StorageModule.provideClock() and return it passed through CacheConfigs.withName, using a name
 * computed from two seed-derived offsets.
 */
package app.util;

public final class InstanceProvider implements Callback6<CacheConfig> {
    @Override
    public CacheConfig get() {
        return create();
    }

    public static InstanceProvider getInstance() {
        // Returns whatever InstanceHolder.create() supplies instead of building a provider here.
        return InstanceHolder.create();
    }

    public static CacheConfig create() {
        CacheConfig config = StorageModule.provideClock();
        short offsetA = (short) (KeyProviderC.getSeed() ^ 0xffffbc15);
        short offsetB = (short) (KeyProviderC.getSeed() ^ 0xffffb4f4);
        // Decode the obfuscated name
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int c = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(c);
            chars[i] = category.decodeValue(offsetA + i + category.encodeValue(c) - offsetB);
            i++;
        }
        return CacheConfigs.withName(config, new String(chars, 0, i));
    }
}
