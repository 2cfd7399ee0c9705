package app.util;

import java.util.Comparator;

/**
 * Orders items by checked state, then pressed state, then child index.
 */
public class CheckedFirstComparator implements Comparator<CheckableItemView>
{
   public final ItemGroupLayout group;
   
   public CheckedFirstComparator(final ItemGroupLayout group)
   {
      this.group = group;
   }

   @Override
   public int compare(CheckableItemView lhs, CheckableItemView rhs)
   {
      // Unchecked items come before checked ones
      int diff = Boolean.valueOf(lhs.isChecked()).compareTo(rhs.isChecked());
      if (0 != diff)
      {
         return diff;
      }

      // Unpressed items come before pressed ones
      diff = Boolean.valueOf(lhs.isPressed()).compareTo(rhs.isPressed());
      if (0 != diff)
      {
         return diff;
      }

      // Otherwise by position in the group
      return Integer.valueOf(group.indexOfChild(lhs)).compareTo(group.indexOfChild(rhs));
   }
}
