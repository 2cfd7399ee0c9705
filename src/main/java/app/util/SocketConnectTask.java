package app.util;

/** The owner that an {@link EmptySource2} (a source that is always exhausted) is made for; none of it is called. */
public class SocketConnectTask {
}
