/*
 * Sends a JSON payload through the ServiceClient's remote service, together with its retry count
 * and the client's context reference. If the call throws RemoteException, the payload is added to
 * the client's pending messages unless it is already there. If the client's retry count is above
 * five, the client also reconnects.
 */
package app.util;

import android.os.RemoteException;

import org.json.JSONObject;

public class RetryUploadTask implements Runnable
{
    public final ServiceClient uploader;
    public final JSONObject payload;
    public final int retryCount;
    
    public RetryUploadTask(final ServiceClient uploader, final JSONObject payload, final int retryCount) {
        this.uploader = uploader;
        this.payload = payload;
        this.retryCount = retryCount;
    }
    
    @Override
    public void run() {
        try {
            ServiceClient.getService(this.uploader).sendMessage(this.payload.toString(), this.retryCount, ServiceClient.getContextRef(this.uploader));
        }
        catch (RemoteException ex) {
            ex.printStackTrace();
            if (!ServiceClient.getPendingMessages(this.uploader).contains(this.payload)) {
                ServiceClient.getPendingMessages(this.uploader).add(this.payload);
            }
            if (ServiceClient.getRetryCount(this.uploader) > 5) {
                ServiceClient.reconnect(this.uploader);
            }
        }
    }
}
