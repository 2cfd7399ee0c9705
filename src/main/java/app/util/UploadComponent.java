package app.util;

/** The guard that the scheduling of pending uploads runs under. */
public interface UploadComponent extends Transactor {
}
