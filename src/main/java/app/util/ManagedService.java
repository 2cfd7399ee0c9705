package app.util;

/** {@link AbstractService}'s lifecycle under the name that {@link TaskDispatcher} extends. */
public abstract class ManagedService extends AbstractService {
}
