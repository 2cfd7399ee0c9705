/*
 * Turns source and target sizes into a scale of 1 over a power of two, large enough to cover the
 * bigger ratio.
 */
package app.util;

public class SampleSizeCalculator extends OpenGLStateHelper {


    @Override
    public float computeSampleSize(int srcWidth, int srcHeight, int dstWidth, int dstHeight) {
        // 源尺寸与目标尺寸之比中的较大者，向上取整。
        int maxSampleSize = (int) Math.ceil(Math.max((float) srcHeight / dstHeight, (float) srcWidth / dstWidth));
        // 不大于该比值的最大 2 的幂，至少为 1。
        int power = Math.max(1, Integer.highestOneBit(maxSampleSize));
        // 不足该比值时再翻一倍，得到不小于该比值的 2 的幂。
        int exponent = power >= maxSampleSize ? 0 : 1;
        // Height 900 to 300 gives ratio 3: power 2, exponent 1, result 1/4; any ratio of 1 or
        // below gives 1f.
        return 1f / (power << exponent);
    }

    @Override
    public DecodeMode getDecodeMode(int srcWidth, int srcHeight, int dstWidth, int dstHeight) {
        return DecodeMode.DEFAULT;
    }

}
