/*
 * Merge strategy where the right value always wins, even when it is null.
 */
package app.util;

public class OverwritingMerger extends MergerBase {
    public OverwritingMerger(MergeConfig config) {
        super(config);
    }

    @Override
    public Object merge(Object leftValue, Object rightValue) {
        return rightValue;
    }
}
