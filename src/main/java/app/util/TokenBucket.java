/*
 * Thread-safe token bucket that keeps its count in an AtomicInteger scaled by SCALE, so fractional
 * rates become whole numbers. tryAcquire takes one token and refill adds refillAmount, each
 * through a compare-and-set retry loop that clamps the count to 0..capacity. Both hasAvailable and
 * tryAcquire report whether the count stays above half of capacity.
 */
package app.util;

import java.util.concurrent.atomic.AtomicInteger;

// Token counts are scaled by SCALE; each acquire takes one whole token.
public final class TokenBucket {
  public static final int SCALE = 1000;
  public final int threshold;
  public final int refillAmount;
  public final int capacity;
  public final AtomicInteger tokens = new AtomicInteger();
  public TokenBucket(float capacity, float refillRate) {
    // Example: capacity 10 and refillRate 0.5 give capacity 10000, refillAmount 500 and threshold
    // 5000. The bucket starts full.
    refillAmount = (int) (SCALE * refillRate);
    this.capacity = (int) (SCALE * capacity);
    threshold = this.capacity / 2;
    tokens.set(this.capacity);
  }

  public boolean hasAvailable() {
    int current = tokens.get();
    return current > threshold;
  }

  public boolean tryAcquire() {
    int current;
    int next;
    do {
      current = tokens.get();
      // Only an exactly empty bucket is refused. A partial token still counts, so 400 becomes next
      // = -600 and is stored as 0.
      if (current == 0) {
        return false;
      }
      next = current - SCALE;
    }
    while (!tokens.compareAndSet(current, Math.max(next, 0)));
    // The token has already been taken here, whatever this returns. Example: from 6000, next is
    // 5000, which is not above 5000, so the call returns false.
    return next > threshold;
  }

  public void refill() {
    int current;
    int next;
    do {
      current = tokens.get();
      // Returns early when full, so no write happens and no retry is needed.
      if (current == capacity) {
        return;
      }
      next = current + refillAmount;
    }
    while (!tokens.compareAndSet(current, Math.min(next, capacity)));
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof TokenBucket)) {
      return false;
    }
    TokenBucket that = (TokenBucket) o;
    // The current token count is ignored, so two buckets with the same settings are equal even
    // when their levels differ.
    return capacity == that.capacity && refillAmount == that.refillAmount;
  }

  @Override
  public int hashCode() {
    return EqualityUtil.hash(capacity, refillAmount);
  }
}
