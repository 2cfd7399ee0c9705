/*
 * Size-bounded LRU cache of recyclable resources keyed by Key. It reports evicted resources to a
 * listener and shrinks when setLimit receives memory-level signals.
 */
package app.util;

public class MemoryCache extends LruCache2<Key, Recyclable<?>> implements StatsSink {
   public SnapshotCallback listener;

   public MemoryCache(long byteSize) {
      super(byteSize);
   }

   @Override
   public void setStatus(SnapshotCallback callback) {
      this.listener = callback;
   }

   @Override
   public void onItemEvicted(Key key, Recyclable<?> resource) {
      if(this.listener != null && resource != null) {
         this.listener.onSnapshot(resource);
      }

   }

   @Override
   public int getItemSize(Recyclable<?> resource) {
      // Each resource reports its own size; null defers to the base class.
      return resource == null?super.getItemSize((Recyclable)null):resource.size();
   }

   @Override
   public void setLimit(int level) {
      // Level 40 or above clears the cache. Levels 20 to 39, or exactly 15, trim to half of
      // getTimestamp(); other levels change nothing. Example: level 15 with getTimestamp() at 100
      // trims to 50.
      if(level >= 40) {
         this.reset();
      } else if(level >= 20 || level == 15) {
         this.trimTo(this.getTimestamp() / 2L);
      }

   }
   @Override
   public Recyclable<?> replaceEntry(Key key, Recyclable<?> resource) {
      return this.put(key, resource);
   }
   /** Takes the entry out: a resource in use is held by the active resources, not by this cache. */
   @Override
   public Recyclable<?> findEntry(Key key) {
      return this.remove(key);
   }
}
