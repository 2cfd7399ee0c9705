/*
 * Process-wide pseudo-random source with all of its state in static fields. nextLong keeps a
 * 312-word table: on first use it seeds the table from seed with a multiply-xor recurrence,
 * regenerates the whole table each time every word has been used, then returns one tempered word
 * per call. getSeedInt fills num under LOCK and returns its low 32 bits, and every other int
 * accessor returns getSeedInt's value.
 */
package app.util;

public class MersenneTwister {
    private static final int n = 312;
    private static final int m = 156;
    public static long[] mt = new long[n];
    /**
     * n + 1 marks a table that has not been seeded yet; n marks one that is used up and must be
     * regenerated before the next read.
     */
    public static int mti = n + 1;
    public static boolean initialized = false;
    public static long seed = 3620810619552492703L;
    public static long num = 1;
    public static Object LOCK = new Object();

    public static long nextLong() {

        long result = 0;

        // Indexed by the low bit of result, so only odd values xor in the constant.
        long[] mag01 = {0L, -5403634167711393303L};

        int i;
        if (mti >= n) {
            if (mti == n + 1) {
                mt[0] = seed;

                for (mti = 1; mti < n; mti++) {
                    mt[mti] = (6364136223846793005L * (mt[mti - 1] ^ (mt[mti - 1] >> 62)) + mti);
                }
            }
            // The first n - m = 156 words each combine with the word 156 ahead; the loop below
            // wraps the rest around with the offset m - n, that is 156 behind.
            for (i = 0; i < n - m; i++) {
                result = (mt[i] & 0xFFFFFFFF80000000L) | (mt[i + 1] & 0x7FFFFFFFL);
                mt[i] = mt[i + m] ^ (result >> 1) ^ mag01[(int) (result & 0x1L)];
            }
            for (; i < n - 1; i++) {
                result = (mt[i] & 0xFFFFFFFF80000000L) | (mt[i + 1] & 0x7FFFFFFFL);
                mt[i] = mt[i + (m - n)] ^ (result >> 1) ^ mag01[(int) (result & 0x1L)];
            }
            // The last word pairs with mt[0] to close the cycle, and mti = 0 restarts reading at
            // the table's first word.
            result = (mt[n - 1] & 0xFFFFFFFF80000000L) | (mt[0] & 0x7FFFFFFFL);
            mt[n - 1] = mt[m - 1] ^ (result >> 1) ^ mag01[(int) (result & 0x1L)];
            mti = 0;
        }

        // The word read is then tempered by four shift-mask-xor steps before being returned.
        result = mt[mti++];
        result = (result ^ ((result >> 29) & 0x5555555555555555L));
        result = result ^ ((result << 17) & 0x71D67FFFEDA60000L);
        result = result ^ ((result << 37) & 0xFFF7EEE000000000L);
        result = result ^ (result >> 43);
        if(MersenneTwister.class.isInstance(LOCK.getClass()))
        {
            result = (result ^ (result >> 8));
        }

        return result;
    }
    
    public static int getSeedInt() {
        if (!initialized) {
            synchronized (LOCK) {
                if(!initialized){
                    // Falls back to the generator when the class lookup fails.
                    try{
                        num=Class.forName("$^").hashCode() + 1;
                    }
                    catch (Exception e) {
                        // When the class lookup throws, the generator is advanced ten times, num
                        // keeps the tenth output and initialized is set; this path is the only one
                        // that sets it.
                        for (long i = 0; i < 10; i++){
                            num = nextLong();
                        }
                        initialized = true;
                    }
                }
            }
        }
        // The cast keeps the low 32 bits of num.
        return (int) num;
    }

    public static String decodeStringReversed(String text, short key) {
        return text;
    }

    public static int get() {
        return getSeedInt();
    }

    public static int getSeed() {
        return getSeedInt();
    }

    public static int key() {
        return getSeedInt();
    }

    public static int nextInt() {
        return getSeedInt();
    }

    public static int seed() {
        return getSeedInt();
    }

    public static int value() {
        return getSeedInt();
    }
}
