/*
 * ServiceConnection that runs connect and disconnect callbacks, wrapped in task objects, on its
 * presenter's handler thread. A callback runs at once when it is already on that handler's looper
 * thread and is posted to the handler otherwise. checkConnection reports whether this instance is
 * still the presenter's current connection in a usable state. It logs the attempts and the current
 * connection when the state is usable but the connection belongs to someone else.
 */
package app.util;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

public class ServiceConnectionHandler implements ServiceConnection
{

   public final Presenter owner;

   public ServiceConnectionHandler(Presenter parent)
   {
      this.owner = parent;
   }

   @Override
   public void onServiceConnected(
      final ComponentName componentName, final IBinder iBinder)
   {

      runOnMainThread(new ServiceConnectedTask(this, componentName, iBinder));
   }

   @Override
   public void onServiceDisconnected(final ComponentName componentName)
   {
      runOnMainThread(new ServiceDisconnectTask(this, componentName));
   }

   private void runOnMainThread(Runnable runnable)
   {
      // Comparing with the looper's thread avoids a post when the callback already arrives on that
      // thread.
      if (Thread.currentThread() == this.owner.handler
            .getLooper().getThread())
      {
         runnable.run();
      }
      else
      {
         owner.handler.post(runnable);
      }
   }

   public boolean checkConnection(String operation)
   {
      // States 0 and 1 count as unusable, so this is accepted only as the owner's current
      // connection in any other state.
      if (owner.connection == this &&
            owner.state != 0 &&
            owner.state != 1)
      {
         return true;
      }
      // This logs only when the state is usable, meaning another connection now holds the
      // presenter. In states 0 and 1 it returns false silently.
      if (owner.state != 0 &&
            owner.state != 1)
      {
         String what = operation + StringDecoderC.unmask(
             "",
             (short) (SeedProvider.seedValue() ^ 0xfffff797),
             (short) (SeedProvider.seedValue() ^ 0xffffa13f)) +
             owner.attempts +
             StringVault.decode(
                 "",
                 (short) (MersenneTwister.getSeedInt() ^ 0xfffff264)) +
             owner.connection + StringDecoderB.unmask(
                 "",
                 (short) (XorShiftState.seedValue() ^ 0xffffff3a),
                 (short) (XorShiftState.seedValue() ^ 0xffff95ee)) +
             this;
         Log.i(StringDecoder.unscramble(
                   "",
                   (short) (KeyProviderE.getSeedValue() ^ 0x15a6),
                   (short) (KeyProviderE.getSeedValue() ^ 0x4386)),
               what);
      }
      return false;
   }
}
