package support;

import android.content.DialogInterface;

import com.zebra.mdna.dg.WifiStatusReceiver;

/** OK on the network error dialog: the dialog closes and the receiver may show it again. */
public class DialogOkListener implements DialogInterface.OnClickListener {
    private final WifiStatusReceiver receiver;

    public DialogOkListener(WifiStatusReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        WifiStatusReceiver.setDialogShown(receiver, false);
        WifiStatusReceiver.setAlertDialog(receiver, null);
    }
}
