package app.util;

import com.zebra.mdna.dg.R;

/** Integer resources that the code reads by id. */
public final class IntegerIds {
    public static final int minPasswordLength = R.integer.fui_min_password_length;

    private IntegerIds() {
    }
}
