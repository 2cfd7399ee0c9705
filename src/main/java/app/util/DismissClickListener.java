package app.util;

import android.content.DialogInterface;

public class DismissClickListener implements DialogInterface.OnClickListener {
    /** The details screen whose message dialog this closes (it shows a new one only once the last is gone). */
    private final com.zebra.mdna.dg.DeviceDetailsActivity owner;

    public DismissClickListener() {
        this(null);
    }

    public DismissClickListener(com.zebra.mdna.dg.DeviceDetailsActivity owner) {
        this.owner = owner;
    }

    /**
     * 按键事件处理器
     *
     * @param dialog  接口
     * @param notUsed The button that was clicked (e.g.
     *                {@link DialogInterface#BUTTON1}) but in practice it is
     *                not necessary to check.
     */
    @Override
    public void onClick(DialogInterface dialog, int notUsed) {
        dialog.dismiss();
        if (owner != null) {
            owner.messageDialog = null;
        }
    }
}
