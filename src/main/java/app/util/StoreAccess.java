package app.util;

/** The guard of the event store. */
public interface StoreAccess extends Transactor {
}
