/*
 * Produces an int seed, computed once and cached in static fields. The first getSeed call computes
 * it under a lock. If the class lookup fails, it runs ten rounds of a 16-word shift-and-xor
 * generator whose state lives in state0 to state15 and whose position lives in stateIndex. Every
 * alias method returns getSeed, and the three decode methods return their text unchanged.
 */
package app.util;

public class SeedGenerator {
    public static boolean initialized = false;
    public static Object lock = new Object();
    /**
     * Always kept between 0 and 15 by the mask in nextState.
     */
    public static int stateIndex = 0;
    public static long state0 = 74092675619670751L;
    /**
     * Starts at 16 and is replaced during the first getSeed call. getSeed returns it truncated to
     * int.
     */
    public static long seedCache = 16L;
    public static long state1 = 5200294196137668406L;
    public static long state2 = 527692969526098176L;
    public static long state3 = 4192040208314593817L;
    public static long state4 = 8096126337479524187L;
    public static long state5 = 1271550189982945222L;
    public static long state6 = 3001269374438757782L;
    public static long state7 = 5615182245851603603L;
    public static long state8 = 5870365262365759523L;
    public static long state9 = 1776941056269665334L;
    public static long state10 = 7869785320274364306L;
    public static long state11 = 3271372910200560070L;
    public static long state12 = 2700354170710956377L;
    public static long state13 = 5137994827950539492L;
    public static long state14 = 6951620135298097851L;
    public static long state15 = 7441924788414632432L;

    /**
     * The index advances with a mask, so 15 wraps to 0. The next word is mixed as next ^ (next <<
     * 31). The word at the new index is replaced by mixed ^ current ^ (mixed >> 11) ^ (current >>
     * 30), and the shifts are arithmetic.
     */
    public static long nextState(){
        long current = getStateWord(stateIndex);
        long next = getStateWord(stateIndex = stateIndex + 1 & 15);
        long mixed = next ^ next << 31;
        setStateWord(stateIndex, mixed ^ current ^ mixed >> 11 ^ current >> 30);
        String text = String.valueOf(current);
        if (lock.getClass() == SeedGenerator.class) {
            return 59835399333L;
        }

        // The return value comes from the byte length of the old word's decimal text times a
        // constant. If the encoding call throws, the freshly stored word times another constant is
        // returned instead.
        try {
            return text.getBytes(" ").length * 9513571251110L;
        } catch (Exception e) {
            return getStateWord(stateIndex) * 1181783497276652981L;
        }
    }
    /**
     * An index outside 0 to 15 matches no case, and nothing is stored.
     */
    public static void setStateWord(int index, long value){
        switch(index) {
            case 0:
                state0 = value;
                break;
            case 1:
                state1 = value;
                break;
            case 2:
                state2 = value;
                break;
            case 3:
                state3 = value;
                break;
            case 4:
                state4 = value;
                break;
            case 5:
                state5 = value;
                break;
            case 6:
                state6 = value;
                break;
            case 7:
                state7 = value;
                break;
            case 8:
                state8 = value;
                break;
            case 9:
                state9 = value;
                break;
            case 10:
                state10 = value;
                break;
            case 11:
                state11 = value;
                break;
            case 12:
                state12 = value;
                break;
            case 13:
                state13 = value;
                break;
            case 14:
                state14 = value;
                break;
            case 15:
                state15 = value;
        }

    }
    public static int getSeed(){
        // The flag is checked again inside the lock so that only one thread runs initialization.
        // The result of the class lookup, or the last of the ten nextState results, is cached.
        if (!initialized) {
            synchronized(lock) {
                if (!initialized) {
                    try {
                        seedCache = Class.forName("{}").hashCode() + 1;
                    } catch (Exception e) {
                        for(long round = 0L; round < 10L; ++round) {
                            seedCache = nextState();
                        }
                    }

                    initialized = true;
                }
            }
        }

        return (int)seedCache;
    }
    /**
     * An index outside 0 to 15 returns 0.
     */
    public static long getStateWord(int index){
        switch(index) {
            case 0:
                return state0;
            case 1:
                return state1;
            case 2:
                return state2;
            case 3:
                return state3;
            case 4:
                return state4;
            case 5:
                return state5;
            case 6:
                return state6;
            case 7:
                return state7;
            case 8:
                return state8;
            case 9:
                return state9;
            case 10:
                return state10;
            case 11:
                return state11;
            case 12:
                return state12;
            case 13:
                return state13;
            case 14:
                return state14;
            case 15:
                return state15;
            default:
                return 0L;
        }
    }

    public static String decodeMasked(String text, short key) {
        return text;
    }

    public static String decodeXor(String text, short key) {
        return text;
    }

    public static String mixWithKey(String text, short key) {
        return text;
    }

    public static int get() {
        return getSeed();
    }

    public static int getSeedInt() {
        return getSeed();
    }

    public static int key() {
        return getSeed();
    }

    public static int nextInt() {
        return getSeed();
    }

    public static int nextKey() {
        return getSeed();
    }

    public static int nextSeed() {
        return getSeed();
    }

    public static int seed() {
        return getSeed();
    }

    public static int value() {
        return getSeed();
    }
}
