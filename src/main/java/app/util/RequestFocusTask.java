package app.util;

import android.view.View;

/** Puts the focus on a field of the e-mail sign-up fragment once its view is laid out. */
public class RequestFocusTask implements Runnable {
    public final View view;

    public RequestFocusTask(EmailProviderFragment fragment, View view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.requestFocus();
    }
}
