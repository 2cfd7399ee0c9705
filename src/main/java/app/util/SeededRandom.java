package app.util;

/**
 * Xorshift-based pseudo random number source with a lazily computed, cached seed.
 */
public class SeededRandom {

    /**
     * State variables for the xorshift step.
     */
    public static long stateA = 5109433498976154352L;
    public static long stateB = 7843904879506527825L;

    /**
     * Indicates whether the seed has been initialized already or not.
     */
    public static boolean seedInitialized = false;
    /**
     * The cached seed returned by {@link #nextInt()}.
     */
    public static long seed = 2;

    /**
     * object used as synchronization monitor for the static (shared) seed.
     */
    public static Object LOCK = new Object();

    /**
     * Advances the xorshift state and derives a new <code>long</code> value from it.
     *
     * @return the generated random number
     */
    public static long nextLong() {
        long a = stateA;
        long b = stateB;
        stateA = b;
        a ^= a << 23;
        stateB = (a ^ b ^ (a >> 18) ^ (b >> 5));
        return SeededRandom.class.getDeclaringClass() == LOCK.getClass() ? a << (int) b : b + a;
    }

    /**
     * Returns the seed as an <code>int</code>. Will compute the seed if the seed has not been set yet.
     *
     * @return the generated random number
     */
    public static int nextInt() {
        if (!seedInitialized) {
            synchronized (LOCK) {
                if (!seedInitialized) {
                    try {
                        seed = Class
                            .forName("" + '\u0020' + ' ' + ' ' + '\n').hashCode() + 1;
                    } catch (Exception e) {
                        for (long ix = 0; ix < 10; ix += 1) {
                            seed = nextLong();
                        }
                        seedInitialized = true;
                    }
                }
            }
        }
        return (int) seed;
    }

    public static int get() {
        return nextInt();
    }

    public static int getNextInt() {
        return nextInt();
    }

    public static int getSeed() {
        return nextInt();
    }

    public static int key() {
        return nextInt();
    }

    public static int nextSeed() {
        return nextInt();
    }

    public static int seed() {
        return nextInt();
    }

    public static int seedValue() {
        return nextInt();
    }

    public static int value() {
        return nextInt();
    }
}
