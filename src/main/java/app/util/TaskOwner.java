package app.util;

/**
 * Moves a stream's reading to the application thread: reads and closes are posted as tasks that
 * run against the reader, and its failures go to the error handler.
 */
public class TaskOwner {
    /** The reader the tasks run against. */
    public interface Reader {
        boolean isClosed();

        void closeAt(int count);

        void write(ByteReader data);

        void close();
    }

    /** Where failures of the reader go. */
    public interface Errors {
        void handleFailure(Throwable cause);

        default void onError(Throwable cause) {
            handleFailure(cause);
        }
    }

    public final Reader reader;
    public final Errors errors;

    public TaskOwner(Reader reader, Errors errors) {
        this.reader = reader;
        this.errors = errors;
    }

    public static Reader getTask(TaskOwner owner) {
        return owner.reader;
    }

    public static Reader getWriter(TaskOwner owner) {
        return owner.reader;
    }

    public static Reader resourceOf(TaskOwner owner) {
        return owner.reader;
    }

    public static Errors getErrors(TaskOwner owner) {
        return owner.errors;
    }

    public static Errors getErrorHandler(TaskOwner owner) {
        return owner.errors;
    }
}
