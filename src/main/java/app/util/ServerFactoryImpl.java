package app.util;

/** The client information that the builder makes. */
public abstract class ServerFactoryImpl extends ServerFactory {
}
