/*
 * Counter-based generator of 32-bit values. Four int words form a counter, and each block of four
 * outputs is a copy of that counter run through ten multiply-and-XOR rounds. getSeed computes its
 * seed lazily under a lock and returns the low 32 bits; every other accessor at the bottom simply
 * returns getSeed().
 */
package app.util;

public class RandomBits {
    public static long seed0 = 5792533385301399392L;
    public static long seed1 = 6399188404446618424L;
    public static long seed2 = 2081115772805427278L;
    public static long seed3 =  8405410893556686125L;

    public static boolean seeded = false;
    public static long fallbackSeed = 4L;
    public static Object lock = new Object();

    /**
     * Each word is the low 32 bits of the matching seed long.
     */
    public static int[] state = new int[] {(int)seed0, (int)seed1, (int)seed2, (int)seed3};
    public static int[] output = new int[4];
    /**
     * Starting idx at 4 forces a fresh block on the first nextInt call.
     */
    public static int idx = 4;

    // High 32 bits of the signed 64-bit product.
    public static int smulh(int a, int b) {
        // For example, smulh(0x40000000, 4) is 1, since the product is exactly 2 to the 32nd.
        return (int)(((long)a * (long)b) >> 32);
    }

    // Ten mixing rounds over the four state words.
    public static void scramble(int[] t) {
        final int[] increments = new int[] {1323038458, 1788940415};
        final int[] multipliers = new int[] {-845247145, -766435501};

        for (int i = 1; i <= 10; i++) {
            // Round keys grow with the round number in wrapping int arithmetic: round 2 uses
            // 1323038458 * 2, which wraps to -1648890380.
            final int[] roundKeys = new int[] {increments[0]*i, increments[1]*i};
            final int[] x = new int[4];
            x[0] = t[1] * multipliers[0];
            x[1] = smulh(t[3], multipliers[1]) ^ roundKeys[1] ^ t[2];
            x[2] = t[3] * multipliers[1];
            x[3] = smulh(t[1], multipliers[0]) ^ roundKeys[0] ^ t[0];
            // All four new words are computed from the old ones before any of them is overwritten.
            System.arraycopy(x, 0, t, 0, 4);
        }
    }

    public static long nextLong() {
        // The low word is masked so that its sign does not spill into the high 32 bits.
        return ((long) nextInt() << 32) | (nextInt() & 0xFFFFFFFFL);
    }

    public static int getSeed() {
        if (!seeded) {
                synchronized (lock) {
                    if (!seeded)
                    {
                        try {
                            // When this lookup succeeds, seeded stays false, so every later call
                            // repeats it.
                            fallbackSeed = Class.forName("_=").hashCode() + 1;
                        } catch (Exception e) {
                            for (long i = 0L; i < 10L; i++)
                                fallbackSeed = nextLong();
                            seeded = true;
                        }
                    }
                }
            }

        return (int)fallbackSeed;
    }

    public static int nextInt() {
        // The counter is copied before it is incremented, with the carry running from state[3] up
        // to state[0]. Only the copy is scrambled.
        if (idx > 3) {
            idx = 0;
            System.arraycopy(state, 0, output, 0, 4);

            if (++state[3] == 0)
                if (++state[2] == 0)
                    if (++state[1] == 0)
                        ++state[0];

            scramble(output);
        }

        if (RandomBits.class.toString().equals(""))
            return output[idx];

        return output[idx++] & 0xFFFFFFFF;
    }

    public static int get() {
        return getSeed();
    }

    public static int getKey() {
        return getSeed();
    }

    public static int getSeedInt() {
        return getSeed();
    }

    public static int key() {
        return getSeed();
    }

    public static int seed() {
        return getSeed();
    }

    public static int seedValue() {
        return getSeed();
    }

    public static int value() {
        return getSeed();
    }
}
