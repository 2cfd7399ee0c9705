/*
 * When run, logs a message under TrackingService.TAG, then schedules an upload through a
 * WorkScheduler built from the owner's tracker application context.
 */
package app.util;

import com.zebra.mdna.dg.TrackingService;

public class PingTask implements Runnable {
   public final DeviceSettingsListener owner;

   public PingTask(final DeviceSettingsListener owner) {
      this.owner = owner;
   }

   @Override
   public void run() {
      Logger3.log(TrackingService.TAG, KeyNameLookupD.decode("", (short)(RandomBits.getSeed() ^ 0xffffe147), (short)(RandomBits.getSeed() ^ 0xffffbba4)));
      (new WorkScheduler(this.owner.tracker.getApplicationContext())).scheduleUpload(DeviceInfoCollector.getGlobalSetting(this.owner.tracker.getApplicationContext()));
   }
}
