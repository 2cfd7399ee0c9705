/*
 * A path made of VariantValue segments that can be deep-copied and printed as text.
 */
package app.util;

public class PathSpec implements Cloneable {

    public VariantValue[] values;

    /**
     * Builds a new array and fills it with each source segment's clone() result, so the copy does
     * not share the source's array.
     */
    public PathSpec(PathSpec pathSpec) {
        this.values = new VariantValue[pathSpec.values.length];
        int i = 0;
        while (true) {
            VariantValue[] variantValueArr = this.values;
            if (i < variantValueArr.length) {
                this.values[i] = (VariantValue) pathSpec.values[i].clone();
                i++;
            } else {
                return;
            }
        }
    }

    /**
     * Keeps the given array itself, so later changes to that array show in this path.
     */
    public PathSpec(VariantValue[] variantValueArr) {
        this.values = variantValueArr;
    }

    @Override
    public Object clone() {
        return new PathSpec(this);
    }

    @Override
    public String toString() {
        StringBuffer stringBuffer = new StringBuffer();
        int i = 0;
        while (true) {
            VariantValue[] variantValueArr = this.values;
            if (i >= variantValueArr.length) {
                return stringBuffer.toString();
            }
            // A '/' goes between two neighbouring segments only when neither has type code 4.
            // Segments of types 1, 1 get one '/', while 1, 4, 1 get none.
            if (i > 0 && variantValueArr[i - 1].type.type != 4 && this.values[i].type.type != 4) {
                stringBuffer.append('/');
            }
            stringBuffer.append(this.values[i].toString());
            i++;
        }
    }
}
