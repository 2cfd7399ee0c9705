package app.util;

/** What a {@link CallController} is made for. */
public interface ControllerAccess {
}
