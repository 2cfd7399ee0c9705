package app.util;

import com.google.android.gms.tasks.OnFailureListener;

public class FailureForwarder2 implements OnFailureListener
{

    public final ResultHolder owner;

    public FailureForwarder2(ResultHolder owner)
    {
        this.owner = owner;
    }

    @Override
    public void onFailure(Exception e)
    {
        ResultHolder.postResult(owner, Result2.failure(e));
    }

}
