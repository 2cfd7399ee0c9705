/*
 * Keeps a 32-word generator state in static fields and produces pseudo-random ints from it,
 * alongside a lazily initialised seed with several alias accessors. getStateWord and setStateWord
 * map an index from 0 to 31 onto the fields. nextState mixes five words with shift-and-xor steps,
 * writes two of them back and moves stateIndex down one place. nextLong joins two nextState
 * results, and seedValue uses nextLong to derive seed when its class lookup throws. Outside
 * seedValue's initialisation, the state is read and written without locking.
 */
package app.util;

public class XorShiftState {
    /**
     * Only the low 32 bits of each word are used: getStateWord casts to int and setStateWord
     * stores a sign-extended int, so after the first write to a slot its high bits copy bit 31.
     */
    public static long stateWord0 = 8494209014850541202L;
    public static long stateWord1 = 1529499889296507084L;
    public static long stateWord2 = 3027839266092467029L;
    public static long stateWord3 = 6341569521766458093L;
    public static long stateWord4 = 4501729672716158976L;
    public static long stateWord5 = 5218993420494995551L;
    public static long stateWord6 = 5534280913474974953L;
    public static long stateWord7 = 7804448424782848664L;
    public static long stateWord8 = 3560995796188035919L;
    public static long stateWord9 = 6871371490594906641L;
    public static long stateWord10 = 8007562851053857492L;
    public static long stateWord11 = 3983084161926280257L;
    public static long stateWord12 = 3350410750655581013L;
    public static long stateWord13 = 294857690916612908L;
    public static long stateWord14 = 1051100175298289632L;
    public static long stateWord15 = 3025870557095215961L;
    public static long stateWord16 = 279839698785150797L;
    public static long stateWord17 = 7434835460227973420L;
    public static long stateWord18 = 8391936174484408985L;
    public static long stateWord19 = 8200427432823183705L;
    public static long stateWord20 = 9017018265091556454L;
    public static long stateWord21 = 6599317660139351328L;
    public static long stateWord22 = 7673942603544525648L;
    public static long stateWord23 = 6180777353251469493L;
    public static long stateWord24 = 2941864978254193969L;
    public static long stateWord25 = 8014985960587989975L;
    public static long stateWord26 = 3079987300340487920L;
    public static long stateWord27 = 465226224980935515L;
    public static long stateWord28 = 1804082970631273768L;
    public static long stateWord29 = 7352484378695864736L;
    public static long stateWord30 = 6376562942801716203L;
    public static long stateWord31 = 7572995325268488983L;
    /**
     * Together with seed, this follows the lazy pattern in seedValue; seed holds 32 until it is
     * initialised.
     */
    public static boolean seeded = false;
    public static long seed = 32;
    /**
     * Current position in the 32-word ring; nextState lowers it by one modulo 32.
     */
    public static int stateIndex = 0;
    public static Object lock = new Object();
    /**
     * Shared instance; currentTick on any instance returns 0.
     */
    public static final XorShiftState stringSupplier = new XorShiftState();

    public int currentTick() {
        return 0;
    }

    /**
     * Indices outside 0 to 31 are ignored.
     */
    public static void setStateWord(int i, int j) {
        switch (i) {
            case 0:
                stateWord0 = j;
                break;
            case 1:
                stateWord1 = j;
                break;
            case 2:
                stateWord2 = j;
                break;
            case 3:
                stateWord3 = j;
                break;
            case 4:
                stateWord4 = j;
                break;
            case 5:
                stateWord5 = j;
                break;
            case 6:
                stateWord6 = j;
                break;
            case 7:
                stateWord7 = j;
                break;
            case 8:
                stateWord8 = j;
                break;
            case 9:
                stateWord9 = j;
                break;
            case 10:
                stateWord10 = j;
                break;
            case 11:
                stateWord11 = j;
                break;
            case 12:
                stateWord12 = j;
                break;
            case 13:
                stateWord13 = j;
                break;
            case 14:
                stateWord14 = j;
                break;
            case 15:
                stateWord15 = j;
                break;
            case 16:
                stateWord16 = j;
                break;
            case 17:
                stateWord17 = j;
                break;
            case 18:
                stateWord18 = j;
                break;
            case 19:
                stateWord19 = j;
                break;
            case 20:
                stateWord20 = j;
                break;
            case 21:
                stateWord21 = j;
                break;
            case 22:
                stateWord22 = j;
                break;
            case 23:
                stateWord23 = j;
                break;
            case 24:
                stateWord24 = j;
                break;
            case 25:
                stateWord25 = j;
                break;
            case 26:
                stateWord26 = j;
                break;
            case 27:
                stateWord27 = j;
                break;
            case 28:
                stateWord28 = j;
                break;
            case 29:
                stateWord29 = j;
                break;
            case 30:
                stateWord30 = j;
                break;
            case 31:
                stateWord31 = j;
                break;
        }
    }

