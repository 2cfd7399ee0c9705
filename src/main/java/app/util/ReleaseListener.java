package app.util;

/** Takes back shared resources when their last user lets them go. */
public interface ReleaseListener extends ResourceListener {
}
