package app.util;

import android.graphics.Matrix;
import android.util.Property;
import android.widget.ImageView;

public class MatrixProperty extends Property<ImageView, Matrix> {

    public final Matrix tempMatrix = new Matrix();

    public MatrixProperty() {
        super(Matrix.class, CryptoUtils.decodeWithOffset("", (short) (KeyBias.value() ^ 0xfffff62c),
                (short) (KeyBias.value() ^ 0xffffb484)));
    }

    @Override
    public void set(ImageView object, Matrix value) {
        object.setImageMatrix(value);
    }

    @Override
    public Matrix get(ImageView object) {
        tempMatrix.set(object.getImageMatrix());
        return tempMatrix;
    }

}
