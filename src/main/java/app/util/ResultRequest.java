package app.util;

import android.os.Bundle;
import android.os.ResultReceiver;

/**
 * Holds an action together with its extras and the receiver for its result.
 */
public final class ResultRequest {
  public final String action;
  public final Bundle extras;
  public final ResultReceiver resultReceiver;


  public ResultRequest(String action, Bundle extras, ResultReceiver rr) {
    this.action = action;
    this.extras = extras;
    this.resultReceiver = rr;
  }

}
