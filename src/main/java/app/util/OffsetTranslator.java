/*
 * On stop, shifts the view horizontally by the offset OffsetHost computes for the owner and
 * installs a CallbackAdapter that wraps this listener.
 */
package app.util;

public class OffsetTranslator extends LifecycleListener2 {
   public final OffsetHost owner;
   public final int offset;

   public OffsetTranslator(OffsetHost host, int offset) {
      this.owner = host;
      this.offset = offset;
   }

   @Override
   public void onStop(LifecycleOwner view) {
      view.setTranslationX(OffsetHost.computeOffset(this.owner, this.offset));
      view.setListener(new CallbackAdapter(this));
   }
}
