/*
 * Joins ScheduledFuture and ComputedFuture into one future type for a scheduled computation with a
 * result.
 */
package app.util;

import java.util.concurrent.ScheduledFuture;

public interface ScheduledValueFuture<V> extends ScheduledFuture<V>, ComputedFuture<V> {}
