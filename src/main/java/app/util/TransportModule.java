/*
 * Dagger module with two static providers of Clock2: one returns a SystemTicker, the other a
 * SystemClockSource.
 */
package app.util;

import com.google.android.datatransport.runtime.dagger.Provides;

@com.google.android.datatransport.runtime.dagger.Module
public abstract class TransportModule {
  @Provides
  public static Clock2 provideEventStore() {
    return new SystemTicker();
  }

  @Provides
  public static Clock2 provideFallbackStore() {
    return new SystemClockSource();
  }
}
