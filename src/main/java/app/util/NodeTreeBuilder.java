/*
 * Builder for NodeTree lite messages; it starts from NodeTree's default instance.
 */
package app.util;

import com.google.protobuf.GeneratedMessageLite;

public final class NodeTreeBuilder extends GeneratedMessageLite.Builder<NodeTree, NodeTreeBuilder> {
    public NodeTreeBuilder() {
        super(NodeTree.defaultInstance());
    }

    /**
     * The Void argument is ignored; this just runs the no-argument constructor.
     */
    public NodeTreeBuilder(Void unused) {
        this();
    }

}
