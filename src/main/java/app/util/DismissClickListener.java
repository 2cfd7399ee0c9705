package app.util;

import android.content.DialogInterface;

public class DismissClickListener implements DialogInterface.OnClickListener {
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
    }
}
