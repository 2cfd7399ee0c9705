/*
 * A bottom navigation view that owns a menu model, a presenter and a menu view, and links them in
 * the constructor: the menu reports changes to the presenter, which rebuilds the menu view added
 * as the bar's child. Styled attributes are read once during construction to set icon tint and
 * size, text appearances, background, elevation, label mode, item backgrounds and an optional menu
 * resource. Most item getters and setters pass straight through to the menu view; the ripple
 * colour is the value cached on the bar itself. Selection listeners sit in fields reachable
 * through static accessors, and presenter state is carried across save and restore in a Bundle.
 */
package app.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.navigation.NavigationBarMenu;
import com.google.android.material.navigation.NavigationBarPresenter;

public class BottomNavBar extends NavBarView {
    /**
     * Id given to the presenter in the constructor.
     */
    public static final int DEFAULT_ITEM_ID = 1;
    public static final int DEFAULT_THEME = Resources2.DEFAULT_STYLE;
    /**
     * Holds the ripple colour last applied by setItemRippleColor and returned by
     * getItemRippleColor; setItemTextAppearance and setItemBackground reset it to null so a later
     * ripple call is not skipped by the identity check there.
     */
    public ColorStateList itemIconTintList;
    /**
     * Created on first use by getMenuInflater and reused afterwards.
     */
    public MenuInflater menuInflater;
    public final MenuBuilder menu;
    public final BottomNavMenuView menuView;
    public ItemReselectListener reselectedListener;
    public NavigationItemListener selectedListener;
    public final NavigationBarPresenter presenter = new NavigationBarPresenter();

    /**
     * Static read access to the reselect listener for code that holds only a reference to the bar.
     */
    public static ItemReselectListener getReselectedListener(BottomNavBar navBar) {
        return navBar.reselectedListener;
    }

    /**
     * Static read access to the selection listener, matching the reselect accessor above.
     */
    public static NavigationItemListener getSelectedListener(BottomNavBar navBar) {
        return navBar.selectedListener;
    }

    public BottomNavBar(Context context) {
        this(context, (AttributeSet) null);
    }

    public BottomNavBar(Context context, AttributeSet attrs) {
        this(context, attrs, ResourceIds25.DEFAULT_STYLE_ATTR);
    }

