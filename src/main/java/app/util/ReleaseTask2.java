package app.util;

/**
 * Clears the pending task of a {@link PlayerState} and then releases it.
 */
public class ReleaseTask2 implements Runnable
{
    public final PlayerState state;

    public ReleaseTask2(PlayerState state)
    {
        this.state = state;
    }

    @Override
    public void run()
    {
        PlayerState.setPendingTask(this.state, null);
        PlayerState.releasePending(this.state);
    }
}
