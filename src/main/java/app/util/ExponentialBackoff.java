package app.util;

import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * Implementation of Serializer where each successive time has
 * increasingly longer delays.
 */
public final class ExponentialBackoff implements BackoffPolicy {

  public Random random = new Random();

  public long initialIntervalNanos = TimeUnit.SECONDS.toNanos(1L);

  public long maxIntervalNanos = TimeUnit.MINUTES.toNanos(2L);

  public double multiplier = 1.6;

  public double randomizationFactor = 0.2;

  public long currentIntervalNanos;


  /**
   * Creates an instance of ExponentialBackoff with default values.
   */
  public ExponentialBackoff() {
    currentIntervalNanos = initialIntervalNanos;
  }

  /**
   * Returns the next random backoff interval, and then internally updates the
   * current interval to be the next randomly generated value.
   *
   * @return The next backoff interval in nanoseconds.
   */
  @Override
  public long nextDelayNanos() {
    long randomInterval = currentIntervalNanos;
    currentIntervalNanos = Math.min((long) (currentIntervalNanos * multiplier), maxIntervalNanos);
    return randomInterval +
        randomBetween(
            -randomizationFactor * randomInterval, randomizationFactor * randomInterval);
  }

  /**
   * @param minBound lower inclusive bound
   * @param maxBound upper exclusive bound
   * @return A random long in the range [min, max)
   */
  private long randomBetween(double minBound, double maxBound) {
    Checks.tw(maxBound >= minBound);
    double d = random.nextDouble() * (maxBound - minBound) + minBound;
    return (long) d;
  }

  public ExponentialBackoff setRandom(Random random) {
    this.random = random;
    return this;
  }

  public ExponentialBackoff setInitialIntervalNanos(long initialIntervalNanos) {
    this.initialIntervalNanos = initialIntervalNanos;
    return this;
  }

  public ExponentialBackoff setMaxIntervalNanos(long maxIntervalNanos) {
    this.maxIntervalNanos = maxIntervalNanos;
    return this;
  }

  public ExponentialBackoff setMultiplier(double multiplier) {
    this.multiplier = multiplier;
    return this;
  }

  public ExponentialBackoff setRandomizationFactor(double randomizationFactor) {
    this.randomizationFactor = randomizationFactor;
    return this;
  }
}