    public BottomNavBar(Context context, AttributeSet attrs, int defStyleAttr) {
        // The context is wrapped with DEFAULT_THEME before it reaches the superclass, so
        // getContext() below returns the themed context that the menu, the menu view and the
        // attribute reads all use.
        super(ThemeOverlayUtils.wrapContext(context, attrs, defStyleAttr, DEFAULT_THEME), attrs, defStyleAttr);
        Context context2 = getContext();
        // The menu is created with a cap of getMaxItemCount() items, which is 5 here.
        this.menu = new NavigationBarMenu(context2, BottomNavBar.class, getMaxItemCount());
        this.menuView = new BottomNavMenuView(context2);
        // Both dimensions are wrap-content and gravity 17 is Gravity.CENTER, so the menu view is
        // centred in the frame; the same params are passed again to addView.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2);
        params.gravity = 17;
        this.menuView.setLayoutParams(params);
        // The presenter and menu view are linked both ways and the presenter is registered on the
        // menu before initForMenu binds it, so later menu changes reach the view.
        this.presenter.setMenuView(this.menuView);
        this.presenter.setId(DEFAULT_ITEM_ID);
        this.menuView.setPresenter(this.presenter);
        this.menu.addMenuPresenter(this.presenter);
        this.presenter.initForMenu(getContext(), this.menu);
        // Every attribute below is read from this array before it is recycled, so any new
        // attribute read must also come before the recycle call.
        TintTypedArray a = AttributeReader.obtainStyledAttributes(context2, attrs, ResourceIds55.NavigationView, defStyleAttr, Resources2.DEFAULT_STYLE, ResourceIds55.itemTextAppearanceActive, ResourceIds55.itemTextAppearanceInactive);
        if (a.hasValue(ResourceIds55.itemIconTint)) {
            this.menuView.setItemIconTintList(a.getColorStateList(ResourceIds55.itemIconTint));
        } else {
            // Without an explicit itemIconTint, icons are tinted with the theme's secondary text
            // colour.
            this.menuView.setItemIconTintList(this.menuView.resolveTextColor(android.R.attr.textColorSecondary));
        }
        // Falls back to the default icon size resource when itemIconSize is not set.
        setItemIconSize(a.getDimensionPixelSize(ResourceIds55.itemIconSize, getResources().getDimensionPixelSize(ResourceIds50.defaultIconSize)));
        if (a.hasValue(ResourceIds55.itemTextAppearanceActive)) {
            setItemTextAppearanceActive(a.getResourceId(ResourceIds55.itemTextAppearanceActive, 0));
        }
        if (a.hasValue(ResourceIds55.itemTextAppearanceInactive)) {
            setItemTextAppearanceInactive(a.getResourceId(ResourceIds55.itemTextAppearanceInactive, 0));
        }
        if (a.hasValue(ResourceIds55.itemTextColor)) {
            setItemTextColor(a.getColorStateList(ResourceIds55.itemTextColor));
        }
        // A missing or plain-colour background is replaced by the shape default, which takes over
        // the colour; any other drawable is kept as it is.
        if (getBackground() == null || (getBackground() instanceof ColorDrawable)) {
            ViewCompat.setBackground(this, createDefaultBackground(context2));
        }
        if (a.hasValue(ResourceIds55.elevation)) {
            ViewCompat.setElevation(this, a.getDimensionPixelSize(ResourceIds55.elevation, 0));
        }
        // The background is non-null here because a null one was replaced above; mutate keeps the
        // tint from reaching drawable state shared with other views.
        DrawableCompat.setTintList(getBackground().mutate(), ColorStateLists.readColorStateList(context2, a, ResourceIds55.backgroundTint));
        // -1 is passed when the attribute is absent; setLabelVisibilityMode only acts if this
        // differs from the menu view's current mode.
        setLabelVisibilityMode(a.getInteger(ResourceIds55.labelVisibilityMode, -1));
        setItemHorizontalTranslationEnabled(a.getBoolean(ResourceIds55.itemHorizontalTranslationEnabled, true));
        // A non-zero resource read from this attribute becomes the item background; only when it
        // is 0 is a ripple built from itemRippleColor instead.
        int itemBackground = a.getResourceId(ResourceIds55.itemTextAppearance, 0);
        if (itemBackground != 0) {
            this.menuView.setItemBackgroundRes(itemBackground);
        } else {
            setItemRippleColor(ColorStateLists.readColorStateList(context2, a, ResourceIds55.itemRippleColor));
        }
        // Inflation happens after the presenter is wired, so the inflated items reach the menu
        // view.
        if (a.hasValue(ResourceIds55.menu)) {
            inflateMenu(a.getResourceId(ResourceIds55.menu, 0));
        }
        a.recycle();
        // The menu view joins the hierarchy only after all attribute-driven settings have been
        // applied.
        addView(this.menuView, params);
        // Below API 21 a divider view is added.
        if (Build.VERSION.SDK_INT < 21) {
            addDividerView(context2);
        }
        // From here on menu callbacks go to a NavigationMenuListener bound to this bar.
        this.menu.setCallback(new NavigationMenuListener(this));
        setupAccessibility();
    }

    private void setupAccessibility() {
        AccessibilityHelper.setDelegate(this, new BottomInsetsListener(this));
    }

    /**
     * Builds the default shape background; when the current background is a ColorDrawable its
     * colour becomes the fill, otherwise the fill is left to the delegate's defaults.
     */
    private ShapeDrawableDelegate createDefaultBackground(Context context) {
        ShapeDrawableDelegate defaultBackground = new ShapeDrawableDelegate();
        Drawable originalBackground = getBackground();
        if (originalBackground instanceof ColorDrawable) {
            defaultBackground.setFillColor(ColorStateList.valueOf(((ColorDrawable) originalBackground).getColor()));
        }
        defaultBackground.initWithContext(context);
        return defaultBackground;
    }

