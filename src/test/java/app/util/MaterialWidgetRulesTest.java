/*
 * Robolectric-run JUnit tests check the app's Material-style widgets and helpers through small
 * scenarios with exact expected values. They cover month and date-bound arithmetic, saved-state
 * parcel round trips, interpolation and fade choices, tabs, an extended button, badges, shadow
 * drawing and a choice group. Widget tests wrap the application in a Material Components light
 * theme so the views can resolve their styled attributes. Each parcel test writes an object,
 * rewinds the parcel with setDataPosition(0) and reads it back through CREATOR.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MaterialWidgetRulesTest {

    @Test
    public void monthsCountAcrossYearsAndBoundsClampToTheRange() {
        // Months are zero-based. (2023, 10) plus 14 months is 2023 × 12 + 10 + 14 = 2025 × 12 + 0,
        // which is (2025, 0).
        Month start = new Month(2023, 10);
        Month end = start.getMonthAt(14);
        assertEquals(2025, end.year);
        assertEquals(0, end.month);
        assertEquals(14, start.indexOfMonth(end));
        // Bounds from start to end span 15 months: the 14 steps plus the first. clamp hands back
        // the bound object itself for a month outside the range.
        ConfigParcelable bounds = new ConfigParcelable(start, end, start, ZoneFactory.of(0), null);
        assertEquals(15, bounds.getMonthCount());
        assertSame(start, bounds.clamp(new Month(2020, 0)));
        assertSame(end, bounds.clamp(new Month(2030, 0)));
        // end.millis is the first of January 2025. Thirty days later is January 31, still inside,
        // and one more day passes the maximum.
        long lastDay = end.millis + 30 * 86_400_000L;
        assertTrue(bounds.isBeforeMax(lastDay));
        assertFalse(bounds.isBeforeMax(lastDay + 86_400_000L));
        // One millisecond before the first month begins is before the minimum.
        assertFalse(bounds.isAfterMin(start.millis - 1));
    }

    /** The bounds' day check comes back from a parcel (the picker's saved state): days from its point on. */
    @Test
    public void parcelledBoundsKeepTheirFirstValidDay() {
        Month start = new Month(2024, 0);
        android.os.Parcel parcel = android.os.Parcel.obtain();
        // The validator accepts days from one day after the start. After the round trip,
        // start.millis is refused and the next day is accepted.
        new ConfigParcelable(start, start.getMonthAt(2), start, ZoneFactory.of(start.millis + 86_400_000L), null)
                .writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // The validator is taken before recycle, after which the parcel must not be used.
        ZoneInfo validator = ConfigParcelable.CREATOR.createFromParcel(parcel).validator;
        parcel.recycle();
        assertFalse(validator.isValid(start.millis));
        assertTrue(validator.isValid(start.millis + 86_400_000L));
    }

    @Test
    public void canonicalDayDropsTheTimeOfDay() {
        // The start of February 2024 plus five days, 13 hours and 1 ms goes in, and canonicalDay
        // drops the hours and milliseconds to return that day's start.
        long day = new Month(2024, 1).millis + 5 * 86_400_000L;
        assertEquals(day, CalendarFactory.canonicalDay(day + 13 * 3_600_000L + 1));
    }

    @Test
    public void interpolationHoldsOutsideItsPartOfTheProgress() {
        // Progress before 0.2 holds the start value 0, and progress after 0.6 holds the end value
        // 10. At 0.4, halfway between 0.2 and 0.6, the result is 5.
        assertEquals(0f, Interpolator2.interpolate(0f, 10f, 0.2f, 0.6f, 0.1f), 0f);
        assertEquals(5f, Interpolator2.interpolate(0f, 10f, 0.2f, 0.6f, 0.4f), 1e-4f);
        assertEquals(10f, Interpolator2.interpolate(0f, 10f, 0.2f, 0.6f, 0.9f), 0f);
    }

    @Test
    public void fadeInAndOutSwapWhenTheTransitionReturns() {
        // FADE_MODE_IN resolves to IN when the flag is true and to OUT when it is false.
        assertSame(FitModeResolver.IN, FitModeResolver.resolveFitMode(FitModeResolver.FADE_MODE_IN, true));
        assertSame(FitModeResolver.OUT, FitModeResolver.resolveFitMode(FitModeResolver.FADE_MODE_IN, false));
        // CROSS at progress 0.5 over 0..1 gives both values as 128, about half of 255.
        IdFlagPair halfway = FitModeResolver.CROSS.create(0.5f, 0f, 1f);
        assertEquals(128, halfway.minor);
        assertEquals(128, halfway.major);
    }

    @Test
    public void selectionAnswersUnderBothNamesOfItsModel() {
        InputModel<Long> single = new TimestampField();
        // After one date is added, the single-date model returns that date as its value and
        // reports itself complete.
        single.addDate(new Month(2024, 3).millis);
        assertEquals(Long.valueOf(new Month(2024, 3).millis), single.getValue());
        assertTrue(single.isComplete());
    }

    @Test
    public void tabsFollowTheirPagerAdapterWhenItsDataChanges() {
        android.content.Context context = new android.view.ContextThemeWrapper(
                org.robolectric.RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light);
        // A one-element array lets the anonymous adapter read a page count that the test changes
        // later.
        int[] pages = {2};
        androidx.viewpager.widget.PagerAdapter adapter = new androidx.viewpager.widget.PagerAdapter() {
            @Override
            public int getCount() {
                return pages[0];
            }

            @Override
            public boolean isViewFromObject(android.view.View view, Object object) {
                return view == object;
            }
        };
        androidx.viewpager.widget.ViewPager pager = new androidx.viewpager.widget.ViewPager(context);
        pager.setAdapter(adapter);
        TabStrip tabs = new TabStrip(context);
        // setupWithViewPager builds one tab per adapter page, two at this point.
        tabs.setupWithViewPager(pager, false);
        assertEquals(2, tabs.getTabCount());
        pages[0] = 3;
        // Firing the data observer by hand makes the strip read the adapter again, so with the
        // count now 3 it shows three tabs.
        new DataObserver(tabs).onChanged();
        assertEquals(3, tabs.getTabCount());
    }

    @Test
    public void extendedButtonChangesAtOnceWhenNotLaidOutAndAnimatesTheDefaultHideSpec() {
        android.content.Context context = new android.view.ContextThemeWrapper(
                org.robolectric.RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light);
        ExtendedFab fab = new ExtendedFab(context);
        // The view is never measured or laid out, so each shrink, extend and hide below applies at
        // once rather than animating.
        fab.setLayoutParams(new android.view.ViewGroup.LayoutParams(-2, -2));
        fab.setText("Add");
        fab.setIcon(new android.graphics.drawable.ColorDrawable(0xffff0000));
        StringBuilder seen = new StringBuilder();
        ValueAnimator2 callback = new ValueAnimator2() {
            @Override
            public void onShrunken(ExtendedFab view) {
                seen.append("shrunken ");
            }

            @Override
            public void onExtended(ExtendedFab view) {
                seen.append("extended ");
            }

            @Override
            public void onHidden(ExtendedFab view) {
                seen.append("hidden");
            }
        };
        // Shrinking sets the width to the collapsed size, and extending restores wrap-content
        // (-2).
        fab.shrinkWithCallback(callback);
        assertFalse(fab.isExtended());
        assertEquals(fab.getCollapsedSize(), fab.getLayoutParams().width);
        fab.extendWithCallback(callback);
        assertTrue(fab.isExtended());
        assertEquals(-2, fab.getLayoutParams().width);
        fab.hideWithCallback(callback);
        // The second hide finds the view already hidden, and the log shows hidden only once.
        fab.hideWithCallback(callback);
        assertEquals(android.view.View.GONE, fab.getVisibility());
        assertEquals("shrunken extended hidden", seen.toString());
        fab.show();
        assertEquals(android.view.View.VISIBLE, fab.getVisibility());
        // The default hide strategy's animator set has a single child, which animates alpha.
        android.animation.AnimatorSet hide =
                (android.animation.AnimatorSet) ExtendedFab.accessHideStrategy(fab).createAnimator();
        assertEquals(1, hide.getChildAnimations().size());
        assertEquals("alpha",
                ((android.animation.ObjectAnimator) hide.getChildAnimations().get(0)).getPropertyName());
    }

    @Test
    public void tooltipSizesToItsTextAndFollowsItsAnchorsLayout() {
        android.content.Context context = new android.view.ContextThemeWrapper(
                org.robolectric.RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light);
        BadgeDrawable tooltip = BadgeDrawable.createFromContext(context);
        // With text, the intrinsic width grows with the text's length. With null text it falls
        // back to the badge width of 10.
        tooltip.setBadgeWidth(10);
        tooltip.setHorizontalPadding(4);
        tooltip.setText("W");
        int oneLetter = tooltip.getIntrinsicWidth();
        tooltip.setText("WWWW");
        assertTrue(tooltip.getIntrinsicWidth() > oneLetter);
        tooltip.setText(null);
        assertEquals(10, tooltip.getIntrinsicWidth());
        android.app.Activity activity =
                org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        android.view.View anchor = new android.view.View(activity);
        activity.setContentView(anchor);
        tooltip.attachToView(anchor);
        // Laying the anchor out at left 30 moves the tooltip's anchorX to 30, so the tooltip
        // follows the anchor's layout.
        anchor.layout(30, 0, 60, 10);
        assertEquals(30, tooltip.anchorX);
    }

    @Test
    public void sheetSavedStateKeepsTheSheetsStateThroughAParcel() {
        SheetBehavior<android.view.View> behavior = new SheetBehavior<>();
        behavior.setPeekHeight(120);
        behavior.setHideable(true);
        // A hideable sheet is set hidden with a peek height of 120 before its saved state is
        // parcelled.
        behavior.setState(SheetBehavior.STATE_HIDDEN);
        android.os.Parcel parcel = android.os.Parcel.obtain();
        new ViewSavedState(android.view.AbsSavedState.EMPTY_STATE, behavior).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ViewSavedState state = ViewSavedState.CREATOR.createFromParcel(parcel);
        // After the round trip, selectedIndex holds the sheet state and scrollPosition the peek
        // height of 120. enabled and expanded come back true and visible false.
        assertEquals(SheetBehavior.STATE_HIDDEN, state.selectedIndex);
        assertEquals(120, state.scrollPosition);
        assertTrue(state.enabled);
        assertTrue(state.expanded);
        assertFalse(state.visible);
    }

    /** A badge's state comes back from a parcel (the activity's saved state) with its gravity and texts. */
    @Test
    public void parcelledBadgeStateKeepsItsGravityAndTexts() {
        android.content.Context context = new android.view.ContextThemeWrapper(
                org.robolectric.RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light);
        BadgeDrawable2 badge = BadgeDrawable2.create(context);
        // Only the gravity differs from the defaults, and the content-description resource must
        // come back unchanged as well.
        badge.setBadgeGravity(BadgeDrawable2.BOTTOM_START);
        android.os.Parcel parcel = android.os.Parcel.obtain();
        badge.getSavedState().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        BadgeState back = BadgeState.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals(BadgeDrawable2.BOTTOM_START, BadgeDrawable2.createFromSavedState(context, back).getBadgeGravity());
        assertEquals(BadgeState.getContentDescriptionRes(badge.getSavedState()), BadgeState.getContentDescriptionRes(back));
    }

    /** A range comes back from a parcel (the picker's saved selection) with its start and end in place. */
    @Test
    public void parcelledRangeKeepsItsStartAndEnd() {
        DateRange2 range = new DateRange2();
        // The first date added becomes the start and the second the end.
        range.addDate(1_000L);
        range.addDate(2_000L);
        android.os.Parcel parcel = android.os.Parcel.obtain();
        range.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        DateRange2 back = DateRange2.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals(Long.valueOf(1_000L), back.getValue().first);
        assertEquals(Long.valueOf(2_000L), back.getValue().second);
    }

    /** The fade-through's incoming view stays hidden for the first part of the run, then fades in. */
    @Test
    public void fadeThroughHoldsTheIncomingViewHiddenUntilItsPart() {
        android.view.View view = new android.view.View(org.robolectric.RuntimeEnvironment.getApplication());
        android.animation.ValueAnimator animator =
                (android.animation.ValueAnimator) new FadeTransition().createEnterAnimator(null, view);
        // At 20% of the run the incoming view is still fully transparent, and at the end it is
        // fully opaque.
        animator.setCurrentFraction(0.2f);
        assertEquals(0f, view.getAlpha(), 0f);
        animator.setCurrentFraction(1f);
        assertEquals(1f, view.getAlpha(), 0f);
    }

    /** A group of shadow parts draws them in the space it is given, after its own transform. */
    @Test
    public void shadowGroupDrawsItsPartsInTheGivenSpace() {
        // The renderer keeps only the matrix it is handed, so the test can inspect the combined
        // transform.
        android.graphics.Matrix[] drawn = new android.graphics.Matrix[1];
        DrawCanvasState renderer = new DrawCanvasState() {
            @Override
            public void drawRect(android.graphics.Canvas canvas, android.graphics.Matrix matrix, android.graphics.RectF bounds, int elevation) {
                drawn[0] = matrix;
            }
        };
        PathState end = new PathState();
        end.x = 5f;
        android.graphics.Matrix own = new android.graphics.Matrix();
        own.setTranslate(10f, 0f);
        android.graphics.Matrix given = new android.graphics.Matrix();
        given.setScale(2f, 2f);
        // The group's own translate of 10 applies before the given scale of 2, so the origin of
        // the line maps to (0 + 10) × 2 = 20.
        new DrawableGroup(null, java.util.Collections.singletonList(new RotatedLine(end, 0f, 0f)), own)
                .drawWith(given, renderer, 0, null);
        float[] start = {0f, 0f};
        drawn[0].mapPoints(start);
        assertEquals(20f, start[0], 0.001f);
    }

    @Test
    public void choiceGroupLetsItsOnlyCheckedButtonGoOnlyWhenNoneMayBeChecked() {
        ChoiceGroup group = new ChoiceGroup(org.robolectric.RuntimeEnvironment.getApplication());
        android.widget.CheckBox first = new android.widget.CheckBox(group.getContext());
        first.setId(1);
        group.addView(first);
        // Each checkbox reports its changes to the group through a RadioCheckListener.
        first.setOnCheckedChangeListener(new RadioCheckListener(group));
        first.setChecked(true);
        // While an empty selection is allowed, unchecking the only checked box sticks.
        first.setChecked(false);
        assertFalse(first.isChecked());

        group.selectionEmptyAllowed = false;
        first.setChecked(true);
        // With selectionEmptyAllowed false, the uncheck is undone and the box stays checked.
        first.setChecked(false);
        assertTrue(first.isChecked());
        android.widget.CheckBox second = new android.widget.CheckBox(group.getContext());
        second.setId(2);
        group.addView(second);
        second.setOnCheckedChangeListener(new RadioCheckListener(group));
        second.setChecked(true); // the one kept checked is still the group's checked one
        // Checking another box clears the first, even though the group had just held it checked.
        assertFalse(first.isChecked());
    }

    /** A line drawn leftwards turns its part towards its end point. */
    @Test
    public void lineToTheLeftTurnsTowardsItsEnd() {
        PathState end = new PathState();
        end.y = 10f;
        // Taking (10, 0) as the start, the line runs dx = -10 and dy = 10, and atan2(10, -10) is
        // 135 degrees.
        assertEquals(135f, new RotatedLine(end, 10f, 0f).angleDegrees(), 0.001f);
    }
}
