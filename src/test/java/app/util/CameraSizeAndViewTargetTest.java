/*
 * Tests PreviewSizePicker and Candidate, which scale a camera preview size to cover a view and
 * centre it, and DrawableTarget, which reports an image view's laid-out size less padding. The
 * size callback fires only once layout gives the view both dimensions.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Preview sizes scaled to a view and centred on it, and the size a view target asks an image for. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CameraSizeAndViewTargetTest {
    @Test
    public void previewSizesAreScaledByStepsAndCentred() {
        Candidate view = new Candidate(1000, 600);
        // Too small: grown by 3/2 or 2 until the view fits in it.
        assertEquals(new Candidate(1200, 900), PreviewSizePicker.findBestSize(new Candidate(400, 300), view));
        // contains holds when the candidate is at least the view's size in both dimensions; 500
        // falls short of 600.
        assertTrue(view.contains(new Candidate(1200, 900)));
        assertFalse(view.contains(new Candidate(1200, 500)));
        // Cropped to cover the view, keeping the aspect ratio, and centred.
        Candidate preview = new Candidate(800, 600);
        // Scaling 800x600 by 1000 / 800 = 1.25 gives 1000x750, whose height covers the view's 600.
        assertEquals(new Candidate(1000, 750), preview.intersect(view));
        // The 150 extra rows are split evenly, 75 above and 75 below: top -75, bottom 675.
        assertEquals(new Rect(0, -75, 1000, 675), new RectScorer().getCandidateRect(preview, view));
    }

    @Test
    public void aViewTargetAsksForTheLaidOutSizeLessPadding() {
        Application app = RuntimeEnvironment.getApplication();
        ImageView image = new ImageView(app);
        image.setPadding(5, 5, 5, 5);
        List<String> sizes = new ArrayList<>();
        DrawableTarget target = new DrawableTarget(image);
        image.setLayoutParams(new ViewGroup.LayoutParams(100, ViewGroup.LayoutParams.WRAP_CONTENT));
        target.getSize((w, h) -> sizes.add(w + "x" + h));
        // Before layout the height is only WRAP_CONTENT, so no size is reported.
        assertEquals(List.of(), sizes);
        image.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        image.layout(0, 0, 100, 40);
        image.getViewTreeObserver().dispatchOnPreDraw();
        // The pre-draw dispatch reports the size: 100 - 5 - 5 = 90 wide and 40 - 5 - 5 = 30 high.
        assertEquals(List.of("90x30"), sizes);
    }
}
