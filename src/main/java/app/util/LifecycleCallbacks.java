package app.util;

/** Follows one client stream: the stream events of {@link PlaybackEventListener} plus its life cycle. */
public abstract class LifecycleCallbacks extends PlaybackEventListener {
    /** The stream was created, with the transport's attributes and the call's headers. */
    public void onFinish(Metadata transportAttributes, TypedBundle headers) {
    }

    /** The stream's transport was set up. */
    public void onSetup() {
    }

    /** The stream's transport was released. */
    public void onTeardown() {
    }

    /** Trailers were received. */
    public void onFailure(TypedBundle trailers) {
    }
}
