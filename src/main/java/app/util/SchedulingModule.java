/*
 * Builds a ContextResolver from three providers: one for a Context and two for Clock2 values,
 * passed as the wall and monotonic clocks. The constructor and create() only store the providers
 * and read none of them. Each get() call reads all three providers afresh and returns a new
 * ContextResolver, so no resolver is cached between calls.
 */
package app.util;

import android.content.Context;

/** Provides the {@link ContextResolver} that backends are created with. */
public final class SchedulingModule implements Callback6<ContextResolver> {
    public final Provider<Context> contextProvider;
    public final Provider<Clock2> wallClockProvider;
    public final Provider<Clock2> monotonicClockProvider;

    public SchedulingModule(Provider<Context> contextProvider, Provider<Clock2> wallClockProvider,
                            Provider<Clock2> monotonicClockProvider) {
        this.contextProvider = contextProvider;
        this.wallClockProvider = wallClockProvider;
        this.monotonicClockProvider = monotonicClockProvider;
    }

    public static SchedulingModule create(Provider<Context> contextProvider, Provider<Clock2> wallClockProvider,
                                          Provider<Clock2> monotonicClockProvider) {
        return new SchedulingModule(contextProvider, wallClockProvider, monotonicClockProvider);
    }

    @Override
    public ContextResolver get() {
        // The wall-clock provider's value goes in the second slot and the monotonic provider's
        // value in the third, the same order the fields are declared in.
        return new ContextResolver(contextProvider.get(), wallClockProvider.get(), monotonicClockProvider.get());
    }
}
