package app.util;

import java.util.concurrent.TimeUnit;

/** A rate limiter where the rate linearly increases from a "cold" rate to the stable rate. */
public final class WarmingRateLimiter extends RateLimiterBase {
  // The warmup period in microseconds.
  public final long warmupPeriodMicros;

  // The slope of the line from the stable interval (when permits == thresholdPermits), to the cold interval (when
  // permits == maxPermits).
  public double slope;

  // Stored permits above this number are taken along the climbing line.
  public double thresholdPermits;

  // The coldFactor decides how much slower the cold interval is than the stable interval.
  public double coldFactor;

  public WarmingRateLimiter(
      TickCounter ticker, long warmupPeriod, TimeUnit timeUnit, double coldFactor) {
    super(ticker, null);
    this.warmupPeriodMicros = timeUnit.toMicros(warmupPeriod);
    this.coldFactor = coldFactor;
  }

  @Override
  public void doSetRate(double permitsPerSecond, double stableIntervalMicros) {
    double oldMaxPermits = maxPermits;
    double coldIntervalMicros = stableIntervalMicros * coldFactor;

    this.thresholdPermits = 0.5 * this.warmupPeriodMicros / stableIntervalMicros;
    // maxPermits - thresholdPermits is the warmup period divided by the average of the stable
    // and cold intervals.
    this.maxPermits = thresholdPermits + 2.0 * this.warmupPeriodMicros / (stableIntervalMicros + coldIntervalMicros);
    // slope is a line from stableIntervalMicros to coldIntervalMicros.
    this.slope = (coldIntervalMicros - stableIntervalMicros) / (maxPermits - thresholdPermits);
    if (oldMaxPermits == Double.POSITIVE_INFINITY) {
      // if we don't special-case this, we would get storedPermits == NaN, below
      this.storedPermits = 0.0;
    } else {
      this.storedPermits = (oldMaxPermits == 0.0)
          ? maxPermits // initial state is cold
          : this.storedPermits * maxPermits / oldMaxPermits;
    }
  }

  @Override
  public long storedPermitsToWaitTime(double storedPermits, double permitsToTake) {
    double availablePermitsAboveThreshold = storedPermits - thresholdPermits;
    long micros = 0;
    // measuring the integral on the right part of the function (the climbing line)
    if (availablePermitsAboveThreshold > 0.0) {
      double permitsAboveThresholdToTake = Math.min(availablePermitsAboveThreshold, permitsToTake);
      double length = permitsToTime(availablePermitsAboveThreshold)
              + permitsToTime(availablePermitsAboveThreshold - permitsAboveThresholdToTake);
      micros = (long) (permitsAboveThresholdToTake * length / 2.0);
      permitsToTake -= permitsAboveThresholdToTake;
    }
    // measuring the integral on the left part of the function (the horizontal line)
    micros += (long) (baseIntervalMicros * permitsToTake);
    return micros;
  }

  private double permitsToTime(double permits) {
    return (baseIntervalMicros + permits * slope);
  }

  @Override
  public double coolDownIntervalMicros() {
    return warmupPeriodMicros / maxPermits;
  }
}
