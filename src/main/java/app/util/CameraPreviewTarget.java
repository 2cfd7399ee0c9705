/*
 * Holds the surface a Camera preview is drawn to, either a SurfaceHolder or a SurfaceTexture.
 * applyPreviewTo hands whichever one was supplied to the camera. Each constructor throws
 * IllegalArgumentException on a null argument, so exactly one field is non-null after
 * construction.
 */
package app.util;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;

public class CameraPreviewTarget {
    public SurfaceTexture previewTexture;
    public SurfaceHolder previewHolder;

    public CameraPreviewTarget(SurfaceHolder holder) {
        if (holder != null) {
            previewHolder = holder;
            return;
        }
        // Builds the exception message code point by code point: each is classified by
        // Utf8Category, shifted by key plus its position plus shift, and mapped back. The keys are
        // shorts, so each seed XOR constant is cut to 16 bits.
        short key = (short) (SeedGenerator.getSeed() ^ -21592);
        short shift = (short) (SeedGenerator.getSeed() ^ -29869);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(codePoint);
            int value = category.encodeValue(codePoint);
            int position = index;
            int offset = key + position;
            codes[index] = category.decodeValue(offset + value + shift);
            ++index;
        }
        String message = new String(codes, 0, index);
        throw new IllegalArgumentException(message);
    }

    public CameraPreviewTarget(SurfaceTexture surfaceTexture) {
        if (surfaceTexture == null) {
            throw new IllegalArgumentException(LegacyUtils.decodeStringOffset("", (short) (KeyProviderE.getKey() ^ 0x739f)));
        } else {
            previewTexture = surfaceTexture;
        }
    }

    public SurfaceHolder getPreviewHolder() {
        return previewHolder;
    }

    public SurfaceTexture getPreviewTexture() {
        return previewTexture;
    }

    public void applyPreviewTo(Camera camera) throws IOException {
        // The holder is used when present; otherwise the texture set by the other constructor goes
        // to the camera.
        if (previewHolder != null) {
            camera.setPreviewDisplay(previewHolder);
        } else {
            camera.setPreviewTexture(previewTexture);
        }

    }
}