    @Override // android.view.View
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-applies the background tint helper each time the view is attached.
        ViewBackgroundHelper.applyBackgroundTint(this);
    }

    @Override // android.view.View
    public void setElevation(float elevation) {
        super.setElevation(elevation);
        // Elevation changes are also forwarded to the background helper.
        ViewBackgroundHelper.setCornerRadius(this, elevation);
    }

    public void setOnItemSelectedListener(NavigationItemListener listener) {
        this.selectedListener = listener;
    }

    public void setOnItemReselectedListener(ItemReselectListener listener) {
        this.reselectedListener = listener;
    }

    /**
     * Called from the constructor to size the menu, so an override runs before subclass fields are
     * set and must not read them.
     */
    public int getMaxItemCount() {
        return 5;
    }

    public Menu getMenu() {
        return this.menu;
    }

    /**
     * Presenter updates are suspended while items are inflated, then a single forced
     * updateMenuView rebuilds the view once instead of once per item.
     */
    public void inflateMenu(int resId) {
        this.presenter.setUpdateSuspended(true);
        getMenuInflater().inflate(resId, this.menu);
        this.presenter.setUpdateSuspended(false);
        this.presenter.updateMenuView(true);
    }

    public ColorStateList getItemIconTintList() {
        return this.menuView.getItemIconTintList();
    }

    public void setItemIconTintList(ColorStateList tint) {
        this.menuView.setItemIconTintList(tint);
    }

    public void setItemIconSize(int iconSize) {
        this.menuView.setItemIconSize(iconSize);
    }

    public void setItemIconSizeRes(int iconSizeRes) {
        setItemIconSize(getResources().getDimensionPixelSize(iconSizeRes));
    }

    public int getItemIconPadding() {
        return this.menuView.getItemIconPadding();
    }

    public ColorStateList getItemTextColor() {
        return this.menuView.getItemTextColor();
    }

    public void setItemTextColor(ColorStateList textColor) {
        this.menuView.setItemTextColor(textColor);
    }

    @Deprecated
    public int getItemTextAppearance() {
        return this.menuView.getItemTextAppearance();
    }

    public void setItemTextAppearance(int textAppearanceRes) {
        this.menuView.setItemTextAppearance(textAppearanceRes);
        // Clearing the cached ripple colour lets a later setItemRippleColor with the previous
        // value rebuild the background.
        this.itemIconTintList = null;
    }

    public Drawable getItemBackground() {
        return this.menuView.getItemBackground();
    }

    public void setItemBackground(Drawable itemBackground) {
        this.menuView.setItemBackground(itemBackground);
        // Same reset as setItemTextAppearance, since a caller-supplied background replaces any
        // ripple.
        this.itemIconTintList = null;
    }

    public ColorStateList getItemRippleColor() {
        return this.itemIconTintList;
    }

    /**
     * Compares by reference: a new value is cached, then null clears the item background, API 21+
     * gets a RippleDrawable with no content or mask, and older versions get a tinted
     * GradientDrawable; passing the same null again still clears a background that was set
     * elsewhere.
     */
    public void setItemRippleColor(ColorStateList itemRippleColor) {
        if (this.itemIconTintList != itemRippleColor) {
            this.itemIconTintList = itemRippleColor;
            if (itemRippleColor == null) {
                this.menuView.setItemBackground(null);
                return;
            }
            ColorStateList rippleColor = ColorStateListHelper.createStateList(itemRippleColor);
            if (Build.VERSION.SDK_INT >= 21) {
                this.menuView.setItemBackground(new RippleDrawable(rippleColor, null, null));
                return;
            }
            GradientDrawable rippleDrawableCompat = new GradientDrawable();
            rippleDrawableCompat.setCornerRadius(1.0E-5f);
            Drawable rippleDrawableCompat2 = DrawableCompat.wrap(rippleDrawableCompat);
            DrawableCompat.setTintList(rippleDrawableCompat2, rippleColor);
            this.menuView.setItemBackground(rippleDrawableCompat2);
        } else if (itemRippleColor == null && this.menuView.getItemBackground() != null) {
            this.menuView.setItemBackground(null);
        }
    }

    public int getItemPaddingTop() {
        return this.menuView.getItemPaddingTop();
    }

    public int getItemPaddingBottom() {
        return this.menuView.getItemPaddingBottom();
    }

    public int getItemPaddingEnd() {
        return this.menuView.getItemPaddingEnd();
    }

    @Override
    public int getSelectedItemId() {
        return this.menuView.getSelectedItemId();
    }

    /**
     * An unknown id does nothing; if performItemAction reports the item as handled nothing more
     * happens, otherwise the item is checked directly.
     */
    public void setSelectedItemId(int itemId) {
        MenuItem item = this.menu.findItem(itemId);
        if (item == null || this.menu.performItemAction(item, this.presenter, 0)) {
            return;
        }
        item.setChecked(true);
    }

    /**
     * The presenter refreshes the view only when the mode actually changes.
     */
    public void setLabelVisibilityMode(int labelVisibilityMode) {
        if (this.menuView.getLabelVisibilityMode() != labelVisibilityMode) {
            this.menuView.setLabelVisibilityMode(labelVisibilityMode);
            this.presenter.updateMenuView(false);
        }
    }

    public int getLabelVisibilityMode() {
        return this.menuView.getLabelVisibilityMode();
    }

    public void setItemTextAppearanceActive(int textAppearanceRes) {
        this.menuView.setItemTextAppearanceActive(textAppearanceRes);
    }

    public void setItemTextAppearanceInactive(int textAppearanceRes) {
        this.menuView.setItemTextAppearanceInactive(textAppearanceRes);
    }

    /**
     * As with the label mode, an unchanged value causes no view refresh.
     */
    public void setItemHorizontalTranslationEnabled(boolean itemHorizontalTranslationEnabled) {
        if (this.menuView.isItemHorizontalTranslationEnabled() != itemHorizontalTranslationEnabled) {
            this.menuView.setItemHorizontalTranslationEnabled(itemHorizontalTranslationEnabled);
            this.presenter.updateMenuView(false);
        }
    }

    public boolean isItemHorizontalTranslationEnabled() {
        return this.menuView.isItemHorizontalTranslationEnabled();
    }

    public BadgeDrawable2 getOrCreateBadge(int menuItemId) {
        return this.menuView.getOrCreateBadge(menuItemId);
    }

    public BadgeDrawable2 getBadgeDrawable(int menuItemId) {
        return this.menuView.getBadgeDrawable(menuItemId);
    }

    public void removeBadge(int menuItemId) {
        this.menuView.removeBadge(menuItemId);
    }

    /**
     * Full-width divider (-1 is match-parent) whose height comes from the dividerHeight resource.
     */
    private void addDividerView(Context context) {
        View divider = new View(context);
        divider.setBackgroundColor(ContextCompat.getColor(context, ColorIds.DIVIDER_COLOR));
        divider.setLayoutParams(new FrameLayout.LayoutParams(-1, getResources().getDimensionPixelSize(ResourceIds50.dividerHeight)));
        addView(divider);
    }

    private MenuInflater getMenuInflater() {
        if (this.menuInflater == null) {
            this.menuInflater = new SupportMenuInflater(getContext());
        }
        return this.menuInflater;
    }

    @Override // android.view.View
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        BundleSavedState state = new BundleSavedState(superState);
        state.bundle = new Bundle();
        this.menu.savePresenterStates(state.bundle);
        return state;
    }

    @Override // android.view.View
    public void onRestoreInstanceState(Parcelable state) {
        // State not produced by onSaveInstanceState goes to the superclass unchanged; otherwise
        // the superclass gets its own part back first and the menu restores presenter states from
        // the bundle.
        if (!(state instanceof BundleSavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        BundleSavedState savedState = (BundleSavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        this.menu.restorePresenterStates(savedState.bundle);
    }
}
