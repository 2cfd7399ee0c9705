package app.util;

import android.content.Context;

import com.zebra.mdna.dg.DeviceGuardianApp;
import com.zebra.mdna.dg.R;

/** The title and the message the screens show for a failed backend call, by its HTTP status. */
public class ErrorMessages2 {

    /** {title, message}: the given title (or the state-update one when empty) and the status's message. */
    public String[] buildErrorTexts(int errorCode, String fallbackTitle) {
        Context context = DeviceGuardianApp.appContext;
        String title = fallbackTitle == null || fallbackTitle.isEmpty()
                ? context.getString(R.string.device_status_update_failed_title) : fallbackTitle;
        int message;
        switch (errorCode) {
            case 400:
                message = R.string.bad_request;
                break;
            case 401:
            case 403:
                message = R.string.unauthorised_request;
                break;
            case 500:
                message = R.string.internal_server_error;
                break;
            case 503:
                message = R.string.service_unavailable;
                break;
            default:
                message = R.string.unable_to_reach_server;
                break;
        }
        return new String[]{title, context.getString(message)};
    }
}
