package app.util;

/** Marks {@link RescheduledService}'s second constructor apart from its first. */
public final class ServiceOptions {
    private ServiceOptions() {
    }
}
