/*
 * Wraps the material shape model: builder reads the corner shape from a widget's attributes,
 * default style attribute and default style resource, and the builder's build gives a CornerShape
 * rather than the base type.
 */
package app.util;

import android.content.Context;
import android.util.AttributeSet;
import com.google.android.material.shape.ShapeAppearanceModel;

/** The corner shape a widget's attributes and style give it. */
public class CornerShape extends ShapeAppearance {
    public CornerShape(ShapeAppearanceModel model) {
        super(model);
    }

    public static Builder builder(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        return new Builder(ShapeAppearanceModel.builder(context, attrs, defStyleAttr, defStyleRes));
    }

    public static class Builder extends ShapeAppearance.Builder {
        public Builder(ShapeAppearanceModel.Builder builder) {
            super(builder);
        }

        @Override
        public CornerShape build() {
            // Builds the wrapped material builder, then wraps the resulting model.
            return new CornerShape(builder.build());
        }
    }
}
