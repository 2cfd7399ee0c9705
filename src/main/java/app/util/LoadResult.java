package app.util;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.Query;

/** Page key of a Firestore page source: the page after a document (and before another, if any). */
public class LoadResult {
    public final DocumentSnapshot startAfter;
    public final DocumentSnapshot endBefore;

    public LoadResult(DocumentSnapshot startAfter, DocumentSnapshot endBefore) {
        this.startAfter = startAfter;
        this.endBefore = endBefore;
    }

    public Query nextQuery(Query query, int size) {
        Query q = startAfter == null ? query : query.startAfter(startAfter);
        return (endBefore == null ? q : q.endBefore(endBefore)).limit(size);
    }
}
