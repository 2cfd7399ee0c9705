/*
 * Adapts connection callbacks to the owner. Any error shows a toast with one fixed error string,
 * and a connection resumes the owner only while it is pending. Cancel, start and stop events do
 * nothing.
 */
package app.util;

import android.util.Log;

public class CallbackAdapter2 implements Listener {
  public final CallbackOwner owner;

  public CallbackAdapter2(CallbackOwner owner) {
    this.owner = owner;
  }

  @Override
  public void onError(Exception e) {
    // The exception is not inspected, so every failure shows the same message.
    owner.showToastError(CallbackOwner.getContext(owner).getString(StyleIds.errorMessage));
  }

  @Override
  public void onConnected() {
    if (CallbackOwner.isPending(owner)) {
      Log.d(CallbackOwner.getTag(), PairKeyDecoder.decode("", (short) (StringKeyProvider.key() ^ 0x8B8B), (short) (StringKeyProvider.key() ^ 0xD304)));
      CallbackOwner.resume(owner);
    }
  }

  @Override
  public void onCancelled() {
  }

  @Override
  public void onStarted() {
  }

  @Override
  public void onStopped() {
  }
}
