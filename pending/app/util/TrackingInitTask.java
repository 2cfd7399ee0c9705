/*
 * Builds a log line from a prefix produced by a per-code-point loop plus the current checkout
 * count, and logs it under the tracking service's tag. Unless that count is 2, it then turns
 * reporting on for the owner held by the listener and asks for an immediate rescan.
 */
package app.util;

import com.zebra.mdna.dg.TrackingService;

public class TrackingInitTask implements Runnable
{

   public final ConfigSnapshotListener2 service;

   public TrackingInitTask(final ConfigSnapshotListener2 service)
   {
      this.service = service;
   }

   @Override
   public void run()
   {
      String tag = TrackingService.TAG;
      StringBuilder builder = new StringBuilder();
      // Both shorts come from the app seed and feed the per-character transform in the loop, where
      // i counts the code points written into the array.
      short seed = (short) (AppSeedSource.getSeed() ^ 0xfffffa41);
      short step = (short) (AppSeedSource.getSeed() ^ 0xffffe6ba);
      int[] codePoints = new int[""
            .length()];
      CharCursor cursor = new CharCursor("");
      int i = 0;
      // Decode the message prefix one code point at a time.
      while (cursor.hasNext())
      {
         int codePoint = cursor.next();
         GlyphMapper mapper = GlyphMapper.of(codePoint);
         int value = mapper.toValue(codePoint);
         short[] keys = KeyTable.KEYS;
         codePoints[i] = mapper.fromValue((keys[i % keys.length] ^ seed + seed + i * step) + value);
         i++;
      }
      Logger3.log(
            tag,
            builder.append(new String(codePoints, 0, i)).append(
                  CheckoutCounts.getCheckoutCount(TrackingService.getContext())).toString());
      // The count is read again here rather than reused from the message, and any value other than
      // 2 triggers activation.
      if (CheckoutCounts.getCheckoutCount(
            TrackingService.getContext()) != 2)
      {
         TrackingService.setReportingActive(this.service.owner, true);
         TrackingService.rescanNow(this.service.owner);
      }
   }
}
