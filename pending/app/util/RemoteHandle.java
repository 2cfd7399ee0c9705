/*
 * Remote media-controller handle whose stub wraps the controller's transport controls in a
 * MediaSessionCallbackBridge, and which returns no stub when those controls come back null.
 */
package app.util;

import android.content.Context;
import android.os.RemoteException;

public class RemoteHandle extends RemoteBase {
  public RemoteHandle(Context context, ConnectionInfo2 connectionInfo2) throws RemoteException {
    super(context, connectionInfo2);
  }

  @Override
  public SessionCallback2 createStub() {
    Object transportControls = MediaControllerApi.getTransportControls2(this.controllerObj);
    if (transportControls != null) {
      return new MediaSessionCallbackBridge(transportControls);
    }
    return null;
  }
}
