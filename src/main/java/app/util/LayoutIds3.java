/*
 * Holds two public int constants whose values differ by exactly one.
 */
package app.util;

public final class LayoutIds3 {
    public static final int LIST_ITEM_LAYOUT = 2131034112;
    public static final int LIST_HEADER_LAYOUT = 2131034113;
}
