/*
 * Timeout bound to a DataStream. When the timer fires, it asks the stream to close later with
 * CANCEL. It also builds SocketTimeoutException instances for callers that detect the timeout.
 */
package app.util;

import java.io.IOException;
import java.net.SocketTimeoutException;

public class TimeoutSink extends Timeout
{

   public final DataStream timeout;

   public TimeoutSink(DataStream timeout)
   {
      this.timeout = timeout;
   }

   @Override
   public void timedOut()
   {
      timeout.closeLater(CacheFlag.CANCEL);
   }

   @Override
   public IOException newTimeoutException(IOException cause)
   {
      SocketTimeoutException socketTimeoutException =
            new SocketTimeoutException(
                StringDecoder.decode(
                    "",
                    (short) (MersenneTwister.getSeedInt() ^ 0xffffa706),
                    (short) (MersenneTwister.getSeedInt() ^ 0xffffd610)));
      // The cause is attached only when one is given; throwIfTimedOut passes null to get a bare
      // exception.
      if (cause != null)
      {
         socketTimeoutException.initCause(cause);
      }
      return socketTimeoutException;
   }

   public void throwIfTimedOut() throws IOException
   {
      // Throws only when exit() reports true and returns normally otherwise.
      if (exit())
         throw newTimeoutException(null /* cause */);
   }
}
