package app.util;

import android.content.Context;

import org.json.JSONObject;

/**
 * Uploads the device-at-risk (shrink) data to the data-analytics service through ResponseHandler2; the last
 * data is sent again when the upload timer ends, until the upload is stopped.
 */
public class ShrinkDataUploadService {

    private final ResponseHandler2 client;
    private JSONObject pending;

    public ShrinkDataUploadService(Context context) {
        client = new ResponseHandler2(context);
    }

    public synchronized void uploadData(JSONObject data, int counter) {
        pending = data;
        client.sendToService(data);
    }

    public void prepareUpload() {
        client.ensureBound();
    }

    public synchronized void startUpload() {
        if (pending != null) {
            client.sendToService(pending);
        }
    }

    public synchronized void stopUpload() {
        pending = null;
        client.disconnect();
    }
}
