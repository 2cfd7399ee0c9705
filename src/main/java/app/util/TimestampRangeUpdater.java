/*
 * Records a timestamp into a BindingTarget's missingCount, but first checks that both missingCount
 * and redirectDialog are still unset. Each check goes to Preconditions6.checkState with a message
 * built at runtime and the current value of the field being checked.
 */
package app.util;

public class TimestampRangeUpdater extends TimeUpdateBase {
   @Override
   public void updateTimestamp(BindingTarget target, long timestamp) {
      Long missingCount = target.missingCount;
      // Starts true and is cleared only when redirectDialog already holds a value.
      boolean redirectDialogUnset = true;
      boolean missingCountUnset = missingCount == null;
      Long currentMissingCount = target.missingCount;
      Preconditions6.checkState(missingCountUnset,
         StringDecoderC.decodeWithSeed("",
            (short)(SeededRandom.nextInt() ^ 53001), (short)(SeededRandom.nextInt() ^ 34127)), currentMissingCount);
      if (target.redirectDialog != null) {
         redirectDialogUnset = false;
      }

      Long redirectDialog = target.redirectDialog;
      short key = (short)(RandomBits.getSeed() ^ 19451);
      int[] codePoints = new int["".length()];
      CharCursor cursor = new CharCursor("");
      int count = 0;

      while(cursor.hasNext()) {
         int codePoint = cursor.nextChar();
         Utf8Category category = Utf8Category.kindOf(codePoint);
         // Adds key plus position to each encoded value: key 5 at position 2 adds 7.
         codePoints[count] = category.decodeValue(key + count + category.encodeValue(codePoint));
         count++;
      }

      Preconditions6.checkState(redirectDialogUnset, new String(codePoints, 0, count), redirectDialog);
      // Written only after both checks have run.
      target.missingCount = timestamp;
   }
}
