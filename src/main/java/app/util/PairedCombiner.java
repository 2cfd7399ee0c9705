/*
 * An AsyncLoader that resolves both sources of its SourceHolder through the AsyncRunner and passes
 * the two results, first source first, with the Context2, to the AsyncPairFunction. toString
 * reports the combiner's text.
 */
package app.util;

public class PairedCombiner implements AsyncLoader {
    public final SourceHolder source;
    public final AsyncPairFunction combiner;

    public PairedCombiner(SourceHolder source, AsyncPairFunction combiner) {
        this.source = source;
        this.combiner = combiner;
    }

    @Override // app.util.AsyncLoader
    public ClosingFuture load(Context2 keyer, AsyncRunner accessor) throws Exception {
        return this.combiner.apply(keyer, accessor.getResult(SourceHolder.first(this.source)), accessor.getResult(SourceHolder.second(this.source)));
    }

    @Override
    public String toString() {
        return this.combiner.toString();
    }
}
