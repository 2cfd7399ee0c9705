/*
 * Bridges a Firebase authentication task to an AuthCallback. When the task completes, success
 * passes the stored credential to the callback, and failure wraps the task's exception in a failed
 * Result2.
 */
package app.util;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;

/** 認証が完了しているかどうかのリスナークラス. */
public class AuthCompleteListener implements OnCompleteListener<AuthResult> {
  /** 結果の通知先 */
  public final AuthCallback callback;

  /** 資格情報用変数 */
  public final AuthCredential credential;

  /**
   * 認証完了リスナークラスコンストラクタ.
   *
   * @param callback 結果の通知先
   * @param credential 資格情報
   */
  public AuthCompleteListener(AuthCallback callback, AuthCredential credential) {
    this.callback = callback;
    this.credential = credential;
  }

  @Override
  public void onComplete(Task<AuthResult> task) {
    // The callback receives the credential captured at construction, not the AuthResult the task
    // produced.
    if (task.isSuccessful()) {
      AuthCallback.onSuccess(callback, credential);
    } else {
      AuthCallback.onFailure(callback, Result2.failure(task.getException()));
    }
  }
}
