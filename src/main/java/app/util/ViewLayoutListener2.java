/*
 * On each layout pass, clears the owner's feature target and then refreshes the BeaconView,
 * ignoring the view and its bounds.
 */
package app.util;

import android.view.View;

public class ViewLayoutListener2 implements ViewLayoutListener {
   public final BeaconView owner;

   public ViewLayoutListener2(BeaconView owner) {
      this.owner = owner;
   }

   @Override
   public void applyLayout(View view, int left, int top, int right, int bottom) {
      this.owner.featureTarget.setFeature(null);
      BeaconView.refresh(this.owner);
   }
}
