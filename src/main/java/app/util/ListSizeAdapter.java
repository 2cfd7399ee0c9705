/*
 * Entry whose element comes from a CursorSource and whose count is the source's count. When the
 * source reports zero, the count falls back to the SizeEstimator's size for the current element; a
 * negative count is passed through unchanged.
 */
package app.util;

public class ListSizeAdapter extends BaseEntry {
   public final SizeEstimator sizer;
   public final CursorSource source;

   public ListSizeAdapter(SizeEstimator sizer, CursorSource source) {
      super();
      this.sizer = sizer;
      this.source = source;
   }

   @Override
   public Object getElement() {
      return this.source.getItem();
   }

   @Override
   public int getCount() {
      int result = this.source.getCount();
      if (result == 0) {
         result = this.sizer.sizeOf(this.getElement());
      }

      return result;
   }
}
