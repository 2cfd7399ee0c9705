/*
 * Converts Firestore document snapshots with the supplied transformer through LruCachingLoader,
 * keying each snapshot by its document ID.
 */
package app.util;

import com.google.firebase.firestore.DocumentSnapshot;

public class DocumentIdMapper<T> extends LruCachingLoader<DocumentSnapshot, T> implements DocumentConverter<T> {

    public DocumentIdMapper(Transformer3<DocumentSnapshot, T> tTransformer3) {
        super(tTransformer3);
    }

    @Override
    public String keyOf(DocumentSnapshot qds) {
        return qds.getId();
    }
}
