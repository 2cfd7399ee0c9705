package app.util;

/** An editor of one disk-cache entry; {@link Connection2} is the one {@link DiskLruCache} hands out. */
public interface DiskCacheEditor {
}
