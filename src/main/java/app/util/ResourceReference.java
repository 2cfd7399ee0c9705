package app.util;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/** A weak reference to an active resource that keeps what is needed to cache it again once it is cleared. */
public final class ResourceReference extends WeakReference<CountedResource<?>> {
    public final Key key;
    public final boolean isCacheable;
    public Recyclable<?> resource;

    public ResourceReference(Key key, CountedResource<?> referent, ReferenceQueue<? super CountedResource<?>> queue,
            boolean isActiveResourceRetentionAllowed) {
        super(referent, queue);
        this.key = UrlUtils.checkNotNull(key);
        this.resource = referent.isCacheable() && isActiveResourceRetentionAllowed
                ? UrlUtils.checkNotNull(referent.getResource()) : null;
        this.isCacheable = referent.isCacheable();
    }

    public void reset() {
        resource = null;
        clear();
    }
}
