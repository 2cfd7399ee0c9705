/*
 * Renders a fixed layout only when the bits object reports 60 from PwU: a leading part of length
 * 5, then a padded section built from 45 and 15. Any other value throws wBU.lr().
 */
package app.util;

public abstract class LineWrappedEncoder extends PaddedFormatter {
   public static final int FIRST_GROUP_LENGTH = 5;
   public static final int SECOND_GROUP_LENGTH = 15;

   public LineWrappedEncoder(Gqr bits) {
      super(bits);
   }

   @Override
   public String render() throws wBU {
      if (this.getBits().PwU() == 60) {
         StringBuilder builder = new StringBuilder();
         this.appendLeadingPart(builder, 5);
         this.appendPadded(builder, 45, 15);
         return builder.toString();
      } else {
         throw wBU.lr();
      }
   }
}
