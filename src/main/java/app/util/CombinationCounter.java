/*
 * Ranks a sequence of widths. For each position but the last, and each smaller width that position
 * could hold, it adds the number of ways the later positions can split the remaining total, minus
 * the splits excluded by minPerGroup and uniqSizes.
 */
package app.util;

/** Computes a combinatorial value for a sequence of widths using binomial coefficients. */
public final class CombinationCounter
{
    /**
     * Example: sizes {2,1} with minPerGroup 2 gives slots 2 and binomial(1,0)=1, so the result is
     * 1; with minPerGroup 0 the last branch subtracts that split, giving 0.
     */
    public static int countPartitions(int[] sizes, int minPerGroup, final boolean uniqSizes)
    {
        int totalGroups = 0;
        for (int width : sizes)
        {
            totalGroups += width;
        }
        int total = 0;
        int count = sizes.length;
        int mask = 0;
        for (int digits = 0; digits < count - 1; digits++)
        {
            final int bit = (1 << digits);
            mask |= bit;
            int size = 1;
            // The bit for this position stays in mask only while size is 1, so mask is 0 exactly
            // when this size and every earlier width are at least 2.
            for (; size < sizes[digits]; size++, mask &= ~bit)
            {
                final int slots = totalGroups - size;

                final int remaining = count - digits;
                final int lowerCount = remaining - 2;

                int partitions = binomial(slots - 1, lowerCount);

                if (uniqSizes && mask == 0)
                {
                    int others = remaining - 1;
                    if (slots - others >= others)
                    {
                        // binomial(slots - remaining, lowerCount) counts the splits in which every
                        // later width is at least 2.
                        partitions -= binomial(slots - remaining, lowerCount);
                    }
                }

                if (remaining - 1 > 1)
                {
                    int excess = 0;
                    // For each of the remaining - 1 later positions, removes the splits in which
                    // that position holds more than minPerGroup; remaining is at least 3 here, so
                    // remaining - 3 is never negative.
                    for (int largest = slots - lowerCount; largest > minPerGroup; largest--)
                    {
                        excess += binomial(slots - largest - 1, remaining - 3);
                    }
                    partitions -= excess * (count - 1 - digits);
                }
                else if (slots > minPerGroup)
                {
                    --partitions;
                }

                total += partitions;
            }
            // With widths of at least 1, size now equals sizes[digits], so totalGroups becomes the
            // sum of the later widths.
            totalGroups -= size;
        }
        return total;
    }

    public static int binomial(int n, int k)
    {
        int smaller = n - k;
        if (smaller > k)
        {
            int swap = smaller;
            smaller = k;
            k = swap;
        }
        int result = 1;
        int divisor = 1;
        // Multiplies n downward to the larger of k and n - k, dividing by 1, 2, ... along the way
        // so that each division is exact; binomial(5,2) gives 5/1, then 20/2 = 10.
        for (; n > k; n--)
        {
            result *= n;
            if (divisor <= smaller)
            {
                result /= divisor;
                divisor++;
            }
        }
        for (; divisor <= smaller; divisor++)
        {
            result /= divisor;
        }
        return result;
    }
}
