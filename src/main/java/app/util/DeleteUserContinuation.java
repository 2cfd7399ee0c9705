/*
 * Continuation that runs after an earlier task and then deletes the given Firebase user, returning
 * that deletion task so it can be chained.
 */
package app.util;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseUser;

public class DeleteUserContinuation implements Continuation<Void, Task<Void>>
{
   public final TaskCallback session;
   public final FirebaseUser user;

   public DeleteUserContinuation(TaskCallback session, FirebaseUser user)
   {
      this.session = session;
      this.user = user;
   }

   @Override
   public Task<Void> then(Task<Void> firestoreResult)
   {
      // getResult rethrows the earlier task's failure, so the user is deleted only when that task
      // succeeded.
      firestoreResult.getResult();
      return user.delete();
   }
}
