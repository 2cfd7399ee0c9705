/*
 * Draws the divider scaled horizontally by level/10000, and can optionally paint it twice.
 */
package app.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

public class LevelClipDrawable extends DividerDrawable implements LevelDrawable {
    public static final int MAX_LEVEL = 10000;
    public boolean enabled3;

    public LevelClipDrawable(Context context) {
        super(context);
    }

    @Override
    public boolean onLevelChange(int i) {
        invalidateSelf();
        return true;
    }

    @Override
    public boolean getFlag() {
        return this.enabled3;
    }

    @Override
    public void setFlag2(boolean z) {
        if (this.enabled3 != z) {
            this.enabled3 = z;
            invalidateSelf();
        }
    }

    @Override
    public void drawDivider(Canvas canvas, Paint paint) {
        int level = getLevel();
        if (level != 0) {
            float f = (float) level;
            int save = canvas.save();
            // Scales x about THIN_BOUNDS.left: level 2500 gives 0.25, a quarter of the width from
            // that edge. Level 0 skips drawing.
            canvas.scale(f / MAX_LEVEL, 1.0f, DividerDrawable.THIN_BOUNDS.left, 0.0f);
            super.drawDivider(canvas, paint);
            if (this.enabled3) {
                super.drawDivider(canvas, paint);
            }
            canvas.restoreToCount(save);
        }
    }
}
