/*
 * Reports TextureView surface sizes to a ListenerList. Availability and size changes both store
 * the new width and height as a Candidate and then refresh the list, in that order. Destruction
 * returns false, and frame updates are ignored.
 */
package app.util;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

public class SurfaceSizeListener implements TextureView.SurfaceTextureListener {

    public final ListenerList host;

    public SurfaceSizeListener(ListenerList listenerList) {
        host = listenerList;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTex, int width, int height) {
        // A newly available surface is treated as a size change, so its first dimensions reach the
        // list by the same path.
        onSurfaceTextureSizeChanged(surfaceTex, width, height);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTex) {
        // Returning false tells TextureView that this listener takes over releasing the
        // SurfaceTexture, so the view does not release it after this call.
        return false;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTex, int width, int height) {
        // The size is stored before refresh so that the refresh works from the new dimensions.
        ListenerList.setSurfaceSize(host, new Candidate(width, height));
        ListenerList.refresh(host);
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTex) {
    }
}
