/*
 * A mutable holder for one float, read through a static getter and written through an instance
 * setter.
 */
package app.util;

public class FloatBox {
    public float value;

    public FloatBox() {}

    /**
     * The access argument is ignored, so this builds the same object as the no-arg constructor.
     */
    public FloatBox(FloatBoxAccess access) {
        this();
    }

    public static float getValue(FloatBox box) {
        return box.value;
    }

    public void setValue(float value) {
        this.value = value;
    }
}
