package app.util;

import android.content.Context;
import android.content.res.TypedArray;

public final class AppearanceResolver {
    private AppearanceResolver() {
    }

    /** The text appearance style the attribute names, or null when it names none. */
    public static TextAppearance resolveTextStyle(Context context, TypedArray attributes, int index) {
        int id = attributes.getResourceId(index, 0);
        return id == 0 ? null : new TextAppearance(context, id);
    }
}
