package app.util;

/** A place in the tree of request-manager fragments (an activity's root fragment and its descendants). */
public interface RequestManagerTreeNode {
}
