/*
 * Reads a host's styled attributes and turns them into a StyleBundle: supply() obtains a
 * TypedArray from the host's context, the attribute set, the default style attribute and the
 * host's default style resource, converts it, then recycles it.
 */
package app.util;

import android.content.res.TypedArray;
import android.util.AttributeSet;

public class StyleableParser implements StyleSupplier {
    public final StyledHost host;
    public final AttributeSet attributes;
    public final int defStyleAttr;

    public StyleableParser(StyledHost host, AttributeSet attributes, int defStyleAttr) {
        this.host = host;
        this.attributes = attributes;
        this.defStyleAttr = defStyleAttr;
    }

    @Override
    public StyleBundle supply() {
        TypedArray typedArray = AttributeReader.obtainStyledAttributes(host.getContext(), attributes, ResourceIds55.STYLE_ATTRS, defStyleAttr, StyledHost.getDefaultStyleRes());
        StyleBundle result = StyledHost.createFromAttributes(host.getContext(), typedArray);
        // The array is released only after createFromAttributes has read it, so nothing here
        // touches it afterwards.
        typedArray.recycle();
        return result;
    }
}
