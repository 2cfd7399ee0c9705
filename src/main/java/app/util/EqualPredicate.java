/*
 * Predicate that holds for a value when a given Equivalence judges it equivalent to a fixed
 * target. Two predicates are equal when both their equivalence and their target match, and the
 * hash code uses the same two fields. toString joins the equivalence and the target with generated
 * text.
 */
package app.util;

import java.io.Serializable;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class EqualPredicate<T> implements Matcher3<T>, Serializable {
    public static final long serialVersionUID = 0;
    public final Equivalence<T> equivalence;
    @NullableDecl
    public final T target;

    public EqualPredicate(Equivalence<T> equivalence, @NullableDecl T target) {
        // The equivalence is required; the target may be null, and the equivalence then decides
        // how null compares.
        this.equivalence = Preconditions6.checkNotNull(equivalence);
        this.target = target;
    }

    @Override
    public boolean test(@NullableDecl T t) {
        // The tested value is passed first and the target second, so an equivalence that depends
        // on order sees them in that order.
        return this.equivalence.equivalent(t, this.target);
    }

    @Override
    public boolean equals(@NullableDecl Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EqualPredicate)) {
            return false;
        }
        EqualPredicate equalPredicate = (EqualPredicate) obj;
        // Both parts must match: an equal equivalence with a different target, or the reverse,
        // gives false.
        if (!this.equivalence.equals(equalPredicate.equivalence) || !EqualityUtil.equal(this.target, equalPredicate.target)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the two fields equals compares, so equal predicates always hash alike.
        return EqualityUtil.hash(this.equivalence, this.target);
    }

    @Override
    public String toString() {
        String valueOf = String.valueOf(this.equivalence);
        String valueOf2 = String.valueOf(this.target);
        // Sized from both texts plus 15 characters for the joining text; for example, an
        // equivalence text of 12 and a target text of 4 reserve 31.
        int capacity = String.valueOf(valueOf).length() + 15 + String.valueOf(valueOf2).length();
        StringBuilder append = new StringBuilder(capacity).append(valueOf);
        // Builds the text placed between the equivalence and the target, one character at a time
        // from a seed and the position.
        short seed = (short) (DeviceSeedSource.seed() ^ 0x64c);
        int[] iArr = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int nextChar = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(nextChar);
            iArr[i] = category.charFor(seed + seed + i + category.indexOf(nextChar));
            i++;
        }
        StringBuilder append2 = append.append(new String(iArr, 0, i)).append(valueOf2);
        // Builds the closing text; each character is shifted by a KeyTable entry chosen by
        // position and mixed with the seed.
        short seedValue2 = (short) (AppSeedSource.seed() ^ 0xffffb542);
        int[] iArr2 = new int["".length()];
        CharCursor cursor2 = new CharCursor("");
        int i4 = 0;
        while (cursor2.hasNext()) {
            int nextChar2 = cursor2.nextChar();
            Utf8Category category = Utf8Category.kindOf(nextChar2);
            int indexOf2 = category.indexOf(nextChar2);
            short[] keys = KeyTable.values;
            iArr2[i4] = category.charFor(indexOf2 - (keys[i4 % keys.length] ^ seedValue2 + i4));
            i4++;
        }
        return append2.append(new String(iArr2, 0, i4)).toString();
    }
}
