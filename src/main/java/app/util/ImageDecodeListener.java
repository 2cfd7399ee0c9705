/*
 * Partial-image listener for the Android ImageDecoder that declines every partial result, so an
 * incomplete image causes the decode to fail with its exception.
 */
package app.util;

import android.graphics.ImageDecoder;

public class ImageDecodeListener implements ImageDecoder.OnPartialImageListener {
    public final HeaderListener owner;

    public ImageDecodeListener(HeaderListener owner) {
        this.owner = owner;
    }

    @Override
    public boolean onPartialImage(ImageDecoder.DecodeException e) {
        return false;
    }
}
