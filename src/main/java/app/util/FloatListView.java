/*
 * Seek view whose value list can come from a float array resource named in its XML attributes. The
 * three-argument constructor reads that resource and passes the floats to setValueList. The value
 * overrides only delegate to the superclass.
 */
package app.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

public class FloatListView extends AbstractSeekView<FloatListView, SeekValue, Subscriber2> {
    public FloatListView(Context context) {
        this(context, null);
    }

    public FloatListView(Context context, AttributeSet attrs) {
        this(context, attrs, ResourceIds25.DEFAULT_STYLE);
    }

    public FloatListView(Context context, AttributeSet attributes, int defStyle) {
        super(context, attributes, defStyle);
        // Only one attribute is requested, so index 0 below refers to VALUES_ATTR.
        TypedArray array = context.obtainStyledAttributes(attributes, new int[] { ResourceIds25.VALUES_ATTR });
        if (array.hasValue(0)) {
            int id = array.getResourceId(0, 0);
            // The attribute holds a resource id, which is opened as its own typed array so each
            // entry can be read as a float.
            TypedArray valuesArray = array.getResources().obtainTypedArray(id);
            List<Float> values = readFloatArray(valuesArray);
            setValueList(values);
        }
        array.recycle();
    }

    @Override
    public void setValues(Float... values) {
        super.setValues(values);
    }

    @Override
    public void setValueList(List<Float> valueList) {
        super.setValueList(valueList);
    }

    @Override
    public List<Float> getValueList() {
        return super.getValueList();
    }

    public static List<Float> readFloatArray(TypedArray array) {
        List<Float> values = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            // Entries with no value at an index come back as -1f rather than being skipped, so
            // list positions match array positions.
            values.add(array.getFloat(i, -1));
        }
        return values;
    }
}
