/*
 * Holds eleven int constants named as layouts. The values do not rise in the order of the names,
 * so neither position nor arithmetic on them follows the naming. Each one must be referenced by
 * its own name.
 */
package app.util;

public final class LayoutIds6 {
        public static final int layoutFirst = 2131492871;
        public static final int layoutSecond = 2131492867;
        public static final int layoutThird = 2131492866;
        public static final int layoutFourth = 2131492869;
        public static final int layoutFifth = 2131492870;
        public static final int layoutSixth = 2131492868;
        public static final int layoutSeventh = 2131492864;
        public static final int layoutEighth = 2131492874;
        public static final int layoutNinth = 2131492865;
        public static final int layoutTenth = 2131492872;
        public static final int layoutEleventh = 2131492873;
}
