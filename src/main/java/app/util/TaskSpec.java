package app.util;

/**
 * The reader of a framed connection as the connection's settings tasks see it: {@link #context} and
 * {@link #key} are both the connection it reads for.
 */
public abstract class TaskSpec extends NamedRunnable2 {
    public final CacheOwner context;
    public final CacheOwner key;

    public TaskSpec(CacheOwner connection, String format, Object... args) {
        super(format, args);
        this.context = connection;
        this.key = connection;
    }
}
