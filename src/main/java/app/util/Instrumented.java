package app.util;

/** Something that reports its statistics for diagnostics, under its log id. */
public interface Instrumented<T> extends SettingsProvider {
    ComputedFuture<T> getStats();
}
