package app.util;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.util.Property;

import com.google.android.material.animation.MotionSpec;

/**
 * A motion spec of the material library (an animator resource) as an {@link AnimationSpec}: its timing
 * spans the whole motion, and it keeps the spec's values and timings per property.
 */
public class PropertyMotionSpec extends AnimationSpec {
    public final MotionSpec spec;

    public PropertyMotionSpec(MotionSpec spec) {
        super(0, spec.getTotalDuration());
        this.spec = spec;
    }

    public boolean hasPropertyValues(String name) {
        return spec.hasPropertyValues(name);
    }

    /** A copy of the property's values: set it back with {@link #setPropertyValues}. */
    public PropertyValuesHolder[] getPropertyValues(String name) {
        return spec.getPropertyValues(name);
    }

    public void setPropertyValues(String name, PropertyValuesHolder[] values) {
        spec.setPropertyValues(name, values);
    }

    public <T> ObjectAnimator getAnimator(String name, T target, Property<T, ?> property) {
        return spec.getAnimator(name, target, property);
    }
}
