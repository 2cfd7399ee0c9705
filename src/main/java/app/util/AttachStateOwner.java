package app.util;

/** Told when its view is attached to or detached from a window. */
public interface AttachStateOwner {
    void onAttached();

    void onDetached();
}
