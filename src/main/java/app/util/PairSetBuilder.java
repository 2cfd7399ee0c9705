/*
 * Accumulates TypeDescriptor4 pairs, each joining one first string with every string listed after
 * it, and turns them into a CertificatePinner2. addPairs calls can be chained. build copies the
 * list into a LinkedHashSet, which keeps insertion order and collapses equal pairs.
 */
package app.util;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public final class PairSetBuilder {
    public final List<TypeDescriptor4> pairs = new ArrayList<>();

    public PairSetBuilder addPairs(String str, String... strArr) {
        // A null first string throws NullPointerException; an empty varargs list adds nothing but
        // still returns the builder.
        if (str != null) {
            for (String str2 : strArr) {
                this.pairs.add(new TypeDescriptor4(str, str2));
            }
            return this;
        }
        StringBuilder sb = new StringBuilder("".length());
        short seedValue = (short) (SeedProvider.seedValue() ^ 0xffffec81);
        int[] iArr = new int["".length()];
        CharCursor charCursor = new CharCursor("");
        int i = 0;
        while (charCursor.hasNext()) {
            int c = charCursor.nextChar();
            CharDecoder kindOf = CharDecoder.kindOf(c);
            iArr[i] = kindOf.decodeValue(kindOf.encodeValue(c) - (seedValue ^ i));
            i++;
        }
        sb.append(new String(iArr, 0, i));
        throw new NullPointerException(sb.toString());
    }

    public CertificatePinner2 build() {
        // The second constructor argument is always null here.
        return new CertificatePinner2(new LinkedHashSet<>(this.pairs), null);
    }
}
