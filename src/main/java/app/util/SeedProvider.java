/*
 * Supplies a lazily computed int seed, and every accessor forwards to seedValue. seedValue
 * initialises state under lock: it tries to load the named class and, if that throws, advances
 * state ten times through nextMixedSeed and marks itself seeded. nextMixedSeed steps a 64-bit
 * counter using the SplitMix64 increment and multipliers.
 */
package app.util;

public class SeedProvider {
    public static long seed = 7782011078270554506L;
    public static boolean seeded = false;
    public static long state = 1L;
    public static Object lock = new Object();

    public static long nextMixedSeed() {
        long z;
        seed += 0x9E3779B97F4A7C15L;
        z = seed;
        z = (z ^ (z >> 30)) * 0xBF58476D1CE4E5B9L;
        z = (z ^ (z >> 27)) * 0x94D049BB133111EBL;

        // The final shift is 25 when this class carries more than two annotations, and 31
        // otherwise.
        if (SeedProvider.class.getAnnotations().length > 2) {
            return z ^ (z >> 25);
        }

        return z ^ (z >> 31);
    }

    public static int seedValue() {
        // Double-checked: seeded is read again under lock so only one thread initialises at a
        // time. seeded is set only in the catch path, so a successful lookup leaves it false and
        // the lookup runs again on the next call.
        if (!seeded) {
            synchronized (lock) {
                if (!seeded) {
                    long num = 0;
                    try {
                        num = Class.forName("-").hashCode() + 1;
                        state = num;
                    } catch (Exception e) {
                        for (long i = 0; i < 10; i += 1) {
                            state = nextMixedSeed();
                        }
                        seeded = true;
                    }
                }
            }
        }
        // Only the low 32 bits of state are returned.
        return (int) state;
    }

    public static int get() {
        return seedValue();
    }

    public static int getSeed() {
        return seedValue();
    }

    public static int getSeedValue() {
        return seedValue();
    }

    public static int key() {
        return seedValue();
    }

    public static int nextSeed() {
        return seedValue();
    }

    public static int seed() {
        return seedValue();
    }

    public static int value() {
        return seedValue();
    }
}
