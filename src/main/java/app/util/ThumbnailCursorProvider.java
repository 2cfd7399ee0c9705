/*
 * Answers a URI by querying MediaStore's external image thumbnails through the given
 * ContentResolver, with the URI's last path segment as the only selection argument. The projection
 * is built once when the class loads, and the selection text is built anew on each call. The
 * cursor comes straight from the resolver, so the caller owns it and must close it, and it can be
 * null, as ContentResolver.query allows.
 */
package app.util;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class ThumbnailCursorProvider implements UriQuerier {

    public static final String EMPTY = CryptoUtils.decodeWithKeyTable("",
            (short) (RandomBits.getSeed() ^ 0x78c1), (short) (RandomBits.getSeed() ^ 0x146d));
    /**
     * Single-column projection that the static block below fills in when the class is initialised.
     */
    public static final String[] THUMB_COLUMNS;

    static {
        // Builds the one column name by adding a KeyProviderE key, combined by XOR with the index,
        // to each code point of the source text.
        short key = (short) (KeyProviderE.getKey() ^ 0x18bb);
        int[] codes = new int["sys\by".length()];
        CodePointReader cursor = new CodePointReader("sys\by");
        int i = 0;
        while (cursor.hasNext()) {
            int c = cursor.next();
            CharCodec codec = CharCodec.of(c);
            codes[i] = codec.toChar((key ^ i) + codec.toCode(c));
            i++;
        }
        THUMB_COLUMNS = new String[] {new String(codes, 0, i)};
    }

    public final ContentResolver resolver;

    public ThumbnailCursorProvider(ContentResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public Cursor query(Uri uri) {
        String path = uri.getLastPathSegment();
        return resolver.query(
                MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI,
                THUMB_COLUMNS,
                ApkPathResolver.decodeText("", (short) (KeyProviderC.getKey() ^ 0xffffa12f)),
                new String[] {path},
                null);
    }
}
