/*
 * Pairs a CounterKey with a mutable attempt count that starts at zero and rises by one on each
 * increment call; the two ints go to CounterBase.
 */
package app.util;

/**
 * 任务的尝试次数
 */

 public final class RetryCounter extends CounterBase {
    public final CounterKey key;
    public int count;

    public RetryCounter(int trialId, int activeTrial, CounterKey experiementStartTime) {
        super(trialId, activeTrial);
        this.key = experiementStartTime;
    }

    public CounterKey getKey() {
        return key;
    }

    public int getCount() {
        return count;
    }

    public void increment() {
        count++;
    }
}
