/*
 * Handles a click on a TogglePanel by refreshing the action view's enabled state from the panel
 * options, flipping the toggle, applying it and then updating the panel state.
 */
package app.util;

import android.view.View;

public class ToggleClickListener implements View.OnClickListener
{
   public final TogglePanel owner;

   public ToggleClickListener(TogglePanel owner)
   {
      this.owner = owner;
   }

   @Override
   public void onClick(View v)
   {
      TogglePanel.getActionView(owner).setEnabled(TogglePanel.getOptions(owner).canEnable());
      TogglePanel.getToggle(owner).toggle();
      TogglePanel.applyToggle(owner, TogglePanel.getToggle(owner));
      TogglePanel.updateState(owner);
   }
}
