package app.util;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.shape.ShapeAppearanceModel;

/** The button that the extended floating action button draws on: the material library's button. */
public class FabButton extends MaterialButton {
    public FabButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setShapeModel(ShapeAppearanceModel shapeModel) {
        setShapeAppearanceModel(shapeModel);
    }
}
