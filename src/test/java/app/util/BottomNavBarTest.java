/*
 * Each test builds a BottomNavBar in a MaterialComponents light theme, adds menu items by id and
 * checks how the bar responds. The cases are the selection versus reselection listeners, the
 * five-item limit, an item background read from layout attributes, and a badge's width with and
 * without a number.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ContextThemeWrapper;

import com.google.android.material.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BottomNavBarTest {

    /**
     * The bar is built inside a MaterialComponents theme, so the theme attributes it resolves come
     * from Material's defaults.
     */
    private BottomNavBar newBar() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light);
        return new BottomNavBar(context);
    }

    @Test
    public void selectingANewItemChecksItAndSelectingItAgainReselects() {
        BottomNavBar bar = newBar();
        bar.getMenu().add(0, 10, 0, "a");
        bar.getMenu().add(0, 20, 0, "b");
        List<Integer> selected = new ArrayList<>();
        List<Integer> reselected = new ArrayList<>();
        bar.setOnItemSelectedListener(item -> selected.add(item.getItemId()));
        bar.setOnItemReselectedListener(item -> reselected.add(item.getItemId()));
        // The first call moves the checked item to 20 and fires only the selected listener.
        bar.setSelectedItemId(20);
        assertEquals(20, bar.getSelectedItemId());
        // Selecting the already checked item fires only the reselected listener, so each list
        // holds 20 exactly once.
        bar.setSelectedItemId(20);
        assertEquals(Arrays.asList(20), selected);
        assertEquals(Arrays.asList(20), reselected);
    }

    @Test(expected = IllegalArgumentException.class)
    public void menuRefusesASixthItem() {
        BottomNavBar bar = newBar();
        // The first five adds succeed; the sixth throws IllegalArgumentException, which the
        // expected attribute turns into a pass.
        for (int i = 1; i <= 6; i++) {
            bar.getMenu().add(0, i, 0, "item");
        }
    }

    @Test
    public void itemBackgroundFromTheLayoutIsEachItemsBackground() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light);
        // itemBackground is supplied through the attribute set, as an inflated layout would,
        // rather than through a setter.
        BottomNavBar bar = new BottomNavBar(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.itemBackground, "@android:color/black").build());
        bar.getMenu().add(0, 10, 0, "a");
        // The cast needs a ColorDrawable; any other background type ends the test with a
        // ClassCastException.
        assertEquals(Color.BLACK, ((ColorDrawable) bar.menuView.findItemView(10).getBackground()).getColor());
    }

    @Test
    public void badgeShrinksToADotWhenItsNumberIsCleared() {
        BottomNavBar bar = newBar();
        bar.getMenu().add(0, 10, 0, "a");
        BadgeDrawable2 badge = bar.getOrCreateBadge(10);
        // The width with no number set is the dot size, saved to compare against once the number
        // is cleared.
        int dot = badge.getIntrinsicWidth();
        badge.setNumber(5);
        assertTrue(badge.getIntrinsicWidth() > dot);
        badge.clearNumber();
        assertEquals(dot, badge.getIntrinsicWidth());
    }
}
