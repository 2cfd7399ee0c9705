package app.util;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Rect;
import android.graphics.Shader;

/**
 * Blends two corner sizes into one; the static members interpolate values over a part of an
 * animation's progress and draw into a transformed canvas.
 */
public interface Interpolator2 {
    RectMeasurer evaluate(RectMeasurer start, RectMeasurer end);

    static float lerp(float start, float end, float fraction) {
        return start + fraction * (end - start);
    }

    /** The value for a fraction that runs from startFraction to endFraction, held at the ends outside it. */
    static float interpolate(float start, float end, float startFraction, float endFraction, float fraction) {
        if (fraction < startFraction) {
            return start;
        }
        if (fraction > endFraction) {
            return end;
        }
        return lerp(start, end, (fraction - startFraction) / (endFraction - startFraction));
    }

    static int interpolate(int start, int end, float startFraction, float endFraction, float fraction) {
        return Math.round(interpolate((float) start, (float) end, startFraction, endFraction, fraction));
    }

    static int lerp(int start, int end, float startFraction, float endFraction, float fraction) {
        return interpolate(start, end, startFraction, endFraction, fraction);
    }

    static int create(int start, int end, float startFraction, float endFraction, float fraction) {
        return interpolate(start, end, startFraction, endFraction, fraction);
    }

    static float mapRange(float start, float end, float startFraction, float endFraction, float fraction) {
        return interpolate(start, end, startFraction, endFraction, fraction);
    }

    /** A shader that paints one solid colour. */
    static Shader createShader(int color) {
        return new LinearGradient(0, 0, 0, 0, color, color, Shader.TileMode.CLAMP);
    }

    /** Lets the painter draw at (x, y), scaled, with the given alpha, clipped to the bounds. */
    static void drawShadow(Canvas canvas, Rect bounds, float x, float y, float scale, int alpha,
            CanvasPainter painter) {
        if (alpha <= 0) {
            return;
        }
        int count = canvas.save();
        canvas.translate(x, y);
        canvas.scale(scale, scale);
        if (alpha < 255) {
            canvas.saveLayerAlpha(0, 0, bounds.width(), bounds.height(), alpha);
        }
        painter.paintOnCanvas(canvas);
        canvas.restoreToCount(count);
    }
}
