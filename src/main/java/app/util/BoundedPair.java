/*
 * Holds two parts at a position, each checked at construction to lie in 0 to MAX_PART inclusive,
 * and combines them into a code.
 */
package app.util;

public final class BoundedPair extends ValueHolder5 {

    public static final int MAX_PART = 10;

    public final int first;
    public final int second;

    public BoundedPair(int position, int first, int second) throws CachedException {
        super(position);

        if (first < 0 || first > MAX_PART || second < 0 || second > MAX_PART) {
            throw CachedException.getInstance();
        }

        this.first = first;
        this.second = second;
    }

    public int getFirst() {
        return first;
    }

    public int getSecond() {
        return second;
    }

    /**
     * Example: parts 3 and 7 give 37; parts 10 and 10 give 110.
     */
    public int getCode() {
        return first * 10 + second;
    }

    public boolean isFirstMax() {
        return first == MAX_PART;
    }

    public boolean isSecondMax() {
        return second == MAX_PART;
    }
}
