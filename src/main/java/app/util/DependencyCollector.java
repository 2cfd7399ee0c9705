package app.util;

/** The tree node of one {@link RequestManagerFragment}. */
public class DependencyCollector implements RequestManagerTreeNode {
    public final RequestManagerFragment fragment;

    public DependencyCollector(RequestManagerFragment fragment) {
        this.fragment = fragment;
    }
}
