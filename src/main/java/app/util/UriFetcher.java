package app.util;

import java.security.MessageDigest;

/** A key made of one object: equal when the objects are; its disk key is the object's text. */
public final class UriFetcher implements Key {
    public final Object object;

    public UriFetcher(Object object) {
        this.object = UrlUtils.checkNotNull(object);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof UriFetcher && object.equals(((UriFetcher) o).object);
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(object.toString().getBytes(CHARSET));
    }
}
