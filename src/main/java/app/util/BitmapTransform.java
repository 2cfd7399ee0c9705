/*
 * Bitmap transformation that center-crops its input through TransformUtils, passing along the pool
 * and both size arguments. All instances are interchangeable: equals accepts any BitmapTransform
 * and the hash code is constant. The digest contribution is the fixed ID_BYTES computed once in
 * the static initializer, so digests built from any instance match.
 */
package app.util;

import android.graphics.Bitmap;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public class BitmapTransform extends BaseTransformation {
    public static final String ID;
    public static final byte[] ID_BYTES;
    public static final int VERSION = 1;

    @Override
    public boolean equals(Object o) {
        // The class has no instance state, so a type check is enough, and it stays consistent with
        // the constant hashCode.
        return o instanceof BitmapTransform;
    }

    @Override
    public int hashCode() {
        return 1101716364;
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        // Only the constant bytes go into the digest, so the digest does not vary with any
        // per-instance data.
        messageDigest.update(ID_BYTES);
    }

    @Override
    public Bitmap transform(BitmapReuseCache bitmapPool, Bitmap toTransform, int type, int requestedHeight) {
        return TransformUtils.centerCrop(bitmapPool, toTransform, type, requestedHeight);
    }

    static {
        short h = (short) (KeyProviderE.getSeed() ^ 22924);
        int[] chars = new int["".length()];
        CharCursor charCursor = new CharCursor("");
        int i = 0;
        while (charCursor.hasNext()) {
            int next = charCursor.nextChar();
            Utf8Category charCategory = Utf8Category.kindOf(next);
            int cstIndex = h + h;
            chars[i] = charCategory.decodeValue(charCategory.encodeValue(next) - (cstIndex + (h + i)));
            i++;
        }
        ID = new String(chars, 0, i);
        Charset charset = Key.CHARSET;
        ID_BYTES = JarVerifier.decodeWithOffset("", (short) (KeyProviderE.getSeed() ^ 0x2631)).getBytes(charset);
    }
}
