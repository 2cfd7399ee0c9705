/*
 * Walks a tree in post-order without recursion. Each stack frame pairs a node with an iterator
 * over its children, so a node is returned only after all of its descendants, and the root comes
 * last.
 */
package app.util;

import java.util.ArrayDeque;

public final class TreeIterator extends AbstractEntryIterator {
   public final TreeStructure tree;
   public final ArrayDeque stack;

   public TreeIterator(TreeStructure tree, Object root) {
      super();
      this.stack = new ArrayDeque<>();
      this.tree = tree;
      this.stack.addLast(this.newFrame(root));
   }

   @Override
   public Object computeNext() {
      // If the top frame has no children left, it is popped and its node is returned. Otherwise
      // its next child is pushed and the loop descends into that child.
      while(!this.stack.isEmpty()) {
         Frame last = (Frame)this.stack.getLast();
         if (!last.iterator.hasNext()) {
            this.stack.removeLast();
            return last.value;
         }

         Object child = last.iterator.next();
         this.stack.addLast(this.newFrame(child));
      }

      return this.endOfData();
   }

   private Frame newFrame(Object value) {
      return new Frame<>(value, this.tree.children(value).iterator());
   }
}
