/*
 * A settable future that is already cancelled when constructed, without interrupting.
 */
package app.util;

public final class CancelledFuture<V> extends AbstractSettable<V>
{
   public CancelledFuture()
   {
      cancel(false);
   }
}
