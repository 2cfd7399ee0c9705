package app.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A slider holding one or more thumb values, kept in ascending order.
 *
 * @param <S> the slider type
 * @param <L> its value listener type
 * @param <T> its touch listener type
 */
public abstract class AbstractSeekView<S, L, T> extends View {
    public final ArrayList<Float> values = new ArrayList<>();

    public AbstractSeekView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setValues(Float... values) {
        setValueList(Arrays.asList(values));
    }

    public void setValueList(List<Float> valueList) {
        if (valueList.isEmpty()) {
            throw new IllegalArgumentException();
        }
        ArrayList<Float> sorted = new ArrayList<>(valueList);
        Collections.sort(sorted);
        if (sorted.equals(values)) {
            return;
        }
        values.clear();
        values.addAll(sorted);
        invalidate();
    }

    public List<Float> getValueList() {
        return new ArrayList<>(values);
    }
}
