package app.util;

/** Marks the constructor of a potential-deadlock exception that its creator reaches from outside (an access marker, never created). */
public final class ExceptionContext {
    private ExceptionContext() {
    }
}
