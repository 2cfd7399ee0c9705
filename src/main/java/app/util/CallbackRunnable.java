package app.util;

/** Fires {@link #callback} on the listeners of {@link #owner}. */
public class CallbackRunnable implements Runnable
{
    public final ListenerHolder owner;
    public final EntryState callback;

    public CallbackRunnable(ListenerHolder owner, EntryState callback)
    {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void run()
    {
        EventRegistry.fire(owner.listeners, callback);
    }
}
