/*
 * Drawable that paints one frame of a shared-element transform between a start bounds and an end
 * bounds. updateForProgress runs at 0 in the constructor and again through setProgress whenever
 * the value changes. It moves a point along the motion path, sizes the start and end rectangles
 * through the layout calculator, builds the morphing shape path, interpolates the elevation and
 * shadow offsets, picks the fade alphas, and then invalidates. draw only reads that state. The
 * static accessors expose the views and the private progress setter to other classes, and changes
 * to alpha or color filter are rejected.
 */
package app.util;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import androidx.core.util.Preconditions;
import androidx.transition.PathMotion;

public final class SharedElementDrawable extends Drawable {
    /**
     * Shadow color with alpha 0x2D; the same value appears as the literal 754974720 passed to
     * setShadowLayer.
     */
    public static final int SHADOW_COLOR = 0x2D000000;
    public static final int GRAY = 0xFF888888;
    /**
     * These factors scale the horizontal and vertical shadow offsets in horizontalFraction and
     * verticalFraction.
     */
    public static final float OFFSET_FACTOR = 0.3F;
    public static final float HEIGHT_FACTOR = 1.5F;

    public QuadShape dimensions;
    public final float startElevation;
    public final float screenWidth;
    public float elevation;
    public final float screenHeight;
    public final float endElevation;
    public IdFlagPair alphaValues;
    public final ShapeAppearance startShape;
    public final ShapeAppearance endShape;
    public final PathProvider pathProvider = new PathProvider();
    public float shadowOffsetY;
    public final PathMeasure pathMeasure;
    public final RectF startRect;
    public final RectF endRect;
    public final RectF startRectCopy;
    /**
     * Output buffer for PathMeasure.getPosTan. Index 0 holds the x and index 1 the y of the
     * current point on the motion path; the buffer is seeded with the top center of the start
     * bounds.
     */
    public final float[] center = new float[2];
    public final ZpQuad config;
    public final Paint startPaint = new Paint();
    public final Paint endPaint = new Paint();
    public final Paint endShadowPaint = new Paint();
    public final ShapeDrawableDelegate shapeDrawable = new ShapeDrawableDelegate();
    public final InterpolatorFactory alphaCalculator;
    public final Paint shadowPaint = new Paint();
    public final RectShapeBuilder layoutCalculator;
    public final float pathLength;
    public final Paint backgroundPaint = new Paint();
    public final Path path = new Path();
    public final boolean clipShadow;
    public final boolean drawDebug;
    public final RectF endRectCopy;
    public final boolean entering;
    public final RectF startBounds;
    public final Paint strokePaint = new Paint();
    public final View startView;
    public final View endView;
    public final RectF endBounds;
    /**
     * The last progress applied; setProgress compares against it to skip redundant updates.
     */
    public float progress;
    /**
     * Union of the two shaped rectangles, recreated on each update and used for all shadow
     * geometry.
     */
    public RectF currentBounds;

    public static View getStartView(SharedElementDrawable drawable) {
        return drawable.startView;
    }

    public static void setProgressOf(SharedElementDrawable drawable, float value) {
        drawable.setProgress(value);
    }

    public static View getEndView(SharedElementDrawable drawable) {
        return drawable.endView;
    }

