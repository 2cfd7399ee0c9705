/*
 * Gives animators get and set access to a host's reveal: get reads host.getScaleType(), and set
 * wraps the value in a new BackgroundState for setScaleType.
 */
package app.util;

import android.util.Property;

/** The circular reveal of a view, as an animatable property. */
public class RevealInfoProperty extends Property<DrawableHost, RevealInfo> {
    public static final RevealInfoProperty INSTANCE = new RevealInfoProperty();

    public RevealInfoProperty() {
        // Registered without a property name.
        super(RevealInfo.class, null);
    }

    @Override
    public RevealInfo get(DrawableHost host) {
        return host.getScaleType();
    }

    @Override
    public void set(DrawableHost host, RevealInfo value) {
        host.setScaleType(new BackgroundState(value));
    }
}
