/*
 * Keeps a ListenerList's surface size in step with a SurfaceHolder: a change stores the new width
 * and height and then notifies the list, and destruction clears the stored surface. Creation does
 * nothing, so no size is stored until the first change arrives.
 */
package app.util;

import android.util.Log;
import android.view.SurfaceHolder;

public class SurfaceCallback implements SurfaceHolder.Callback {

    public final ListenerList owner;

    public SurfaceCallback(ListenerList owner) {
        this.owner = owner;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {}

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        ListenerList.setSurface(owner, null);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // A null holder is logged as an error and returns before the stored size or the listeners
        // are touched.
        if(holder == null)
        {
            String tag = ListenerList.getLogTag();
            short key = (short) (MaskKey.value() ^ 0xffffdd60);
            int[] decoded = new int[""
                    .length()];
            CodePointCursor cursor = new CodePointCursor("");
            int count = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.nextCodePoint();
                CharCodec mapper = CharCodec.forCodePoint(codePoint);
                decoded[count] = mapper.fromOrdinal(mapper.toOrdinal(codePoint) - (key + key + count));
                count++;
            }
            Log.e(tag, new String(decoded, 0, count));
            return;
        }
        ListenerList.setSurface(owner, new Candidate(width, height));
        // Notifying after setSurface lets listeners read the new size.
        ListenerList.notifySurfaceChanged(owner);
    }
}
