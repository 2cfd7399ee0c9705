/*
 * Exposes three view ids from the app's generated R class as named int constants.
 */
package app.util;

import com.zebra.mdna.dg.R;

public final class ResourceIds65 {
    public final static int TITLE_RES_ID = R.id.action_bar_title;
    public final static int ICON_RES_ID = R.id.action_bar;
    public final static int LABEL_RES_ID = R.id.realtabcontent;
}
