/*
 * Yields tree nodes in post-order, each node after all of its children. pending holds the stacked
 * child iterators that graph.nextChild draws from, and path holds the ancestors still waiting to
 * be returned.
 */
package app.util;

import java.util.Deque;
import java.util.Iterator;

public class TraversalIterator extends AbstractEntryIterator
{
   public final TreeTraversal graph;
   public final Deque pending;
   public final Deque path;
   
   public TraversalIterator(TreeTraversal tree, Deque modifications, Deque visited)
   {
      this.graph = tree;
      this.pending = modifications;
      this.path = visited;
   }
   
   @Override
   public Object computeNext()
   {
      while (true)
      {
         
         Object obj = graph.nextChild(pending);
         
         if (obj == null)
         {
            // No next child means the newest ancestor's children are finished, so that ancestor is
            // returned; an empty path ends the iteration.
            return path.isEmpty() ? endOfData() : path.pop();
         }
         
         Iterator itr = graph.tree.children(obj).iterator();
         
         if (!itr.hasNext())
         {
            return obj;
         }
         else
         {
            // The child iterator and its node are pushed together, so the node is returned only
            // after all of its children.
            pending.addFirst(itr);
            path.push(obj);
         }
      }
   }
}
