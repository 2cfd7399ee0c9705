/*
 * A request for a typed value that can be executed, cancelled, and subscribed to with a priority.
 */
package app.util;

public interface CancellableRequest<T> {
    void cancel();

    void execute();

    PriorityLevel getCallInfo();

    Class<T> getValueType();

    void subscribe(LoadPriority priority, ResultCallback9<? super T> callback);
}
