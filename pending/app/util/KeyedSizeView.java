/*
 * Reports a size taken from the owner cache's node set for a stored key. The superclass gets the
 * map and the first key, while this class keeps the second key for size().
 */
package app.util;

import java.util.Map;

public class KeyedSizeView extends AbstractSizeView {
    public final MutableGraphCache owner;
    public final Object nodeKey;

    public KeyedSizeView(MutableGraphCache owner, Map nodeKeyToNodeMap, Object nodeKey, Object nodeKey1) {
        super (nodeKeyToNodeMap, nodeKey);
        this.owner = owner;
        this.nodeKey = nodeKey1;
    }

    @Override public int size() {
        return MutableGraphCache.getNodeSet(owner).sizeOf(nodeKey);
    }
}
