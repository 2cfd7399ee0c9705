/*
 * Continuation for a Play services task that turns one kind of failure into normal completion. An
 * ApiException with status code 16 is logged as a warning and yields null. Any other outcome goes
 * to getResult, which rethrows the task's failure or returns its value.
 */
package app.util;

import android.util.Log;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public class ApiErrorSuppressor implements Continuation<Void, Void> {
   public final TaskCallback callback;

   public ApiErrorSuppressor(TaskCallback callback) {
      this.callback = callback;
   }

   @Override
   public Void then(Task<Void> task) {
      Exception error = task.getException();
      // Only this exact status code is absorbed; other ApiException codes and non-API exceptions
      // still reach getResult.
      if (error instanceof ApiException && ((ApiException)error).getStatusCode() == 16) {
         Log.w(JarVerifier.decodeWithOffset("", (short)(DeviceSeedSource.getSeed() ^ 0x760e)), StringDecoderC.decodeBlended("", (short)(RandomBits.getSeed() ^ 0x4bbd), (short)(RandomBits.getSeed() ^ 0x5e22)), error);
         return null;
      } else {
         return task.getResult();
      }
   }
}
