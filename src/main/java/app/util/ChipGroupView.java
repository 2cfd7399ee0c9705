package app.util;

import android.content.Context;
import android.view.View;
import com.google.android.material.chip.ChipGroup;

/** A group of chips (Material's) that keeps track of the chip checked in single-selection mode. */
public class ChipGroupView extends ChipGroup {
    public boolean updating;
    public int checkedChipId = View.NO_ID;

    public ChipGroupView(Context context) {
        super(context);
    }

    public static boolean isUpdating(ChipGroupView group) {
        return group.updating;
    }

    public static boolean isSingleSelection(ChipGroupView group) {
        return group.isSingleSelection();
    }

    public static void setCheckedId(ChipGroupView group, int id) {
        group.checkedChipId = id;
    }

    /** Whether the checked state of the chip differs from what the group records. */
    public static boolean shouldUpdateChecked(ChipGroupView group, int id, boolean checked) {
        return group.getCheckedChipIds().contains(id) != checked;
    }

    /** Sets the chip's checked state without the group reacting to it. */
    public static void updateChecked(ChipGroupView group, int id, boolean checked) {
        View chip = group.findViewById(id);
        if (chip instanceof CheckableChip) {
            group.updating = true;
            ((CheckableChip) chip).setChecked(checked);
            group.updating = false;
        }
    }
}
