package app.util;

/**
 * The image requests of one activity or fragment, which its {@link RequestManagerFragment} keeps. The first
 * commit calls none of its members (no file makes or reads one), so it holds none.
 */
public class RequestManager {
}
