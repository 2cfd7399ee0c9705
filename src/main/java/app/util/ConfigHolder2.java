/*
 * Builds one static hash function when the class loads, from two strings computed from seeds, so
 * every reader of CONFIG gets the same instance.
 */
package app.util;

public class ConfigHolder2 {
    public static final Hasher2 CONFIG;

    static {
        short key1 = (short) (SeedGenerator.getSeed() ^ 0xffffc84b);
        short key2 = (short) (SeedGenerator.getSeed() ^ 0xfffff5c5);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(ch);
            // Each character code is shifted back by a value that mixes its index with both keys,
            // and is converted through the category found for the original character.
            codes[index] = category.decodeValue(category.encodeValue(ch) - (index * key2 ^ key1));
            index++;
        }
        String first = new String(codes, 0, index);

        String second = KeyNameLookupD.decodeString("", (short) (KeyProviderC.getSeed() ^ 0xffff9dff), (short) (KeyProviderC.getSeed() ^ 0xffffd7cb));
        CONFIG = new DigestHashFunction(first, second);
    }

}
