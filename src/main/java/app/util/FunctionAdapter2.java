/*
 * Adapts a four-input combiner to the ResultMapper2 interface. The combiner supplies its four
 * inputs, the loader resolves them, and the stored function is applied to them together with the
 * context.
 */
package app.util;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public class FunctionAdapter2 implements ResultMapper2 {
    public final FourWayCombiner function;
    public final QuadFunction args;

    public FunctionAdapter2(FourWayCombiner function, QuadFunction args) {
        this.function = function;
        this.args = args;
    }

    @Override
    @NullableDecl
    public Object compute(Context2 inputs, AsyncRunner asyncLoader) throws Exception {
        // Resolves all four inputs through asyncLoader in order before the call, and passes the
        // context as the first argument.
        return this.args.apply(inputs, asyncLoader.getResult(FourWayCombiner.firstInput(this.function)), asyncLoader.getResult(FourWayCombiner.secondInput(this.function)), asyncLoader.getResult(FourWayCombiner.thirdInput(this.function)), asyncLoader.getResult(FourWayCombiner.fourthInput(this.function)));
    }

    @Override
    public String toString() {
        return this.args.toString();
    }
}
