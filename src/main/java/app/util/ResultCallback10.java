/*
 * Logs the outcome of an enrollment request for a FirestoreDeviceSync. Each log text is rebuilt at
 * run time by shifting the code points of a stored sequence, using keys from seed or key providers
 * XORed with constants. onSuccess logs that text followed by the response id at level 0, or a
 * separate text when the response is null. onError logs, at level 4, a message that joins decoded
 * pieces with the error text and code.
 */
package app.util;

public class ResultCallback10
    implements ResultCallback<EnrollResponse>
{

    @Override
    public void onSuccess(EnrollResponse enrollresponse)
    {
        // The tag is computed once and shared by both success branches.
        String tag = LegacyUtils.decodeStringRandom("", (short) (RandomBits.getSeed() ^ 0x4cd2), (short) (RandomBits.getSeed() ^ 0x35a7));
        if(enrollresponse != null)
        {
            StringBuilder builder = new StringBuilder();
            short key = (short) (SeedGenerator.getSeed() ^ 0xffffc999);
            int[] codes = new int["".length()];
            CodePointCursor cursor = new CodePointCursor("");
            int i = 0;
            while(cursor.hasNext())
            {
                int codePoint = cursor.next();
                CharShifter shifter = CharShifter.of(codePoint);
                // Each code point moves back by the key XORed with its index, so the shift changes
                // along the text.
                codes[i] = shifter.fromOffset(shifter.toOffset(codePoint) - (key ^ i));
                i++;
            }
            Logger3.log(tag, builder.append(new String(codes, 0, i)).append(enrollresponse.getId()).toString(), 0);
        }
        else
            Logger3.log(tag, ApkPathResolver.decodeTextString("", (short) (SeededRandom.nextInt() ^ 0xffff92b7), (short) (SeededRandom.nextInt() ^ 0xffffe45d)), 0);
    }

    @Override
    public void onError(int errorCode, String errorMsg, int isLicenseAvailable)
    {
        StringBuilder builder = new StringBuilder();
        short key = (short) (OffsetSource.getOffset() ^ 0xffffea92);
        short step = (short) (OffsetSource.getOffset() ^ 0xffffa2e1);
        int[] codes = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int i = 0;
        while(cursor.hasNext())
        {
            int codePoint = cursor.next();
            CharShifter shifter = CharShifter.of(codePoint);
            // Here the shift added to each code point is the index times step, XORed with the key.
            codes[i] = shifter.fromOffset((i * step ^ key) + shifter.toOffset(codePoint));
            i++;
        }
        // The message is assembled in this order: the first decoded piece, errorMsg, the second
        // decoded piece, then errorCode.
        StringBuilder prefixed = builder.append(new String(codes, 0, i)).append(errorMsg);
        short key2 = (short) (KeyProviderE.getKey() ^ 0x5564);
        short key3 = (short) (KeyProviderE.getKey() ^ 0x5b4a);
        int[] codes2 = new int["".length()];
        CodePointCursor cursor2 = new CodePointCursor("");
        int j = 0;
        while(cursor2.hasNext())
        {
            int codePoint = cursor2.next();
            CharShifter shifter = CharShifter.of(codePoint);
            // The second piece shifts each code point by key2 plus the index, minus key3.
            codes2[j] = shifter.fromOffset(key2 + j + shifter.toOffset(codePoint) - key3);
            j++;
        }
        String message = prefixed.append(new String(codes2, 0, j)).append(errorCode).toString();
        Logger3.log(CryptoUtils.decodeWithOffset("", (short) (KeyCacheDual.getKey() ^ 0xffffe188), (short) (KeyCacheDual.getKey() ^ 0xffffd2ae)), message, 4);
    }

    public final FirestoreDeviceSync owner;

    public ResultCallback10(FirestoreDeviceSync firestoredevicesync)
    {
        owner = firestoredevicesync;
    }
}
