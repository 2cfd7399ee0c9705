package support;

import android.content.DialogInterface;

import com.zebra.mdna.dg.WifiStatusReceiver;

/** OK of the Wi-Fi error dialog: closes it, so the next network loss shows it again. */
public class DialogOkListener implements DialogInterface.OnClickListener {
    public final WifiStatusReceiver receiver;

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
