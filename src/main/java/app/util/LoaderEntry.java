/*
 * Holds a source key, a list of alternate keys and a fetcher; each is checked for null on
 * construction.
 */
package app.util;

import java.util.Collections;
import java.util.List;

public class LoaderEntry<Data> {
    public final Key sourceKey;
    public final List<Key> alternateKeys;
    public final CancellableRequest<Data> fetcher;

    public LoaderEntry(
            Key sourceKey, CancellableRequest<Data> fetcher) {
        // With no alternates given, the list is empty.
        this(sourceKey, Collections.emptyList(), fetcher);
    }

    public LoaderEntry(
            Key sourceKey, List<Key> alternateKeys, CancellableRequest<Data> fetcher) {
        this.sourceKey = UrlUtils.checkNotNull(sourceKey);
        this.alternateKeys = UrlUtils.checkNotNull(alternateKeys);
        this.fetcher = UrlUtils.checkNotNull(fetcher);
    }
}
