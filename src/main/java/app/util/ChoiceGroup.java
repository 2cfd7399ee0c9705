package app.util;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import java.util.ArrayList;
import java.util.List;

/** A row of checkable buttons: one or several checked, and whether none may be. */
public class ChoiceGroup extends LinearLayout {
    public int checkedId = -1;
    public boolean singleChoice = true;
    public boolean selectionEmptyAllowed = true;
    public boolean updating;

    public ChoiceGroup(Context context) {
        super(context);
    }

    public List<Integer> getCheckedIds() {
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof CompoundButton && ((CompoundButton) child).isChecked()) {
                ids.add(child.getId());
            }
        }
        return ids;
    }

    public static int getCheckedId(ChoiceGroup group) {
        return group.checkedId;
    }

    public static void setCheckedId(ChoiceGroup group, int id) {
        group.checkedId = id;
    }

    public static boolean isUpdating(ChoiceGroup group) {
        return group.updating;
    }

    public static boolean isSingleChoice(ChoiceGroup group) {
        return group.singleChoice;
    }

    public static boolean isSelectionEmptyAllowed(ChoiceGroup group) {
        return group.selectionEmptyAllowed;
    }

    /** Checks or unchecks the button with the id without the group reacting to it. */
    public static void setChecked(ChoiceGroup group, int id, boolean checked) {
        View child = group.findViewById(id);
        if (child instanceof CompoundButton) {
            group.updating = true;
            ((CompoundButton) child).setChecked(checked);
            group.updating = false;
        }
    }

    /** Records the button's state as the group's checked one, or clears it. */
    public static void updateCheckState(ChoiceGroup group, int id, boolean checked) {
        if (checked) {
            group.checkedId = id;
        } else if (group.checkedId == id) {
            group.checkedId = -1;
        }
    }
}
