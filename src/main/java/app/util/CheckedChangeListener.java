package app.util;

import android.view.View;

/**
 * Interceptor used to pass check status off to {@link ChipGroupView} when its checked status
 * changes.
 */
public class CheckedChangeListener implements SelectionListener {
  public final ChipGroupView view;

  public CheckedChangeListener(ChipGroupView view) {
    this.view = view;
  }

  @Override
  public void onCheckedChanged(CheckableChip Chip, boolean isChecked) {
    if (ChipGroupView.isUpdating(view)) {
      return;
    }
    if (ChipGroupView.isSingleSelection(view)) {
      ChipGroupView.setCheckedId(view, isChecked ? Chip.getId() : View.NO_ID);
    }
    if (ChipGroupView.shouldUpdateChecked(view, Chip.getId(), isChecked)) {
      ChipGroupView.updateChecked(view, Chip.getId(), Chip.isChecked());
    }
    view.invalidate();
  }
}
