/*
 * Task failure listener that wraps the exception in a failed Result2 and posts it to the owning
 * ResultViewModel.
 */
package app.util;

import com.google.android.gms.tasks.OnFailureListener;

public class FailureForwarder2 implements OnFailureListener
{

    public final ResultViewModel owner;

    public FailureForwarder2(ResultViewModel owner)
    {
        this.owner = owner;
    }

    @Override
    public void onFailure(Exception e)
    {
        ResultViewModel.postResult(owner, Result2.failure(e));
    }

}