    public SharedElementDrawable(PathMotion pathMotion, View startView, RectF startBounds, ShapeAppearance startShape,
                                 float startElevation, View endView, RectF endBounds, ShapeAppearance endShape,
                                 float endElevation, int startColor, int endColor, int endShadowColor,
                                 int endBackgroundColor, boolean enterDirection, boolean clippingEnabled,
                                 InterpolatorFactory alphaInterpolatorFactory,
                                 RectShapeBuilder layoutCalculator, ZpQuad motion, boolean debugPaint) {
        this.startView = startView;
        this.startBounds = startBounds;
        this.startShape = startShape;
        this.startElevation = startElevation;
        this.endView = endView;
        this.endBounds = endBounds;
        this.endShape = endShape;
        this.endElevation = endElevation;
        this.entering = enterDirection;
        this.clipShadow = clippingEnabled;
        this.alphaCalculator = alphaInterpolatorFactory;
        this.layoutCalculator = layoutCalculator;
        this.config = motion;
        this.drawDebug = debugPaint;
        // Screen size in pixels is read once and used later to offset the shadow according to the
        // element's position on screen.
        WindowManager wm = startView.getContext().getSystemService(WindowManager.class);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        this.screenWidth = (float) metrics.widthPixels;
        this.screenHeight = (float) metrics.heightPixels;
        this.startPaint.setColor(startColor);
        this.endPaint.setColor(endColor);
        this.endShadowPaint.setColor(endShadowColor);
        this.shapeDrawable.setFillColor(ColorStateList.valueOf(0));
        this.shapeDrawable.setShadowCompatibilityMode(2);
        this.shapeDrawable.setShadowEnabled(false);
        this.shapeDrawable.setShadowColor(GRAY);
        // All four working rectangles start as copies of the start bounds, endRect included;
        // updateForProgress(0) at the end of the constructor overwrites them.
        this.startRect = new RectF(startBounds);
        this.startRectCopy = new RectF(startBounds);
        this.endRect = new RectF(startBounds);
        this.endRectCopy = new RectF(endRect);
        // The motion path joins the top centers of the two bounds, matching how the rectangles
        // later hang from the path point.
        PointF start = topCenter(startBounds);
        PointF end = topCenter(endBounds);
        Path motionPath = pathMotion.getPath(start.x, start.y, end.x, end.y);
        pathMeasure = new PathMeasure(motionPath, false);
        pathLength = pathMeasure.getLength();
        this.center[0] = startBounds.centerX();
        this.center[1] = startBounds.top;
        this.backgroundPaint.setStyle(Paint.Style.FILL);
        this.backgroundPaint.setShader(Interpolator2.createShader(endBackgroundColor));
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeWidth(10.0F);
        // Sets up state for progress 0 so that draw has dimensions and alphaValues before any
        // setProgress call.
        updateForProgress(0.0F);
    }

