package app.util;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;

/** Shape models as the extended button builds them, handed on to the material library's shape theming. */
public final class ShapeModel {
    /** Corners of half the shorter side: a pill. */
    public static final CornerSize PILL = ShapeAppearanceModel.PILL;

    private ShapeModel() {
    }

    public static ShapeAppearanceModel.Builder builder(
            Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, CornerSize defaultCornerSize) {
        return ShapeAppearanceModel.builder(context, attrs, defStyleAttr, defStyleRes, defaultCornerSize);
    }
}
