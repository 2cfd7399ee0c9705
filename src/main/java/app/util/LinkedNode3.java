/*
 * Singly linked node carrying a depth, a key and a listener; clearChain nulls the key and listener
 * of this node and of every later node, unlinking them as it goes.
 */
package app.util;

public final class LinkedNode3
{
   public int depth;
   public CacheKey2 value;
   public CacheEntry4 listener;
   public LinkedNode3 next;

   public LinkedNode3(int initialSize, CacheKey2 jobName, CacheEntry4 callback, LinkedNode3 nextNode)
   {
      this.depth = initialSize;
      this.value = jobName;
      this.listener = callback;
      this.next = nextNode;
   }

   public void clearChain()
   {
      this.value = null;
      this.listener = null;
      if (this.next != null)
      {
         this.next.clearChain();
         this.next = null;
      }
   }
}
