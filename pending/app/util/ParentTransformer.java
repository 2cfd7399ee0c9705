/*
 * Walks up TreeNode parents but reports null at the current root.node, so traversal stops beneath
 * the root; non-TreeNode arguments fail the cast.
 */
package app.util;

public class ParentTransformer extends SuccessorIterator {
    public final RootHolder root;

    public ParentTransformer(RootHolder root, TreeNode treeNode) {
        super(treeNode);
        this.root = root;
    }

    @Override
    public Object parentOf(Object node) {
        return parentOf((TreeNode) node);
    }

    public TreeNode parentOf(TreeNode node) {
        TreeNode parent = node.parent();
        return (parent == root.node) ? null : parent;
    }
}
