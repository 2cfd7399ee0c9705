/*
 * Finds the X509TrustManager behind an SSLSocketFactory by reflection. It reads a field of the
 * given class type from the factory through VersionInfo3.readFieldOrNull, then reads an
 * X509TrustManager-typed field from that object. If either read comes back null, the result is
 * null, so callers must handle factories whose internals do not match.
 */
package app.util;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public class SslTrustManagerLookup extends VersionInfo3 {
    public final Class<?> clazz;

    public SslTrustManagerLookup(Class<?> clazz) {
        this.clazz = clazz;
    }

    @Override
    public X509TrustManager findTrustManager(SSLSocketFactory factory) {
        short seed = (short) (DeviceSeedSource.getSeed() ^ 0x3ab2);
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(ch);
            int encoded = category.encodeValue(ch);
            short[] keys = KeyTable.values;
            chars[index] = category.decodeValue((keys[index % keys.length] ^ seed + seed + index) + encoded);
            index++;
        }
        Object context = VersionInfo3.readFieldOrNull(factory, this.clazz, new String(chars, 0, index));
        // Returning here means the second read is never attempted on a null context.
        if (context == null) {
            return null;
        }
        return VersionInfo3.readFieldOrNull(context, X509TrustManager.class, StringDecoderE.decode("", (short) (KeyProviderC.getSeed() ^ 0xffffc25f)));
    }
}
