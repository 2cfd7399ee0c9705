package app.util;

/** A corner size blended from two others, fixed once computed. */
public class FloatMeasurer extends FixedRectMeasure {
    public FloatMeasurer(float size) {
        super(size);
    }
}
