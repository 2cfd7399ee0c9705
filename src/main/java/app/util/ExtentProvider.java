/*
 * Transition listener whose end value is the view's x plus its extent, read fresh on each call.
 */
package app.util;

public class ExtentProvider extends ValueTransitionListener {
    public final AnimatedView params;

    public ExtentProvider(AnimatedView params) {
        super(params, null);
        this.params = params;
    }

    @Override
    public float computeEndValue() {
        return this.params.x + this.params.extent;
    }
}
