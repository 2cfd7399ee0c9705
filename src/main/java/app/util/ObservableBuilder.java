/*
 * Collects a data source and an optional lifecycle owner step by step, then wraps them in an
 * OwnedSource. Each source method first passes the current source field to
 * Preconditions4.checkNull, then stores a new source: one given directly, a QuerySource over a
 * query and parser, or a SnapshotArray over a query, reference and parser. The variants that take
 * a Class wrap it in a SnapshotConverter and delegate. build passes the source to
 * Preconditions4.checkNotNull before constructing the result.
 */
package app.util;

import androidx.lifecycle.LifecycleOwner;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;

public final class ObservableBuilder<T> {

    /**
     * Written by all four source methods and read by build, so the source methods share one slot.
     */
    public DatabaseOperation<T> source;
    /**
     * Stays null unless withLifecycleOwner is called, and build passes it on as it is.
     */
    public LifecycleOwner lifecycleOwner;

    //region Builder functions

    public ObservableBuilder<T> setSource(DatabaseOperation<T> source) {
        Preconditions4.checkNull(this.source, ShiftCipher.decode("", (short) (MaskSeed.key() ^ 0xfffff81a)));

        this.source = source;
        return this;
    }

    public ObservableBuilder<T> forQuery(Query query,
                                         SnapshotParser<T> parser) {
        // The check's message is built at runtime before the check runs, turning each code point
        // of the literal through its CryptoUtils kind with an offset that grows with the index.
        short key = (short) (OffsetSeed.key() ^ 0xffffc9ed);
        int[] codePoints = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int index = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.nextCodePoint();
            CryptoUtils kind = CryptoUtils.kindOf(codePoint);
            codePoints[index] = kind.decodeValue(key + key + index + kind.encodeValue(codePoint));
            index++;
        }
        Preconditions4.checkNull(this.source, new String(codePoints, 0, index));

        this.source = new QuerySource<>(query, parser);
        return this;
    }

    public ObservableBuilder<T> forQueryClass(Query query,
                                              Class<T> clazz) {
        // Uses a SnapshotConverter for the class as the parser, so the same check and QuerySource
        // path apply.
        return forQuery(query, new SnapshotConverter<>(clazz));
    }

    public ObservableBuilder<T> forQueryWithReference(Query query,
                                                      DatabaseReference reference,
                                                      SnapshotParser<T> parser) {
        Preconditions4.checkNull(this.source, SubstitutionCipher.decodeSingle("", (short) (KeyProviderE.key() ^ 0x2a3f)));

        this.source = new SnapshotArray<>(query, reference, parser);
        return this;
    }

    public ObservableBuilder<T> forQueryWithReferenceClass(Query query,
                                                           DatabaseReference reference,
                                                           Class<T> clazz) {
        // Delegates with a SnapshotConverter, so this path also ends in a SnapshotArray.
        return forQueryWithReference(query, reference, new SnapshotConverter<>(clazz));
    }

    /**
     * No check is made here, so a later call replaces an earlier owner and null is accepted.
     */
    public ObservableBuilder<T> withLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
        return this;
    }

    //endregion

    //region Construction

    public OwnedSource<T> build() {
        short firstKey = (short) (KeyProviderE.key() ^ 0x27d0);
        short secondKey = (short) (KeyProviderE.key() ^ 0x1b9d);
        int[] codePoints = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int index = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.nextCodePoint();
            CryptoUtils kind = CryptoUtils.kindOf(codePoint);
            codePoints[index] = kind.decodeValue(kind.encodeValue(codePoint) - (firstKey + index) + secondKey);
            index++;
        }
        Preconditions4.checkNotNull(this.source, new String(codePoints, 0, index));

        // The third OwnedSource argument is null on every path through this builder.
        return new OwnedSource<>(this.source, this.lifecycleOwner, null);
    }

    //endregion
}
