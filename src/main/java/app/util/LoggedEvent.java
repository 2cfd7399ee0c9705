package app.util;

/** An event the runtime itself makes, such as the client's health record. */
public abstract class LoggedEvent {
}
