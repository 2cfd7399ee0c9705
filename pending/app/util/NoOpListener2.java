package app.util;

public class NoOpListener2 implements LifecycleCallbacks {
    @Override // app.util.LifecycleCallbacks
    public void onStart() {
    }

    @Override // app.util.LifecycleCallbacks
    public void onStop() {
    }

    @Override // app.util.LifecycleCallbacks
    public void onRequestRecycled() {
    }
}
