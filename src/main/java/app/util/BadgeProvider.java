/*
 * Supplies a BadgeDrawable on request, with no further contract stated.
 */
package app.util;

public interface BadgeProvider {
    BadgeDrawable getBadge();
}
