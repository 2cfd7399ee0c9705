/*
 * Chooses the session client from a stored boolean preference. It builds the preference key by
 * shifting each character of a short sequence by seed-derived values, reads the flag, and logs it
 * under a tag built the same way. It returns the shared SessionManager when the flag is true, or a
 * new FirestoreShutdownHandler otherwise.
 */
package app.util;

import com.zebra.mdna.dg.DeviceGuardianApp;

public class ClientFactory {
    public static SessionCallback createClient() {
        DeviceGuardianApp app = DeviceGuardianApp.appContext;
        short s = (short) (SeedProvider.seedValue() ^ 0xFFFFDB54);
        short shift = (short) (SeedProvider.seedValue() ^ 0xFFFFA641);
        int[] decoded = new int["".length()];
        CharCursor charCursor = new CharCursor("");
        int j = 0;
        while (charCursor.hasNext()) {
            int codePoint = charCursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(codePoint);
            int i2 = category.encodeValue(codePoint);
            int i3 = s;
            int i4 = j;
            // Each character's category value is offset by its position j plus s minus shift, then
            // mapped back. j ends as the count of characters written.
            decoded[j] = category.decodeValue(i2 + i4 + i3 - shift);
            j++;
        }
        boolean Server2Credential = AppPreferences2.getFlag(app, new String(decoded, 0, j));
        StringBuilder sb = new StringBuilder();
        sb.append(ApkPathResolver.decodeTextWithKey("", (short) (AppSeedSource.getSeed() ^ 0xFFFFC200), (short) (AppSeedSource.getSeed() ^ 0xFFFFBFCB)));
        sb.append(Server2Credential);
        short s1 = (short) (BuildSeedSource.nextInt() ^ 0xFFFFC830);
        int i3 = (short) (BuildSeedSource.nextInt() ^ 0xFFFFB0A0);
        int[] tagChars = new int["".length()];
        CharCursor charCursor1 = new CharCursor("");
        int i4 = 0;
        for (; charCursor1.hasNext(); ) {
            int codePoint = charCursor1.nextChar();
            Utf8Category category = Utf8Category.kindOf(codePoint);
            int encodeValue = category.encodeValue(codePoint);
            int i5 = s1;
            int i6 = i4;
            short[] table = ShortTable.table;
            int i7 = i4 % table.length;
            // Because * binds before + and + before ^, the subtracted offset is (s1 + i4 * i3) XOR
            // table[i4 % length]. The table index wraps, so its entries repeat over longer input.
            tagChars[i4] = category.decodeValue(encodeValue - (i5 + i6 * i3 ^ table[i7]));
            i4++;
        }
        Logger3.log(new String(tagChars, 0, i4), sb.toString());
        // Only a true flag selects the shared instance; every false read builds a fresh handler.
        if (Server2Credential)
            return SessionManager.getInstance();
        return new FirestoreShutdownHandler();
    }
}
