package app.util;

import android.content.Context;
import com.google.android.material.chip.Chip;

/** A checkable chip (Material's). */
public class CheckableChip extends Chip {
    public CheckableChip(Context context) {
        super(context);
    }
}
