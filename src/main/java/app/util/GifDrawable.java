package app.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * An animated image's drawable. Stand-in for the frame player, which is not rebuilt here: it shows
 * the first frame, after the frame transformation set on it.
 */
public class GifDrawable extends Drawable {
    public final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    public Bitmap firstFrame;
    public boolean isRecycled;
    public ResourceTransformer<Bitmap> frameTransformation;

    public GifDrawable(Bitmap firstFrame) {
        this.firstFrame = UrlUtils.checkNotNull(firstFrame);
    }

    public Bitmap getFirstFrame() {
        return firstFrame;
    }

    public void setFrameTransformation(ResourceTransformer<Bitmap> frameTransformation, Bitmap firstFrame) {
        this.frameTransformation = UrlUtils.checkNotNull(frameTransformation);
        this.firstFrame = UrlUtils.checkNotNull(firstFrame);
        invalidateSelf();
    }

    /** The bytes the shown frame takes. */
    public int getSize() {
        return Objects2.bitmapByteSize(firstFrame);
    }

    /** Nothing plays, so there is nothing to stop. */
    public void stop() {
    }

    public void release() {
        isRecycled = true;
        firstFrame.recycle();
    }

    @Override
    public int getIntrinsicWidth() {
        return firstFrame.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return firstFrame.getHeight();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawBitmap(firstFrame, null, getBounds(), paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }
}