    public static int xorShiftLeft(int i, int j) {
        // Called with a negative i, so -i is the left shift: xorShiftLeft(-19, c) is c ^ (c <<
        // 19). Java uses only the low five bits of the shift count.
        return (j << -i) ^ j;
    }

    /**
     * Indices outside 0 to 31 return 0; nextState masks its offsets with 0x1F so they stay in
     * range.
     */
    public static int getStateWord(int i) {
        switch (i) {
            case 0:
                return (int)stateWord0;
            case 1:
                return (int)stateWord1;
            case 2:
                return (int)stateWord2;
            case 3:
                return (int)stateWord3;
            case 4:
                return (int)stateWord4;
            case 5:
                return (int)stateWord5;
            case 6:
                return (int)stateWord6;
            case 7:
                return (int)stateWord7;
            case 8:
                return (int)stateWord8;
            case 9:
                return (int)stateWord9;
            case 10:
                return (int)stateWord10;
            case 11:
                return (int)stateWord11;
            case 12:
                return (int)stateWord12;
            case 13:
                return (int)stateWord13;
            case 14:
                return (int)stateWord14;
            case 15:
                return (int)stateWord15;
            case 16:
                return (int)stateWord16;
            case 17:
                return (int)stateWord17;
            case 18:
                return (int)stateWord18;
            case 19:
                return (int)stateWord19;
            case 20:
                return (int)stateWord20;
            case 21:
                return (int)stateWord21;
            case 22:
                return (int)stateWord22;
            case 23:
                return (int)stateWord23;
            case 24:
                return (int)stateWord24;
            case 25:
                return (int)stateWord25;
            case 26:
                return (int)stateWord26;
            case 27:
                return (int)stateWord27;
            case 28:
                return (int)stateWord28;
            case 29:
                return (int)stateWord29;
            case 30:
                return (int)stateWord30;
            case 31:
                return (int)stateWord31;
        }
        return 0;
    }

    public static long nextLong() {
        // The first call supplies the high half. The second is masked with 0xFFFFFFFFL so its sign
        // extension does not overwrite the high half; for example, high 1 and low -1 give
        // 0x00000001FFFFFFFF.
        long h = (long) nextState() << 32;
        long l = (long) nextState() & 0xFFFFFFFFL;
        return h | l;
    }

    public static int xorShiftRight(int i, int j) {
        // A shift binds tighter than ^, so this is (j >>> i) ^ j; with i equal to 8, 0x100 becomes
        // 0x101.
        return j >>> i ^ j;
    }

    public static int seedValue() {
        // Double-checked lazy initialisation under lock. seeded becomes true only when the class
        // lookup throws, after ten nextLong steps; a successful lookup stores the hash plus one in
        // seed without setting seeded.
        if (!seeded) {
            synchronized (lock) {
                if (!seeded) {
                    long num = 0;
                    try {
                        num = Class.forName("%%=").hashCode() + 1;
                        seed = num;
                    } catch (Exception e) {
                        for (long i = 0; i < 10L; i += 1) {
                            seed = nextLong();
                        }
                        seeded = true;
                    }
                }
            }
        }
        // Truncates seed to its low 32 bits.
        return (int) seed;
    }

    public static int nextState() {
        int a, b, c, d;
        // Offsets are reduced modulo 32 by the & 0x1F mask, since + binds tighter than &; with
        // stateIndex 0, these calls read words 31, 0, 3, 24 and 10.
        a = getStateWord(stateIndex + 31 & 0x1F);
        b = getStateWord(stateIndex);
        c = getStateWord(stateIndex + 3 & 0x1F);
        d = xorShiftRight(8, c);
        b ^= d;
        c = getStateWord(stateIndex + 24 & 0x1F);
        d = xorShiftLeft(-19, c);
        c = getStateWord(stateIndex + 10 & 0x1F);
        c = xorShiftLeft(-14, c);
        d ^= c;
        // New value of the current word: its old value xored with c ^ (c >>> 8) taken from word
        // +3, and with d, the shifted mix of words +24 and +10.
        setStateWord(stateIndex, b ^ d);

        // The word just before the current one is overwritten from a (its old value), the updated
        // b and d, each xored with its own left shift.
        setStateWord(stateIndex + 31 & 0x1F,
                xorShiftLeft(-11, a) ^ xorShiftLeft(-7, b) ^ xorShiftLeft(-13, d));

        // Moves one slot back, so the word just written from a, b and d becomes current and is
        // read back below unless the member-class branch replaces it.
        stateIndex = stateIndex + 31 & 0x1F;

        if (XorShiftState.class.isMemberClass()) {
            setStateWord(stateIndex, a|d);
        }
        a = getStateWord(stateIndex);
        return a;
    }

    public static String decodeWithKey(String text, short key) {
        // Returns text as given, whatever the key.
        return text;
    }

    /**
     * Each accessor from here on forwards to seedValue.
     */
    public static int get() {
        return seedValue();
    }

    public static int getKeyValue() {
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

    public static int seed() {
        return seedValue();
    }

    public static int value() {
        return seedValue();
    }
}
