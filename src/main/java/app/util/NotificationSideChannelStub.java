/*
 * No-op INotificationSideChannel: asBinder returns null, and notify, cancel and cancelAll ignore
 * their arguments and never throw.
 */
package app.util;

import android.app.Notification;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.v4.app.INotificationSideChannel;

public class NotificationSideChannelStub implements INotificationSideChannel {
   @Override
   public IBinder asBinder() {
      return null;
   }

   @Override
   public void notify(String packageName, int id, String tag, Notification notification) throws RemoteException {
   }

   @Override
   public void cancel(String packageName, int id, String tag) throws RemoteException {
   }

   @Override
   public void cancelAll(String packageName) throws RemoteException {
   }
}
