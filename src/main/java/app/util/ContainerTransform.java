/*
 * Animates one view's bounds and shape into another's as an androidx Transition.
 * captureStartValues and captureEndValues pick the target view, then record its bounds and its
 * resolved shape, fitted to those bounds, in the TransitionValues map under two string keys built
 * at run time. createAnimator reads both entries back from the start and end values. It shifts the
 * bounds into the drawing view's coordinate space and builds a SharedElementDrawable from them and
 * from this object's settings. A 0-to-1 ValueAnimator then drives the drawable. Every setting is a
 * plain field, so it must be set before the transition captures values and creates its animator.
 */
package app.util;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.transition.ArcMotion;
import androidx.transition.PathMotion;
import androidx.transition.Transition;
import androidx.transition.TransitionValues;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class ContainerTransform extends Transition {
    /**
     * Assigned once in the static block and used only as the tag for the Log.w warnings in
     * createAnimator.
     */
    public static String LOG_TAG;

    /**
     * These keys are computed once in the static initializer, so every instance shares them.
     */
    public static final String PROP_SHAPE_KEY;
    public static final String PROP_CLIP_KEY;
    public static final String[] TRANSITION_PROPERTIES;

    static {
        LOG_TAG = AppUtils.decodeStringWithKey("", (short) (SeededRandom.nextInt() ^ 0xffff8972));
        // decode the obfuscated property names character by character
        short shapeKey = (short) (SeedCounter.getSeed() ^ 0xd4a);
        // The array is sized to the source's char count, and the loop records how many entries it
        // filled, so new String(shapeCodes, 0, i) copies only that many.
        int[] shapeCodes = new int["".length()];
        CharCursor shapeCursor = new CharCursor("");
        int i = 0;
        while (shapeCursor.hasNext()) {
            int nextChar = shapeCursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(nextChar);
            // Each output value depends on the key counted three times, the position i and the
            // input's encoded value, so equal input characters at different positions give
            // different results.
            shapeCodes[i] = category.decodeValue(shapeKey + shapeKey + shapeKey + i + category.encodeValue(nextChar));
            i++;
        }
        PROP_SHAPE_KEY = new String(shapeCodes, 0, i);
        // Built by a helper from two values that both come from KeyProviderC.getKey(), each mixed
        // with a different constant.
        PROP_CLIP_KEY = StringDecoderC.decodeStringWithKeysA("", (short) (KeyProviderC.getKey() ^ 0xfffff7a7),
                (short) (KeyProviderC.getKey() ^ 0xfffff3b1));
        String firstProperty = AppUtils.decodeString("", (short) (KeyProviderC.getKey() ^ 0xffffbe84));
        short key1 = (short) (SeededRandom.nextInt() ^ 0xffffe2fa);
        short key2 = (short) (SeededRandom.nextInt() ^ 0xffffa445);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int j = 0;
        while (cursor.hasNext()) {
            int nextChar = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(nextChar);
            int code = category.encodeValue(nextChar);
            short[] table = ShortTable.table;
            // The table is walked cyclically through j % table.length, and each entry is XORed
            // with twice key1 plus j times key2 before the character's own code is added.
            codes[j] = category.decodeValue((table[j % table.length] ^ (key1 + key1 + j * key2)) + code);
            j++;
        }
        // Holds exactly two entries, and getTransitionProperties returns this same array.
        TRANSITION_PROPERTIES = new String[]{firstProperty, new String(codes, 0, j)};
    }

    /**
     * The fade modes are plain ints from 0 to 3, and FadeMode has source retention, so nothing
     * checks them at run time.
     */
    @FadeMode
    public static final int FADE_MODE_NONE = 0;

    @FadeMode
    public static final int FADE_MODE_IN = 1;

    @FadeMode
    public static final int FADE_MODE_OUT = 2;

    @FadeMode
    public static final int FADE_MODE_CROSS = 3;

    /**
     * Has source retention, so it only helps static checks on int parameters such as setFitMode.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface FitMode {}

    /**
     * isFitWidth reads fitMode. AUTO compares the sizes of the two bounds, WIDTH forces true,
     * HEIGHT forces false, and any other value throws.
     */
    @FitMode public static final int FIT_MODE_AUTO = 0;

    @FitMode public static final int FIT_MODE_WIDTH = 1;

    @FitMode public static final int FIT_MODE_HEIGHT = 2;

    // Elevation of -1 defers to the elevation of the view itself.
    public static final float ELEVATION_UNSET = -1f;

    @Retention(RetentionPolicy.SOURCE)
    public @interface FadeMode {}

    /**
     * buildThresholds uses this set when fitWidth is true. Its four pairs go to startScaleRange,
     * endScaleRange, fadeRange and endFadeRange, in that order.
     */
    public static final ZpQuad THRESHOLDS_DEFAULT_START =
            new ZpQuad(
                    new PointF2(0f, 0.25f),
                    new PointF2(0f, 1f),
                    new PointF2(0f, 1f),
                    new PointF2(0f, 0.75f));

    public static final ZpQuad THRESHOLDS_DEFAULT_END =
            new ZpQuad(
                    new PointF2(0.6f, 0.9f),
                    new PointF2(0f, 1f),
                    new PointF2(0f, 0.9f),
                    new PointF2(0.3f, 0.9f));

    // Thresholds used when the path motion is an arc.
    public static final ZpQuad THRESHOLDS_ARC_START =
            new ZpQuad(
                    new PointF2(0.1f, 0.4f),
                    new PointF2(0.1f, 1f),
                    new PointF2(0.1f, 1f),
                    new PointF2(0.1f, 0.9f));

    /**
     * Used when fitWidth is false and the path motion is an ArcMotion or a CurvedPathMotion.
     */
    public static final ZpQuad THRESHOLDS_ARC_END =
            new ZpQuad(
                    new PointF2(0.6f, 0.9f),
                    new PointF2(0f, 0.9f),
                    new PointF2(0f, 0.9f),
                    new PointF2(0.2f, 0.9f));

    public static final int DIRECTION_ENTER = 0;
    public static final int DIRECTION_EXIT = 1;
    public static final int DIRECTION_RETURN = 2;

    /**
     * Passed as the last argument to SharedElementDrawable and not read anywhere else in this
     * class.
     */
    public boolean drawDebugEnabled = false;
    /**
     * Set only through setEntering and read back through isEntering, enteringOf and
     * isEnteringStatic. createAnimator does not read it.
     */
    public boolean entering = false;

    /**
     * createAnimator searches the reference view's ancestors for this id. If the reference view
     * itself has the id, its parent is used as the drawing view instead.
     */
    public int drawingViewId = android.R.id.content;
    /**
     * With NO_ID, captureValues falls back to the stored View, and then to a View kept in the
     * target's tag.
     */
    public int startViewId = View.NO_ID;
    public int endViewId = View.NO_ID;
    public View startView;
    public View endView;

    public ShapeAppearance startShapeAppearance;
    public ShapeAppearance endShapeAppearance;
    /**
     * This value goes to the drawable next to the two container colors, and setAllContainerColors
     * overwrites it along with them.
     */
    public int startFitMode = 0;
    public int startContainerColor = 0;
    public int endContainerColor = 0;
    public int containerColor = 1375731712;
    public int fitMode = FIT_MODE_AUTO;
    public int scrimColor = 0;
    public int scrimBehavior = 0;
    /**
     * Defaults to true only on API level 28 or newer.
     */
    public boolean elevationShadowEnabled = Build.VERSION.SDK_INT >= 28;
    /**
     * With ELEVATION_UNSET, resolveElevation reads the view's own elevation when the animator is
     * created.
     */
    public float startElevation = ELEVATION_UNSET;
    public float endElevation = ELEVATION_UNSET;

    /**
     * These four ranges are null unless set. buildThresholds passes each one to
     * TransitionUtils.combineRange with the matching default threshold.
     */
    public PointF2 startScaleRange;
    public PointF2 endScaleRange;
    public PointF2 fadeRange;
    public PointF2 endFadeRange;

    /**
     * Reads the field directly, while isEnteringStatic goes through isEntering. Both return the
     * same value.
     */
    public static boolean enteringOf(ContainerTransform transform) {
        return transform.entering;
    }

    public ContainerTransform() {
        // Gives the transition a default interpolator, which a later setInterpolator call
        // replaces.
        setInterpolator(AnimationInterpolators.DEFAULT_INTERPOLATOR);
    }

    /** Gets the resource id of the start {@link View} to be used in the container transform. */
    public int getStartViewId() {
        return startViewId;
    }

    /** Sets the resource id of the start {@link View} to be used in the container transform. */
    public void setStartViewId(int startViewId) {
        this.startViewId = startViewId;
    }

    /** Gets the resource id of the end {@link View} to be used in the container transform. */
    public int getEndViewId() {
        return endViewId;
    }

    /** Sets the resource id of the end {@link View} to be used in the container transform. */
    public void setEndViewId(int endViewId) {
        this.endViewId = endViewId;
    }

    /** Gets the start {@link View} to be used in the container transform. */
    public View getStartView() {
        return startView;
    }

    /** Sets the start {@link View} to be used in the container transform. */
    public void setStartView(View startView) {
        this.startView = startView;
    }

    /** Gets the end {@link View} to be used in the container transform. */
    public View getEndView() {
        return endView;
    }

    /** Sets the end {@link View} to be used in the container transform. */
    public void setEndView(View endView) {
        this.endView = endView;
    }

    /** Gets the start {@link ShapeAppearance} of the View. */
    public ShapeAppearance getStartShapeAppearance() {
        return startShapeAppearance;
    }

    /** Sets the start {@link ShapeAppearance} of the View. */
    public void setStartShapeAppearance(ShapeAppearance startShapeAppearance) {
        this.startShapeAppearance = startShapeAppearance;
    }

    /** Gets the end {@link ShapeAppearance} of the View. */
    public ShapeAppearance getEndShapeAppearance() {
        return endShapeAppearance;
    }

    /** Sets the end {@link ShapeAppearance} of the View. */
    public void setEndShapeAppearance(ShapeAppearance endShapeAppearance) {
        this.endShapeAppearance = endShapeAppearance;
    }

    public boolean isElevationShadowEnabled() {
        return elevationShadowEnabled;
    }

    public void setElevationShadowEnabled(boolean elevationShadowEnabled) {
        this.elevationShadowEnabled = elevationShadowEnabled;
    }

    public float getStartElevation() {
        return startElevation;
    }

    public void setStartElevation(float startElevation) {
        this.startElevation = startElevation;
    }

    public float getEndElevation() {
        return endElevation;
    }

    public void setEndElevation(float endElevation) {
        this.endElevation = endElevation;
    }

    public int getDrawingViewId() {
        return drawingViewId;
    }

    public void setDrawingViewId(int drawingViewId) {
        this.drawingViewId = drawingViewId;
    }

    public int getStartFitMode() {
        return startFitMode;
    }

    public void setStartFitMode(@FitMode int startFitMode) {
        this.startFitMode = startFitMode;
    }

    public int getStartContainerColor() {
        return startContainerColor;
    }

    public void setStartContainerColor(int startContainerColor) {
        this.startContainerColor = startContainerColor;
    }

    public int getEndContainerColor() {
        return endContainerColor;
    }

    public void setEndContainerColor(int endContainerColor) {
        this.endContainerColor = endContainerColor;
    }

    /** Sets the start fit mode and both container colors to the same value. */
    public void setAllContainerColors(int allContainerColors) {
        this.startFitMode = allContainerColors;
        this.startContainerColor = allContainerColors;
        this.endContainerColor = allContainerColors;
    }

    public int getContainerColor() {
        return containerColor;
    }

    public void setContainerColor(int containerColor) {
        this.containerColor = containerColor;
    }

    public int getFitMode() {
        return fitMode;
    }

    public void setFitMode(@FitMode int fitMode) {
        this.fitMode = fitMode;
    }

    public int getScrimColor() {
        return scrimColor;
    }

    public void setScrimColor(int scrimColor) {
        this.scrimColor = scrimColor;
    }

    public int getScrimBehavior() {
        return scrimBehavior;
    }

    public void setScrimBehavior(int scrimBehavior) {
        this.scrimBehavior = scrimBehavior;
    }

    /**
     * Returns startScaleRange, the range that buildThresholds pairs with the first threshold of
     * the chosen set.
     */
    public PointF2 getStartShapeRange() {
        return startScaleRange;
    }

    public void setStartShapeRange(PointF2 startScaleRange) {
        this.startScaleRange = startScaleRange;
    }

    /**
     * Returns endScaleRange, which is paired with the second threshold.
     */
    public PointF2 getEndShapeRange() {
        return endScaleRange;
    }

    public void setEndShapeRange(PointF2 endScaleRange) {
        this.endScaleRange = endScaleRange;
    }

    public PointF2 getFadeRange() {
        return fadeRange;
    }

    public void setFadeRange(PointF2 fadeRange) {
        this.fadeRange = fadeRange;
    }

    public PointF2 getEndFadeRange() {
        return endFadeRange;
    }

    public void setEndFadeRange(PointF2 endFadeRange) {
        this.endFadeRange = endFadeRange;
    }

    public static boolean isEnteringStatic(ContainerTransform transform) {
        return transform.isEntering();
    }

    public boolean isEntering() {
        return entering;
    }

    public void setEntering(boolean entering) {
        this.entering = entering;
    }

    public boolean isDrawDebugEnabled() {
        return drawDebugEnabled;
    }

    public void setDrawDebugEnabled(boolean drawDebugEnabled) {
        this.drawDebugEnabled = drawDebugEnabled;
    }

    @Override
    public String[] getTransitionProperties() {
        // Every instance and every caller gets the same static array object.
        return TRANSITION_PROPERTIES;
    }

    @Override
    public void captureStartValues(TransitionValues transitionValues) {
        // The start and end captures share captureValues and differ only in which stored view, id
        // and shape they pass.
        captureValues(transitionValues, startView, startViewId, startShapeAppearance);
    }

    @Override
    public void captureEndValues(TransitionValues transitionValues) {
        captureValues(transitionValues, endView, endViewId, endShapeAppearance);
    }

    /**
     * Picks the target in priority order: an explicit id, then a stored View, then a View kept in
     * the target's tag. It then records the bounds and the fitted shape. If it returns early, the
     * map has no entries, and createAnimator then logs a warning and returns null.
     */
    public static void captureValues(
            TransitionValues transitionValues,
            View storedView,
            int viewId,
            ShapeAppearance storedShapeAppearance) {
        if (viewId != View.NO_ID) {
            transitionValues.view = TransitionUtils.findTargetView(transitionValues.view, viewId);
        } else if (storedView != null) {
            transitionValues.view = storedView;
        } else if (transitionValues.view.getTag(ResourceIds44.TRANSITION_TAG_KEY) instanceof View) {
            View tag = (View) transitionValues.view.getTag(ResourceIds44.TRANSITION_TAG_KEY);
            // Clearing the tag makes the swap happen once, so a later capture on the same view
            // does not pick up the old View again.
            transitionValues.view.setTag(ResourceIds44.TRANSITION_TAG_KEY, null);
            transitionValues.view = tag;
        }
        View view = transitionValues.view;
        // Skips only a view that has never been laid out and also has zero width and height. A
        // view that was laid out at zero size is still captured.
        if (!ViewCompat.isLaidOut(view) && view.getWidth() == 0 && view.getHeight() == 0) {
            return;
        }
        RectF bounds;
        // A detached view has no parent to measure against, so its bounds are taken from the root
        // instead.
        if (view.getParent() == null) {
            bounds = TransitionUtils.getRootBounds(view);
        } else {
            bounds = TransitionUtils.getParentBounds(view);
        }
        transitionValues.values.put(ApkPathResolver.decodeXorText("", (short) (RandomBits.getSeed() ^ 1143)), bounds);
        // The shape is fitted to the bounds just computed, so the shape and the rectangle stored
        // for this view match.
        transitionValues.values.put(
                ApkPathResolver.decodeText("", (short) (SeedGenerator.getSeed() ^ 0xfffffc20)), resolveEndShape(view, bounds, storedShapeAppearance));
    }

    // Resolves the view's shape appearance and fits it to the given bounds.
    public static ShapeAppearance resolveEndShape(
            View view, RectF bounds, ShapeAppearance storedShapeAppearance) {
        ShapeAppearance resolvedShapeAppearance = resolveShapeAppearance(view, storedShapeAppearance);
        return TransitionUtils.withBounds(resolvedShapeAppearance, bounds);
    }

    /**
     * Tries, in order, the stored shape, a ShapeAppearance kept in the view's tag, the theme's
     * shape appearance attribute, a StateHolder3 view's own state, and last a default shape. The
     * tag key is the same one captureValues reads, and instanceof tells a stored View apart from a
     * stored shape.
     */
    public static ShapeAppearance resolveShapeAppearance(
            View view, ShapeAppearance storedShapeAppearance) {
        if (storedShapeAppearance != null) {
            return storedShapeAppearance;
        } else if (view.getTag(ResourceIds44.TRANSITION_TAG_KEY) instanceof ShapeAppearance) {
            return (ShapeAppearance) view.getTag(ResourceIds44.TRANSITION_TAG_KEY);
        }
        Context context = view.getContext();
        int shapeAppearanceResId = resolveShapeAttr(context);
        if (shapeAppearanceResId != -1) {
            return ShapeAppearance.fromAttributes(context, shapeAppearanceResId, 0).build();
        }
        if (view instanceof StateHolder3) {
            return ((StateHolder3) view).getState();
        }
        return ShapeAppearance.defaultBuilder().build();
    }

    public static int resolveShapeAttr(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[] { ResourceIds25.SHAPE_APPEARANCE_ATTR });
        // -1 is the fallback that getResourceId returns when the attribute is not defined, and
        // resolveShapeAppearance checks for that exact value.
        int shapeAppearanceResId = a.getResourceId(0, -1);
        // The TypedArray must be recycled before returning, so the id is read into a local first.
        a.recycle();
        return shapeAppearanceResId;
    }

    @Override
    public Animator createAnimator(
            ViewGroup sceneRoot,
            TransitionValues startValues,
            TransitionValues endValues) {
        // The framework passes null when the view is missing from one of the scenes, and no
        // animator is created then.
        if (startValues == null || endValues == null) {
            return null;
        }
        String boundsKey = StringDecoderC.decodeStringWithKeys("", (short) (KeyProviderE.getKey() ^ 0xffffc62b), (short) (KeyProviderE.getKey() ^ 0xffffa2df));
        RectF startBounds = (RectF) startValues.values.get(boundsKey);
        // decode the shape key character by character
        short key1 = (short) (SeededRandom.nextInt() ^ 0xffffdbba);
        short key2 = (short) (SeededRandom.nextInt() ^ 0xffffaab7);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int nextChar = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(nextChar);
            codes[i] = category.decodeValue(key1 + i + category.encodeValue(nextChar) - key2);
            i++;
        }
        String shapeKey = new String(codes, 0, i);
        ShapeAppearance startShapeAppearance =
                (ShapeAppearance) startValues.values.get(shapeKey);
        // Both entries are missing when captureValues returned early for a view that was not laid
        // out.
        if (startBounds == null || startShapeAppearance == null) {
            Log.w(LOG_TAG, TextDecoder.decodeWithKeys("", (short) (SeedCounter.getSeed() ^ 0x2460), (short) (SeedCounter.getSeed() ^ 0x1b2e)));
            return null;
        }

        RectF endBounds = (RectF) endValues.values.get(boundsKey);
        ShapeAppearance endShapeAppearance =
                (ShapeAppearance) endValues.values.get(shapeKey);
        if (endBounds == null || endShapeAppearance == null) {
            Log.w(LOG_TAG, ApkPathResolver.decodeTextWithKey("", (short) (SeededRandom.nextInt() ^ 0xffffc14a), (short) (SeededRandom.nextInt() ^ 0xffffe0ba)));
            return null;
        }

        View startView = startValues.view;
        View endView = endValues.view;
        // Uses the end view when it is attached to a parent, and otherwise the start view, as the
        // anchor for finding the drawing view.
        View referenceView = endView.getParent() != null ? endView : startView;
        View drawingView;
        View endParent;
        // If the anchor itself has the drawing id, its parent draws and the anchor's own bounds
        // become the drawable's area. Otherwise endParent stays null and computeEndBounds uses the
        // whole drawing view.
        if (drawingViewId == referenceView.getId()) {
            drawingView = (View) referenceView.getParent();
            endParent = referenceView;
        } else {
            drawingView = TransitionUtils.findAncestorById(referenceView, drawingViewId);
            endParent = null;
        }
        RectF drawingViewBounds = TransitionUtils.getParentBounds(drawingView);
        // Negating the drawing view's offset converts parent-relative bounds into its space. For
        // example, a drawing view at left 40 and top 100 gives a shift of (-40, -100), so start
        // bounds with left 60 and top 150 become left 20 and top 50.
        float translationX = -drawingViewBounds.left;
        float translationY = -drawingViewBounds.top;
        RectF endBoundsInParent = computeEndBounds(drawingView, endParent, translationX, translationY);
        // offset changes the RectF objects held in the captured values map in place.
        startBounds.offset(translationX, translationY);
        endBounds.offset(translationX, translationY);

        boolean fitWidth = isFitWidth(startBounds, endBounds);
        SharedElementDrawable sharedElementDrawable =
                new SharedElementDrawable(
                        getPathMotion(),
                        startView,
                        startBounds,
                        startShapeAppearance,
                        resolveElevation(startElevation, startView),
                        endView,
                        endBounds,
                        endShapeAppearance,
                        resolveElevation(endElevation, endView),
                        startFitMode,
                        startContainerColor,
                        endContainerColor,
                        containerColor,
                        fitWidth,
                        elevationShadowEnabled,
                        FitModeResolver.resolveFitMode(scrimColor, fitWidth),
                        ScrimBehaviorSelector.select(scrimBehavior, fitWidth, startBounds, endBounds),
                        getPathThresholds(fitWidth),
                        drawDebugEnabled);
        // Each edge is rounded to the nearest int. For example, a left of 12.4 becomes 12 and a
        // right of 300.5 becomes 301.
        sharedElementDrawable.setBounds(
                Math.round(endBoundsInParent.left),
                Math.round(endBoundsInParent.top),
                Math.round(endBoundsInParent.right),
                Math.round(endBoundsInParent.bottom));
        // This animator sets no duration of its own. FractionUpdateListener passes each animated
        // value from 0 to 1 to the drawable.
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.addUpdateListener(new FractionUpdateListener(this, sharedElementDrawable));
        // The listener is added to the transition, not to the animator, and each call to
        // createAnimator adds one more listener.
        addListener(new FadeTransitionListener(this, drawingView, sharedElementDrawable, startView, endView));
        return animator;
    }

    public static float resolveElevation(float elevation, View view) {
        // Only the exact value -1 defers to the view, so an explicit 0 stays 0 even when the view
        // has a higher elevation.
        return elevation == ELEVATION_UNSET ? ViewCompat.getElevation(view) : elevation;
    }

    public static RectF computeEndBounds(
            View drawingView, View endParent, float translationX, float translationY) {
        RectF endBounds;
        if (endParent != null) {
            endBounds = TransitionUtils.getParentBounds(endParent);
            endBounds.offset(translationX, translationY);
        } else {
            endBounds = new RectF(0f, 0f, drawingView.getWidth(), drawingView.getHeight());
        }
        return endBounds;
    }

    private boolean isFitWidth(RectF startBounds, RectF endBounds) {
        switch (fitMode) {
            case FIT_MODE_WIDTH:
                return true;
            case FIT_MODE_HEIGHT:
                return false;
            case FIT_MODE_AUTO:
                // AUTO chooses width only when the end area is strictly larger. For example, sizes
                // of 500 at the end and 200 at the start give true, and equal sizes give false.
                return TransitionUtils.getSize(endBounds) > TransitionUtils.getSize(startBounds);
            default:
                // The exception message ends with the rejected fitMode value.
                throw new IllegalArgumentException(JarVerifier.decodeWithOffset("", (short) (KeyProviderC.getKey() ^ 0xffffa41f)) + fitMode);
        }
    }

    private ZpQuad getPathThresholds(boolean fitWidth) {
        PathMotion motion = getPathMotion();
        // Only these two path motion types get the arc thresholds. Any other motion, including a
        // straight path, gets the default set.
        if (motion instanceof ArcMotion || motion instanceof CurvedPathMotion) {
            return buildThresholds(fitWidth, THRESHOLDS_ARC_START, THRESHOLDS_ARC_END);
        }
        return buildThresholds(fitWidth, THRESHOLDS_DEFAULT_START, THRESHOLDS_DEFAULT_END);
    }

    private ZpQuad buildThresholds(
            boolean fitWidth, ZpQuad thresholdsArcStart, ZpQuad thresholdsArcEnd) {
        // The parameters are whichever start and end sets the caller passes, and fitWidth picks
        // between them.
        ZpQuad defaultThresholds = fitWidth ? thresholdsArcStart : thresholdsArcEnd;
        return new ZpQuad(
                TransitionUtils.combineRange(startScaleRange, ZpQuad.getFirst(defaultThresholds)),
                TransitionUtils.combineRange(endScaleRange, ZpQuad.getSecond(defaultThresholds)),
                TransitionUtils.combineRange(fadeRange, ZpQuad.getThird(defaultThresholds)),
                TransitionUtils.combineRange(endFadeRange, ZpQuad.getFourth(defaultThresholds)));
    }

    /**
     * Has source retention and is meant for the DIRECTION_ values, which are not annotated with it
     * here.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TransitionDirection {}
}
