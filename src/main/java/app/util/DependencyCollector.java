package app.util;

/** The tree node of one {@link RequestManagerFragment}. */
public class DependencyCollector implements RequestManagerTreeNode {
    public DependencyCollector(RequestManagerFragment fragment) {
    }
}
