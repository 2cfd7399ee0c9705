package app.util;

import java.io.Serializable;

public class BoundsComparator extends ZEr<OFU<?>> implements Serializable {
   public static final ZEr<OFU<?>> INSTANCE = new BoundsComparator();
   public static final long serialVersionUID = 0L;

   @Override
   public int compare(OFU<?> first, OFU<?> second) {
      return ACr.lr().BMr(first.lr, second.lr).BMr(first.vr, second.vr).TMr();
   }
}
