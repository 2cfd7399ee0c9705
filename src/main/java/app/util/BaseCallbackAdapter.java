package app.util;

/** A subscription proxy whose listener also takes children and errors that come with options. */
public class BaseCallbackAdapter<T extends BundleCallback> extends SubscriptionCallbackProxy<T> {
    public BaseCallbackAdapter(T target) {
        super(target);
    }
}
