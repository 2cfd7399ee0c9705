/*
 * Keeps a ChoiceGroup's recorded checked id in step with button changes, ignoring callbacks while
 * the group is updating.
 */
package app.util;

import android.widget.CompoundButton;

public class RadioCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ChoiceGroup group;

    public RadioCheckListener(ChoiceGroup choiceGroup) {
        this.group = choiceGroup;
    }

    public RadioCheckListener(ChoiceGroup choiceGroup, ChoiceGroupMarker marker) {
        this(choiceGroup);
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        if (!ChoiceGroup.isUpdating(this.group)) {
            // If the group reports no checked ids and an empty selection isn't allowed, the button
            // is checked again instead of being recorded, so the last checked button can't be
            // cleared.
            if (!this.group.getCheckedIds().isEmpty() || ChoiceGroup.isSelectionEmptyAllowed(this.group)) {
                int id = compoundButton.getId();
                if (z) {
                    // In single-choice mode, a previously recorded button other than this one is
                    // unchecked first; an id of -1 means none is recorded.
                    if (!(ChoiceGroup.getCheckedId(this.group) == -1 || ChoiceGroup.getCheckedId(this.group) == id)) {
                        if (ChoiceGroup.isSingleChoice(this.group)) {
                            ChoiceGroup.setChecked(this.group, ChoiceGroup.getCheckedId(this.group), false);
                        }
                    }
                    ChoiceGroup.setCheckedId(this.group, id);
                    return;
                }
                if (ChoiceGroup.getCheckedId(this.group) == id) {
                    ChoiceGroup.setCheckedId(this.group, -1);
                }
            } else {
                ChoiceGroup.setChecked(this.group, compoundButton.getId(), true);
                ChoiceGroup.updateCheckState(this.group, compoundButton.getId(), true);
            }
        }
    }
}