    private void updateForProgress(float progress) {
        this.progress = progress;
        // Background alpha is interpolated between 0 and 255, toward 255 when entering and toward
        // 0 otherwise.
        this.backgroundPaint.setAlpha((int) (this.entering ? Interpolator2.lerp(0.0F, (float) 255, progress) : Interpolator2.lerp((float) 255, 0.0F, progress)));
        // Distance along the path is proportional to progress. For example, progress 0.25 on a 400
        // px path samples the point 100 px from its start.
        pathMeasure.getPosTan(pathLength * progress, center, null);
        float x = this.center[0];
        float y = this.center[1];
        float pathX = Preconditions.checkNotNull(PointF2.xOf(ZpQuad.getSecond(config)));
        float pathY = Preconditions.checkNotNull(PointF2.yOf(ZpQuad.getSecond(config)));
        // Sizes for both the start and the end content come from the layout calculator, using the
        // x and y of the second motion pair.
        dimensions = layoutCalculator.createQuad(progress, pathX, pathY, startBounds.width(), startBounds.height(), endBounds.width(), endBounds.height());
        // Both rectangles are centered horizontally on the path point and extend downward from it,
        // so that point is their top center.
        startRect.set(x - dimensions.startWidth / 2.0F, y, x + dimensions.startWidth / 2.0F, y + dimensions.startHeight);
        endRect.set(x - dimensions.endWidth / 2.0F, y, x + dimensions.endWidth / 2.0F, y + dimensions.endHeight);
        // The copies are what gets shaped further and unioned into currentBounds; the originals
        // keep the plain layout for shadow positions and debug outlines.
        startRectCopy.set(startRect);
        endRectCopy.set(endRect);
        float refEndX = Preconditions.checkNotNull(PointF2.xOf(ZpQuad.getThird(config)));
        float refEndY = Preconditions.checkNotNull(PointF2.yOf(ZpQuad.getThird(config)));
        // The calculator's containment answer decides which copy is reshaped. It also decides
        // whether the progress mapped through the third pair is used as is or as 1 minus it.
        boolean startContained = layoutCalculator.containsShape(dimensions);
        RectF refRect = startContained ? this.startRectCopy : this.endRectCopy;
        float refProgress = Interpolator2.mapRange(0.0F, 1.0F, refEndX, refEndY, progress);
        if (!startContained) {
            refProgress = 1.0F - refProgress;
        }

        layoutCalculator.fillRectPath(refRect, refProgress, this.dimensions);
        // Union of both copies. For example, copies (10,20,110,220) and (0,20,120,180) give
        // (0,20,120,220).
        currentBounds = new RectF(Math.min(this.startRectCopy.left, this.endRectCopy.left), Math.min(this.startRectCopy.top, this.endRectCopy.top), Math.max(this.startRectCopy.right, this.endRectCopy.right), Math.max(this.startRectCopy.bottom, this.endRectCopy.bottom));
        this.pathProvider.calculatePath(progress, startShape, endShape, startRect, startRectCopy, endRectCopy, ZpQuad.getFourth(config));
        this.elevation = Interpolator2.lerp(startElevation, endElevation, progress);
        // Offsets are truncated to whole pixels. For example, on a screen 1080 px wide with
        // centerX 810, (810/540 - 1) * 0.3 = 0.15; times elevation 8 that is 1.2, truncated to 1.
        float shadowWidth = (float) ((int) (horizontalFraction(currentBounds, screenWidth) * this.elevation));
        // For example, centerY 960 on a screen 1920 px high gives 960/1920 * 1.5 = 0.75; times
        // elevation 8 that is 6.
        this.shadowOffsetY = (float) ((int) (verticalFraction(currentBounds, screenHeight) * this.elevation));
        shadowPaint.setShadowLayer(this.elevation, shadowWidth, shadowOffsetY, 754974720);
        float alphaX = Preconditions.checkNotNull(PointF2.xOf(ZpQuad.getFirst(config)));
        float alphaY = Preconditions.checkNotNull(PointF2.yOf(ZpQuad.getFirst(config)));
        // alphaValues supplies the endPaint alpha (major) and the endShadowPaint alpha (minor),
        // and its flag orders the two layers in draw.
        alphaValues = alphaCalculator.evaluate(progress, alphaX, alphaY);
        // A zero color means no fill, so its alpha is left alone; drawFill skips such paints
        // anyway.
        if (this.endPaint.getColor() != 0) {
            endPaint.setAlpha(alphaValues.major);
        }

        if (this.endShadowPaint.getColor() != 0) {
            endShadowPaint.setAlpha(alphaValues.minor);
        }

        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        // The background fill is skipped entirely once it is fully transparent.
        if (backgroundPaint.getAlpha() > 0) {
            canvas.drawRect(this.getBounds(), this.backgroundPaint);
        }

        int debugCount = -1;
        if (this.drawDebug) {
            // The canvas is saved only in debug mode, so the debug outlines can be drawn after
            // restoring.
            debugCount = canvas.save();
        }

        // The clipped shadow is drawn only when clipping is enabled and the elevation is positive.
        if (clipShadow && elevation > 0.0F) {
            drawClippedShadow(canvas);
        }

        pathProvider.draw(canvas);
        drawFill(canvas, this.startPaint);
        // When flagged, the endPaint layer is painted first and the endShadowPaint layer lands on
        // top; otherwise the order is reversed.
        if (alphaValues.flagged) {
            drawEndShadow(canvas);
            drawStartShadow(canvas);
        } else {
            drawStartShadow(canvas);
            drawEndShadow(canvas);
        }

        if (drawDebug) {
            canvas.restoreToCount(debugCount);
            drawArcPath(canvas, startRect, path, -65281);
            drawDebugRect(canvas, startRectCopy, -256);
            drawDebugRect(canvas, startRect, -16711936);
            drawDebugRect(canvas, endRectCopy, -16711681);
            drawDebugRect(canvas, endRect, -16776961);
        }
    }

    private void drawClippedShadow(Canvas canvas) {
        canvas.save();
        // A DIFFERENCE clip excludes the shape itself, so only the part of the shadow outside it
        // shows.
        canvas.clipPath(pathProvider.getPath(), Region.Op.DIFFERENCE);
        // Above API 28 the shadow comes from the Paint shadow layer; on P and below the shape
        // drawable draws it instead.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            drawShadowPath(canvas);
        } else {
            drawShadowDrawable(canvas);
        }

