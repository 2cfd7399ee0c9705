package app.util;

/** A corner size interpolated over part of a transition, fixed once computed. */
public class ConstantMeasurer extends FixedRectMeasure {
    public ConstantMeasurer(float size) {
        super(size);
    }
}
