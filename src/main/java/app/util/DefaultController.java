package app.util;

/** Fails fast when a pooled object is used while it sits released in its pool. */
public class DefaultController extends CallController {
    public volatile boolean released;

    @Override
    public void start() {
        if (released) {
            throw new IllegalStateException();
        }
    }

    @Override
    public void setActive(boolean released) {
        this.released = released;
    }
}