        canvas.restore();
    }

    private void drawShadowPath(Canvas canvas) {
        ShapeAppearance appearance = pathProvider.getShapeAppearance();
        // Round rectangles use drawRoundRect with the radius taken from the corner treatment; any
        // other shape draws the full path.
        if (appearance.isRoundRect(currentBounds)) {
            float radius = appearance.getCornerTreatment().getCornerRadius(currentBounds);
            canvas.drawRoundRect(currentBounds, radius, radius, shadowPaint);
        } else {
            canvas.drawPath(pathProvider.getPath(), shadowPaint);
        }

    }

    private void drawShadowDrawable(Canvas canvas) {
        // Drawable bounds are the float bounds truncated to int.
        shapeDrawable.setBounds((int) currentBounds.left, (int) currentBounds.top, (int) currentBounds.right, (int) currentBounds.bottom);
        shapeDrawable.setElevation(elevation);
        shapeDrawable.setShadowOffset((int) shadowOffsetY);
        shapeDrawable.setShapeAppearance(pathProvider.getShapeAppearance());
        shapeDrawable.draw(canvas);
    }

    private void drawEndShadow(Canvas canvas) {
        drawFill(canvas, this.endPaint);
        // Each layer fills the drawable bounds with its paint, then calls drawShadow at the
        // top-left of a scaled rectangle with that layer's size and alpha.
        Interpolator2.drawShadow(canvas, this.getBounds(), startRect.left, startRect.top, dimensions.startShadowSize, alphaValues.major, new EndShadowDrawer(this));
    }

    private void drawStartShadow(Canvas canvas) {
        drawFill(canvas, this.endShadowPaint);
        Interpolator2.drawShadow(canvas, this.getBounds(), endRect.left, endRect.top, dimensions.endShadowSize, alphaValues.minor, new CanvasDrawer2(this));
    }

    /**
     * Paints with a zero color or zero alpha would draw nothing, so the fill is skipped.
     */
    private void drawFill(Canvas canvas, Paint paint) {
        if (paint.getColor() != 0 && paint.getAlpha() > 0) {
            canvas.drawRect(this.getBounds(), paint);
        }

    }

    @Override
    public void setAlpha(int alpha) {
        // Always throws UnsupportedOperationException; the loop only builds the message text.
        short key = (short) (RandomBits.getSeed() ^ 0x5ace);
        int[] codePoints = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int charIndex = 0;
        while (cursor.hasNext()) {
            int charCode = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(charCode);
            codePoints[charIndex] = category.decodeValue(category.encodeValue(charCode) - (key + key + key + charIndex));
            charIndex++;
        }
        throw new UnsupportedOperationException(new String(codePoints, 0, charIndex));
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // Always throws UnsupportedOperationException.
        throw new UnsupportedOperationException(JarVerifier.decodeWithOffset("", (short) (RandomBits.getSeed() ^ 19239)));
    }

    @Override
    public int getOpacity() {
        // TRANSLUCENT because fades and shadows make partial transparency the normal case.
        return PixelFormat.TRANSLUCENT;
    }

    private void setProgress(float value) {
        // The exact-equality check avoids recomputing and invalidating for a repeated value.
        if (progress != value) {
            updateForProgress(value);
        }
    }

    /**
     * The top center anchors both the motion path endpoints and the debug trace.
     */
    public static PointF topCenter(RectF bounds) {
        return new PointF(bounds.centerX(), bounds.top);
    }

    public static float horizontalFraction(RectF bounds, float screenWidth) {
        // Maps centerX from 0..screenWidth to -0.3..0.3, which is zero at the horizontal center of
        // the screen.
        return (bounds.centerX() / (screenWidth / 2.0F) - 1.0F) * OFFSET_FACTOR;
    }

    public static float verticalFraction(RectF bounds, float screenHeight) {
        float centerY = bounds.centerY();
        // Grows from 0 at the top of the screen to 1.5 at the bottom.
        return centerY / screenHeight * HEIGHT_FACTOR;
    }

    private void drawArcPath(Canvas canvas, RectF rect, Path path, int color) {
        PointF center = topCenter(rect);
        // At progress 0 the debug path restarts at the current point. Later frames extend it with
        // a line and stroke it, tracing the route so far.
        if (this.progress == 0.0F) {
            path.reset();
            path.moveTo(center.x, center.y);
        } else {
            path.lineTo(center.x, center.y);
            this.strokePaint.setColor(color);
            canvas.drawPath(path, this.strokePaint);
        }
    }

    private void drawDebugRect(Canvas canvas, RectF rect, int color) {
        // Debug outlines share the 10 px stroke paint, recolored for each rectangle.
        this.strokePaint.setColor(color);
        canvas.drawRect(rect, this.strokePaint);
    }
}
