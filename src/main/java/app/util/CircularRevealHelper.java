/*
 * Draws a circular reveal of a view that implements CanvasDrawable, using one of three techniques
 * picked from the API level held in revealMode. Callers set the circle through setRevealInfo,
 * which keeps a private copy and, in clip-path mode, rebuilds clipPath. drawReveal then paints the
 * revealed circle, an optional scrim, and an overlay drawable centered on the circle. In
 * bitmap-shader mode the view's own rendering must first be cached with updateCacheShader, because
 * the circle is filled with a shader over that bitmap, and clearCacheShader drops it. All three
 * setters invalidate the view so the change is redrawn.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CircularRevealHelper {

    public static final int MODE_BITMAP_SHADER = 0;
    public static final int MODE_CLIP_PATH = 1;
    public static final int MODE_NATIVE_REVEAL = 2;

    /**
     * API 21 and up uses MODE_NATIVE_REVEAL, 18 to 20 uses MODE_CLIP_PATH, and older versions use
     * MODE_BITMAP_SHADER; for example, API 19 gives MODE_CLIP_PATH. Because this is a public
     * static field, one assignment changes the mode for every helper.
     */
    public static int revealMode = (Build.VERSION.SDK_INT >= 21) ? MODE_NATIVE_REVEAL :
            (Build.VERSION.SDK_INT >= 18) ? MODE_CLIP_PATH : MODE_BITMAP_SHADER;

    @Retention(RetentionPolicy.SOURCE)
    public @interface RevealMode {
    }

    public final View view;
    public final CanvasDrawable revealTarget;
    public final Path clipPath;
    public final Paint bitmapPaint;
    public final Paint scrimPaint;

    /**
     * A copy owned by this helper; null means there is no reveal circle.
     */
    public BackgroundState revealInfo;
    public Drawable overlayDrawable;

    /**
     * In bitmap-shader mode hasRevealArea also requires this flag, so no circle is drawn before
     * the cache exists.
     */
    public boolean hasCacheShader;
    /**
     * True only while updateCacheShader renders the view. This suppresses the scrim and overlay so
     * they are not baked into the cached bitmap.
     */
    public boolean isBuildingCache;

    public static final boolean DEBUG_DRAW = false;
    public Paint strokePaint;

    /**
     * revealTarget must also be a View, or the cast throws ClassCastException.
     */
    public CircularRevealHelper(CanvasDrawable revealTarget) {
        this.revealTarget = revealTarget;
        this.view = (View) revealTarget;

        // Clearing the will-not-draw flag makes the view's draw pass run, which is where
        // drawReveal is used.
        view.setWillNotDraw(false);

        clipPath = new Path();
        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
        scrimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        scrimPaint.setColor(Color.TRANSPARENT);
    }

    public void updateCacheShader() {
        if (revealMode != MODE_BITMAP_SHADER) {
            return;
        }

        isBuildingCache = true;
        hasCacheShader = false;
        view.buildDrawingCache();

        Bitmap bitmap = view.getDrawingCache();

        boolean shouldDraw = bitmap != null;
        // When the view gives no drawing cache but has a size, it is drawn into a new ARGB_8888
        // bitmap of that size; a zero-sized view gets no new shader.
        if (bitmap == null && view.getWidth() != 0 && view.getHeight() != 0) {
            bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
            shouldDraw = true;
        }

        if (shouldDraw) {
            // CLAMP repeats the edge pixels for any part of the circle that falls outside the
            // bitmap.
            bitmapPaint.setShader(
                    new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        }

        isBuildingCache = false;
        hasCacheShader = true;
    }

    /**
     * Only bitmap-shader mode has a cache to release; the other modes return at once without
     * invalidating.
     */
    public void clearCacheShader() {
        if (revealMode != MODE_BITMAP_SHADER) {
            return;
        }

        hasCacheShader = false;
        view.destroyDrawingCache();
        bitmapPaint.setShader(null);
        view.invalidate();
    }

    public void setRevealInfo(BackgroundState revealInfo) {
        if (revealInfo == null) {
            this.revealInfo = null;
        } else {
            if (this.revealInfo == null) {
                this.revealInfo = new BackgroundState(revealInfo);
            } else {
                this.revealInfo.set(revealInfo);
            }

            // When MathUtils2.isAtLeast reports that the radius reaches the farthest-corner
            // distance (tolerance 1e-4), the stored radius becomes Float.MAX_VALUE. For example,
            // in a 100x100 view centered at (0,0), that distance is about 141.42.
            if (MathUtils2.isAtLeast(
                    revealInfo.radius, computeMaxRadius(revealInfo), 1e-4f)) {
                this.revealInfo.radius = Float.MAX_VALUE;
            }
        }

        updateClipPath();
    }

    /**
     * Returns a copy so callers cannot change the helper's state. When the copy reports isInvalid,
     * its radius is replaced by the farthest-corner distance.
     */
    public BackgroundState getRevealInfo() {
        if (revealInfo == null) {
            return null;
        }

        BackgroundState result = new BackgroundState(revealInfo);

        if (result.isInvalid()) {
            result.radius = computeMaxRadius(result);
        }

        return result;
    }

    public void setScrimColor(int color) {
        scrimPaint.setColor(color);
        view.invalidate();
    }

    public int getScrimColor() {
        return scrimPaint.getColor();
    }

    public Drawable getOverlayDrawable() {
        return overlayDrawable;
    }

    public void setOverlayDrawable(Drawable overlayDrawable) {
        this.overlayDrawable = overlayDrawable;
        view.invalidate();
    }

    /**
     * The path is read only in clip-path mode, so the other modes just invalidate.
     */
    private void updateClipPath() {
        if (revealMode == MODE_CLIP_PATH) {
            clipPath.rewind();

            if (revealInfo != null) {
                clipPath.addCircle(
                        revealInfo.centerX, revealInfo.centerY, revealInfo.radius, Path.Direction.CW);
            }
        }

        view.invalidate();
    }

    /**
     * Distance from the circle center to the farthest corner of the rectangle (0,0) to
     * (width,height).
     */
    private float computeMaxRadius(BackgroundState revealInfo) {
        return MathUtils2.distanceToFurthestCorner(
                revealInfo.centerX,
                revealInfo.centerY,
                0f,
                0f,
                view.getWidth(),
                view.getHeight());
    }

    /**
     * With no reveal area the target is drawn in full. The overlay is drawn last in every case, so
     * it sits above the scrim.
     */
    public void drawReveal(Canvas canvas) {
        if (hasRevealArea()) {
            switch (revealMode) {
                case MODE_BITMAP_SHADER: {
                    // bitmapPaint's shader fills the circle with the cached image of the view, so
                    // draw2 is not called in this mode.
                    canvas.drawCircle(
                            revealInfo.centerX, revealInfo.centerY, revealInfo.radius, bitmapPaint);
                    if (shouldDrawScrim()) {
                        canvas.drawCircle(
                                revealInfo.centerX,
                                revealInfo.centerY,
                                revealInfo.radius,
                                scrimPaint);
                    }
                    break;
                }

                case MODE_CLIP_PATH: {
                    int save = canvas.save();
                    // Clipping between save and restoreToCount limits both the target and the
                    // full-size scrim rectangle to the circle.
                    canvas.clipPath(clipPath);

                    revealTarget.draw2(canvas);
                    if (shouldDrawScrim()) {
                        canvas.drawRect(0f, 0f, view.getWidth(), view.getHeight(), scrimPaint);
                    }

                    canvas.restoreToCount(save);
                    break;
                }

                case MODE_NATIVE_REVEAL: {
                    // No circle is drawn here; the target and scrim are painted over the whole
                    // view.
                    revealTarget.draw2(canvas);
                    if (shouldDrawScrim()) {
                        canvas.drawRect(0f, 0f, view.getWidth(), view.getHeight(), scrimPaint);
                    }
                    break;
                }

                default: {
                    throw new IllegalStateException(CryptoUtils.decodeWithKeyTable("", (short) (HashUtils.seed() ^ 0xFFFFAAFD), (short) (HashUtils.seed() ^ 0xFFFFF78E)) + revealMode);
                }
            }
        } else {
            revealTarget.draw2(canvas);
            if (shouldDrawScrim()) {
                canvas.drawRect(0f, 0f, view.getWidth(), view.getHeight(), scrimPaint);
            }
        }
        drawOverlay(canvas);
    }

    private void drawOverlay(Canvas canvas) {
        if (shouldDrawOverlay()) {
            Rect bounds = overlayDrawable.getBounds();
            // These offsets center the drawable's bounds on the reveal center. For example, a
            // 40x20 overlay with center (100,50) is translated by (80,40). The translation is
            // undone afterward, so later drawing is unaffected.
            float dx = revealInfo.centerX - bounds.width() / 2f;
            float dy = revealInfo.centerY - bounds.height() / 2f;
            canvas.translate(dx, dy);
            overlayDrawable.draw(canvas);
            canvas.translate(-dx, -dy);
        }
    }

    public boolean isRevealed() {
        // True when revealTarget.isDirty() and there is no circle left to draw.
        return revealTarget.isDirty() && !hasRevealArea();
    }

    private boolean hasRevealArea() {
        // A null or invalid reveal counts as no area in every mode.
        boolean revealInfoIsEmpty = revealInfo == null || revealInfo.isInvalid();
        if (revealMode == MODE_BITMAP_SHADER) {
            return !revealInfoIsEmpty && hasCacheShader;
        } else {
            return !revealInfoIsEmpty;
        }
    }

    private boolean shouldDrawScrim() {
        // A zero-alpha color, such as the initial TRANSPARENT, skips the scrim draw.
        return !isBuildingCache && Color.alpha(scrimPaint.getColor()) != 0;
    }

    private boolean shouldDrawOverlay() {
        return !isBuildingCache && overlayDrawable != null && revealInfo != null;
    }

    /**
     * Draws the target unclipped, then the scrim as a circle, then two outline rings: black 10
     * wide, with red 5 wide on top.
     */
    private void drawRevealWithShadow(Canvas canvas) {
        revealTarget.draw2(canvas);

        if (shouldDrawScrim()) {
            canvas.drawCircle(
                    revealInfo.centerX,
                    revealInfo.centerY,
                    revealInfo.radius,
                    scrimPaint);
        }

        if (hasRevealArea()) {
            drawStroke(canvas, Color.BLACK, 10f);
            drawStroke(canvas, Color.RED, 5f);
        }

        drawOverlay(canvas);
    }

    private void drawStroke(Canvas canvas, int color, float lineWidth) {
        strokePaint.setColor(color);
        strokePaint.setStrokeWidth(lineWidth);
        // The radius is inset by half the line width so the stroke lies inside the circle; radius
        // 100 with width 10 draws at 95, covering 90 to 100.
        canvas.drawCircle(
                revealInfo.centerX,
                revealInfo.centerY,
                revealInfo.radius - lineWidth / 2f,
                strokePaint);
    }
}
