/*
 * One node of a 256-way table. The no-argument constructor makes a branch node with a slot for
 * each byte value and zero value and bits. The other constructor makes a leaf with no children
 * that carries a value and a bit count from 1 to 8. The static getters expose the three fields.
 */
package app.util;

public final class TrieNode {
    public final TrieNode[] children;
    public final int value;
    public final int bits;

    /**
     * Returns null for leaf nodes.
     */
    public static TrieNode[] getChildren(TrieNode node) {
        return node.children;
    }

    public static int getValue(TrieNode node) {
        return node.value;
    }

    public static int getBits(TrieNode node) {
        return node.bits;
    }

    public TrieNode() {
        // One slot for each byte value from 0 to 255.
        this.children = new TrieNode[256];
        this.value = 0;
        this.bits = 0;
    }

    public TrieNode(int value, int bits) {
        this.children = null;
        this.value = value;
        // Only the low three bits are kept, so 3 stays 3, 11 becomes 3, and 8 or 16 become 0 and
        // then 8.
        int masked = bits & 7;
        // a remainder of zero stands for a full byte
        this.bits = masked == 0 ? 8 : masked;
    }
}
