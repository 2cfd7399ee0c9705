/*
 * Extends AsyncCallFactory with adding and removing RpcStatus listeners, and with nextTask, whose
 * result may be null and must be used.
 */
package app.util;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;

public interface ExecutionListener extends AsyncCallFactory {

  void removeListener(RpcStatus listener);

  @Nullable
  @CheckReturnValue
  Runnable nextTask(ConnectionCallbacks logId);

  void addListener(RpcStatus clientEventListener);
}
