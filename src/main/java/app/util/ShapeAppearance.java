package app.util;

import android.content.Context;
import android.graphics.RectF;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;

/** The corners of a shape (the Material shape appearance it holds). */
public class ShapeAppearance {
    public final ShapeAppearanceModel model;

    public ShapeAppearance(ShapeAppearanceModel model) {
        this.model = model;
    }

    public static Builder defaultBuilder() {
        return new Builder(ShapeAppearanceModel.builder());
    }

    /** The shape of a shape-appearance style, with an overlay style on top. */
    public static Builder fromAttributes(Context context, int shapeAppearanceResId, int overlayResId) {
        return new Builder(ShapeAppearanceModel.builder(context, shapeAppearanceResId, overlayResId));
    }

    public static Builder builder(Context context, int shapeAppearanceResId, int overlayResId) {
        return fromAttributes(context, shapeAppearanceResId, overlayResId);
    }

    /** Whether all four corners are the same rounded corner, so the shape is a rounded rectangle. */
    public boolean isRoundRect(RectF bounds) {
        return model.isRoundRect(bounds);
    }

    public Corner getCornerTreatment() {
        return new Corner(model.getTopLeftCornerSize());
    }

    public Builder toBuilder() {
        return new Builder(model.toBuilder());
    }

    /** A corner's size. */
    public static final class Corner {
        public final CornerSize size;

        public Corner(CornerSize size) {
            this.size = size;
        }

        public float getCornerRadius(RectF bounds) {
            return size.getCornerSize(bounds);
        }
    }

    public static class Builder {
        public final ShapeAppearanceModel.Builder builder;

        public Builder(ShapeAppearanceModel.Builder builder) {
            this.builder = builder;
        }

        public ShapeAppearance build() {
            return new ShapeAppearance(builder.build());
        }
    }
}
