package app.util;

public final class LinkedNode3
{
   public int depth;
   public Key value;
   public Entry listener;
   public LinkedNode3 next;

   public LinkedNode3(int initialSize, Key jobName, Entry callback, LinkedNode3 nextNode)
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
