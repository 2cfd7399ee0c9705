/*
 * Reusable lookup key for a bitmap pool, identified by width, height and config. The set method
 * rewrites these fields in place, and onComplete hands the key back to its pool through release.
 * Equality and hash are computed from the mutable fields, so a key changed with set while it sits
 * in a hashed collection can no longer be found there.
 */
package app.util;

import android.graphics.Bitmap;

public class BitmapPoolKey implements CompletionListener3 {
   public final BitmapPool3 pool;
   public int width;
   public int height;
   public Bitmap.Config config;

   public BitmapPoolKey(BitmapPool3 pool) {
      this.pool = pool;
   }

   public void set(int width, int height, Bitmap.Config config) {
      this.width = width;
      this.height = height;
      this.config = config;
   }

   @Override
   public boolean equals(Object o) {
      if (o instanceof BitmapPoolKey) {
         BitmapPoolKey other = (BitmapPoolKey)o;
         // Configs are compared by reference, which for the Bitmap.Config enum is the same as
         // comparing values.
         return this.width == other.width && this.height == other.height && this.config == other.config;
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      int result = this.width;
      result = 31 * result + this.height;
      // A null config contributes 0, so a 10 by 20 key with no config hashes to 31 * 10 + 20 =
      // 330.
      result = 31 * result + (this.config != null ? this.config.hashCode() : 0);
      return result;
   }

   @Override
   public String toString() {
      return LruBitmapPool.describeSize(this.width, this.height, this.config);
   }

   @Override
   public void onComplete() {
      this.pool.release(this);
   }
}
