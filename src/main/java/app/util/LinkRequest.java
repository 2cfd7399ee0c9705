/*
 * Pairs a credential with an enabled flag, both final. The constructor passes the credential
 * through Preconditions6.checkNotNull, together with a message built at run time from a
 * SeedProvider key, and stores what that call returns.
 */
package app.util;

public final class LinkRequest {
    public final AuthCredential2 target;
    public final boolean enabled;

    public LinkRequest(AuthCredential2 target, boolean enabled) {
        short key = (short) (SeedProvider.seedValue() ^ 0xffff869d);
        int[] codes = new int["".length()];
        CodePointReader cursor = new CodePointReader("");
        int i = 0;
        while (cursor.hasNext()) {
            int c = cursor.next();
            CharCodec codec = CharCodec.of(c);
            codes[i] = codec.toChar((key ^ i) + codec.toCode(c));
            i++;
        }
        this.target = Preconditions6.checkNotNull(target, new String(codes, 0, i));
        this.enabled = enabled;
    }
}
