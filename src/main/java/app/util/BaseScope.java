package app.util;

/** The base of the scopes that {@link NoOpScope} stands for; its users call no members of it. */
public abstract class BaseScope {
}
