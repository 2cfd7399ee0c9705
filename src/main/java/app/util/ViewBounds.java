/*
 * Records a view's on-screen rectangle once, at construction: left and top from
 * getLocationOnScreen, right and bottom by adding width and height. Later moves of the view are
 * not reflected.
 */
package app.util;

import android.view.View;

public class ViewBounds {
    public int left;
    public int top;
    public int right;
    public int bottom;

    public ViewBounds(View v) {
        int[] vCord = new int[2];
        v.getLocationOnScreen(vCord);
        left = vCord[0];
        // A view at x 40 with width 100 gives right 140.
        right = left + v.getWidth();
        top = vCord[1];
        bottom = top + v.getHeight();
    }
}
