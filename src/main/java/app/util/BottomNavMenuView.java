/*
 * Extends the library's bottom navigation menu view with pass-through accessors, one text
 * appearance for both item states, and a badge store per menu item. Padding getters read the first
 * child item view and return 0 when there are no items. Badges are kept in a SparseArray keyed by
 * menu item id. getOrCreateBadge creates and records a badge on first use and attaches it to the
 * item view's overlay when that view exists. removeBadge detaches the badge and drops its entry.
 */
package app.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.SparseArray;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.navigation.NavigationBarItemView;

/**
 * A {@link BottomNavBar}'s item views (the library's), with one text appearance for active and
 * inactive items and a {@link BadgeDrawable2} per menu item.
 */
public class BottomNavMenuView extends BottomNavigationMenuView {
    public final SparseArray<BadgeDrawable2> badges = new SparseArray<>();
    /**
     * Holds the last resource id passed to setItemTextAppearance, which is applied to both the
     * active and the inactive state.
     */
    public int itemTextAppearance;

    public BottomNavMenuView(Context context) {
        super(context);
    }

    public void setItemIconTintList(ColorStateList tint) {
        setIconTintList(tint);
    }

    public ColorStateList getItemIconTintList() {
        return getIconTintList();
    }

    public ColorStateList resolveTextColor(int baseColorThemeAttr) {
        return createDefaultColorStateList(baseColorThemeAttr);
    }

    public void setItemTextAppearance(int textAppearanceRes) {
        this.itemTextAppearance = textAppearanceRes;
        setItemTextAppearanceActive(textAppearanceRes);
        setItemTextAppearanceInactive(textAppearanceRes);
    }

    public int getItemTextAppearance() {
        return this.itemTextAppearance;
    }

    public int getItemIconPadding() {
        // Only a NavigationBarItemView's left padding counts; a first child of any other type
        // gives 0.
        View item = getChildCount() > 0 ? getChildAt(0) : null;
        return item instanceof NavigationBarItemView ? item.getPaddingLeft() : 0;
    }

    public int getItemPaddingTop() {
        return getChildCount() > 0 ? getChildAt(0).getPaddingTop() : 0;
    }

    public int getItemPaddingBottom() {
        return getChildCount() > 0 ? getChildAt(0).getPaddingBottom() : 0;
    }

    public int getItemPaddingEnd() {
        return getChildCount() > 0 ? getChildAt(0).getPaddingEnd() : 0;
    }

    public BadgeDrawable2 getOrCreateBadge(int menuItemId) {
        BadgeDrawable2 badge = this.badges.get(menuItemId);
        if (badge == null) {
            badge = new BadgeDrawable2(getContext());
            this.badges.put(menuItemId, badge);
        }
        // Attaching runs on every call, not only when the badge is created; without an item view
        // the badge is stored but not shown.
        NavigationBarItemView itemView = findItemView(menuItemId);
        if (itemView != null) {
            badge.attachToAnchor(itemView, null);
            itemView.getOverlay().add(badge);
        }
        return badge;
    }

    public BadgeDrawable2 getBadgeDrawable(int menuItemId) {
        return this.badges.get(menuItemId);
    }

    public void removeBadge(int menuItemId) {
        BadgeDrawable2 badge = this.badges.get(menuItemId);
        NavigationBarItemView itemView = findItemView(menuItemId);
        if (badge != null && itemView != null) {
            itemView.getOverlay().remove(badge);
        }
        // The entry is dropped even when no item view was found to detach the badge from.
        this.badges.remove(menuItemId);
    }
}
