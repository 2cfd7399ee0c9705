package app.util;

import com.zebra.mdna.dg.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Frame layout params carrying a horizontal alignment and a weight.
 */
public class WeightedLayoutParams extends FrameLayout.LayoutParams {

    /**
     * Constant value that specifies end alignment.
     */
    public static final int ALIGN_END = 2;

    /**
     * Constant value that specifies center alignment.
     */
    public static final int ALIGN_CENTER = 1;

    /**
     * Constant value that specifies start alignment.
     */
    public static final int ALIGN_START = 0;

    /**
     * The default value for {@code weight}.
     */
    public static final float DEFAULT_WEIGHT = 0.5f;

    public int align = ALIGN_START;
    public float weight = DEFAULT_WEIGHT;

    public WeightedLayoutParams(int width, int height) {
        super(width, height);
    }

    public WeightedLayoutParams(int width, int height, int gravity) {
        super(width, height, gravity);
    }

    /**
     * Reads the <strong>align</strong> and <strong>weight</strong> attributes in addition to
     * the inherited ones.
     */
    public WeightedLayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);

        TypedArray a = c.obtainStyledAttributes(attrs, R.styleable.WeightedLayoutParams);
        this.align = a.getInt(R.styleable.WeightedLayoutParams_align, ALIGN_START);
        setWeight(a.getFloat(R.styleable.WeightedLayoutParams_weight, DEFAULT_WEIGHT));
        a.recycle();
    }

    public WeightedLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }

    public WeightedLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }

    public WeightedLayoutParams(FrameLayout.LayoutParams source) {
        super(source);
    }

    /**
     * Defines how this child is to be horizontally aligned within its space.
     *
     * @param align {@link #ALIGN_START}, {@link #ALIGN_CENTER}, or {@link #ALIGN_END}.
     *   The default is {@link #ALIGN_START}.
     */
    public void setAlign(int align) {
        this.align = align;
    }

    /**
     * Returns how this child is horizontally aligned within its space.
     *
     * @return {@link #ALIGN_START}, {@link #ALIGN_CENTER}, or {@link #ALIGN_END}.
     */
    public int getAlign() {
        return align;
    }

    /**
     * Sets the weight of this child.
     *
     * @param weight the weight of the child.
     */
    public void setWeight(float weight) {
        this.weight = weight;
    }

    /**
     * Returns the weight of this child.
     *
     * @return the weight of this child.
     */
    public float getWeight() {
        return weight;
    }
}
