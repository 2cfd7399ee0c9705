/*
 * Posts show and setProgress to BeaconView's shared handler as messages with what 0 and what 1,
 * carrying the host as obj and the progress in arg1.
 */
package app.util;

public class MessageSender2 implements ProgressView {

   public final BeaconView host;


   public MessageSender2(BeaconView host) {
      this.host = host;
   }


   @Override
   public void show() {
      BeaconView.handler.sendMessage(BeaconView.handler.obtainMessage(0,host));
   }

   @Override
   public void setProgress(int persent) {
      BeaconView.handler.sendMessage(BeaconView.handler.obtainMessage(1,persent,0,host));
   }

}
