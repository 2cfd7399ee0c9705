/*
 * Mutable counter that reports itself exhausted once it drops to zero or below.
 */
package app.util;

public class Countdown {
    public int count;

    public Countdown(int count) {
        this.count = count;
    }

    public boolean isExhausted() {
        return count <= 0;
    }

    public int getCount() {
        return count;
    }

    public void decrement() {
        count--;
    }
}
