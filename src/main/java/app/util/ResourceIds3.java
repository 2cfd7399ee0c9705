/*
 * Exposes four view ids from the app's generated R.id class under generic constant names.
 */
package app.util;

import com.zebra.mdna.dg.R;

public final class ResourceIds3 {
    public static final int RESOURCE_ID_A = R.id.imageSmiley;

    public static final int RESOURCE_ID_B = R.id.textContactCount;

    public static final int RESOURCE_ID_C = R.id.buttonLogo;

    public static final int RESOURCE_ID_D = R.id.buttonExit;
}
