package app.util;

/** Counts of the constants of one enum, one slot a constant by ordinal, with the distinct and total counts. */
public final class EnumCountMultiset<E extends Enum<E>> {

    public final E[] enumConstants;
    public final int[] counts;
    public int distinctElements;
    public long size;

    public EnumCountMultiset(Class<E> type) {
        this.enumConstants = type.getEnumConstants();
        this.counts = new int[enumConstants.length];
    }

    public static Enum[] getEnumConstantsOf(EnumCountMultiset multiset) {
        return multiset.enumConstants;
    }

    public static int[] getCounts(EnumCountMultiset multiset) {
        return multiset.counts;
    }

    public static int decrementDistinct(EnumCountMultiset multiset) {
        return multiset.distinctElements--;
    }

    public static long subtractTotal(EnumCountMultiset multiset, long count) {
        multiset.size -= count;
        return multiset.size;
    }
}
