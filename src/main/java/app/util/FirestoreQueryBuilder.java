/*
 * Collects what a LiveDataObserver over a Firestore query needs: a registration and an optional
 * LifecycleOwner. The registration is either given directly or built as a QueryListener2 from a
 * query and a converter. The setters return this for chaining, and build() checks that a
 * registration exists before creating the observer. setRegistration and the setQuery methods each
 * pass the current registration to Preconditions4.checkNull before writing, so they fill the same
 * single slot.
 */
package app.util;

import androidx.lifecycle.LifecycleOwner;

import com.google.firebase.firestore.MetadataChanges;
import com.google.firebase.firestore.Query;

public final class FirestoreQueryBuilder<T> {

    public LifecycleOwner lifecycleOwner;
    public DocumentResultAdapter<T> registration;

    public FirestoreQueryBuilder<T> setRegistration(DocumentResultAdapter<T> registration) {
        Preconditions4.checkNull(this.registration, LegacyUtils.decodeStringKeyed("", (short) (MersenneTwister.getSeedInt() ^ 0xFFFFF9A9), (short) (MersenneTwister.getSeedInt() ^ 0xFFFFD15D)));
        this.registration = registration;
        return this;
    }

    public FirestoreQueryBuilder<T> setQuery(Query query, DocumentConverter<T> synthesizer) {
        // MetadataChanges.EXCLUDE means snapshot changes that touch only metadata, such as
        // pending-write state, are not delivered.
        return setQueryWithChanges(query, MetadataChanges.EXCLUDE, synthesizer);
    }

    public FirestoreQueryBuilder<T> setQueryForClass(Query query, Class<T> modelClass) {
        return setQueryForClassWithChanges(query, MetadataChanges.EXCLUDE, modelClass);
    }

    public FirestoreQueryBuilder<T> setQueryForClassWithChanges(Query query, MetadataChanges includeMetadataChanges, Class<T> modelClass) {
        // The class form wraps modelClass in a DocumentSnapshotMapper and then takes the converter
        // path.
        return setQueryWithChanges(query, includeMetadataChanges, new DocumentSnapshotMapper<>(modelClass));
    }

    public FirestoreQueryBuilder<T> setQueryWithChanges(Query query, MetadataChanges includeMetadataChanges, DocumentConverter<T> synthesizer) {
        Preconditions4.checkNull(registration, ApkPathResolver.decodeTextWithKey("", (short) (HashUtils.seed() ^ 0xFFFFE7BF), (short) (HashUtils.seed() ^ 0xFFFFA8B4)));
        registration = new QueryListener2<>(query, includeMetadataChanges, synthesizer);
        return this;
    }

    public FirestoreQueryBuilder<T> setLifecycleOwner(LifecycleOwner owner) {
        lifecycleOwner = owner;
        return this;
    }

    public LiveDataObserver<T> build() {
        // Decode the message used when no registration was set
        short key = (short) (DeviceSeedSource.seed() ^ 0x5F1D);
        short offset = (short) (DeviceSeedSource.seed() ^ 0x1D9B);
        int[] codePoints = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int c = cursor.nextChar();
            Utf8Category kind = Utf8Category.kindOf(c);
            codePoints[count] = kind.toCodePoint(key + count + kind.fromCodePoint(c) - offset);
            count++;
        }
        Preconditions4.checkNotNull(registration, new String(codePoints, 0, count));
        // lifecycleOwner is passed as it is and stays null if setLifecycleOwner was never called.
        return new LiveDataObserver<>(registration, lifecycleOwner, null);
    }
}
